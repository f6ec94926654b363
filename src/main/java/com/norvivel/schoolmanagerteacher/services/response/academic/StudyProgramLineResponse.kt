package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Unlike the other ids, TrainingFieldId is nullable, so a missing training field reads as null,
 * not an empty string.
 */
data class StudyProgramLineResponse(
    var IdStudyProgramLine: String = "",
    var StudyProgramId: String = "",
    var SchoolGradeId: String = "",
    var SchoolSubjectId: String = "",
    var SchoolSubjectTypeId: String = "",
    var OrderPrint: Float = 0F,
    var SchoolSubject: SchoolSubjectResponse? = null,
    var UnitsNumbers: Int = 0,
    var Credits: Int = 0,
    var IsApplay: Boolean = false,
    var IdSubjectAreaCatalog: String = "",
    var IdSubjectSpecialist: String = "",

    //Campo Formativo
    var TrainingFieldId: String? = null,
    var TrainingField: FieldsFormativeResponse? = null,
    var AverageTrainingFields: Boolean = false,
)
