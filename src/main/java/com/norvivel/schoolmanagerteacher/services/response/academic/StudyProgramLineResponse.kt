/*
 * Describes one line of a study program, linking the program, grade, subject and subject type by
 * id, with the nested subject and formative field objects optional.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * As a data class, equality compares every constructor property, including the nested objects.
 */
data class StudyProgramLineResponse(
    var idStudyProgramLine: String = "",
    var studyProgramId: String = "",
    var schoolGradeId: String = "",
    var schoolSubjectId: String = "",
    var schoolSubjectTypeId: String = "",
    var orderPrint: Float = 0F,
    var schoolSubject: SchoolSubjectResponse? = null,
    var unitsNumbers: Int = 0,
    var credits: Int = 0,
    var isApplay: Boolean = false,
    var idSubjectAreaCatalog: String = "",
    var idSubjectSpecialist: String = "",

    //Campo Formativo
    var trainingFieldId: String? = null,
    var trainingField: FieldsFormativeResponse? = null,
    var averageTrainingFields: Boolean = false,
)
