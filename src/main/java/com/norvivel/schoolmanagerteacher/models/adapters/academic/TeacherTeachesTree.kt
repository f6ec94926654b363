package com.norvivel.schoolmanagerteacher.models.adapters.academic

/**
 * Built with no arguments, every string is empty and UnitMonitor is 0.
 */
data class TeacherTeachesTree(
    var IdTeacherTeaches: String = "",
    var IdAcademicSetting: String = "",
    var Description: String = "",
    var Value: String = "",
    var UnitMonitor: Int = 0
)
