package com.norvivel.schoolmanagerteacher.models.adapters.academic

/**
 * Every property has a default, so an empty instance can be built and filled later.
 */
data class AcademicTeacherTeachesAdapterModel(
    var Id: String = "",
    var Title: String = "",
    var Subtitle: String = "",
    var AcademicSettingId: String = "",
    var Initiated: Boolean = false,
    var Finished: Boolean = false,
    var Value: String = "",
    var NameSchoolSubject: String = ""
)
