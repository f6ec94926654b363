/*
 * Groups TeacherTeachesTree entries under one period; the list defaults to null, not to an empty
 * list.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class PeriodTree(
    var idPeriod: String = "",
    var descriptionPeriod: String = "",
    var listTeacherTeaches: MutableList<TeacherTeachesTree>?= null
)
