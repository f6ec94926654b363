/*
 * Holds one teacher-teaches entry in mutable fields whose defaults let it be built empty and
 * filled later.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class AcademicTeacherTeachesAdapterModel(
    var id: String = "",
    var title: String = "",
    var subtitle: String = "",
    var academicSettingId: String = "",
    var initiated: Boolean = false,
    var finished: Boolean = false,
    var value: String = "",
    var nameSchoolSubject: String = ""
)
