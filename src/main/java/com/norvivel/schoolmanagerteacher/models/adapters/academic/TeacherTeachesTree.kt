/*
 * Holds the ids, description and value of one entry in a PeriodTree list, with unitMonitor
 * defaulting to 0.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class TeacherTeachesTree(
    var idTeacherTeaches: String = "",
    var idAcademicSetting: String = "",
    var description: String = "",
    var value: String = "",
    var unitMonitor: Int = 0
)
