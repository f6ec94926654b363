/*
 * Study program read from the server. Its rounding settings come in three parallel groups of five
 * fields, for criterion, unity and subject, and each group means the same thing at its own level.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Plan de estudios: calificaciones minima y base, oportunidades extraordinarias, campos formativos
 * y las reglas de redondeo por criterio, unidad y materia.
 */
class StudyProgramResponse {
    var idStudyProgram: String = ""
    var minRating: Float = 0f
    var baseRating: Float = 0f
    var extraordinary: Int = 0
    var numberOfTrainingFields: Int = 0

    /**
     * Criterion-level rounding. The Unity and Subject groups below repeat these five fields.
     */
    var roundUpCriteria: Boolean = false
    var roundDownCriteria: Boolean = false
    var numberOfDecimalsCriteria: Int = 0
    var numberOfRoundCriteria: Float = 0f
    var failingGradeRoundingCriteria: Boolean = false

    var roundUpUnity: Boolean = false
    var roundDownUnity: Boolean = false
    var numberOfDecimalsUnity: Int = 0
    var numberOfRoundUnity: Float = 0f
    var failingGradeRoundingUnity: Boolean = false

    var roundUpSubject: Boolean = false
    var roundDownSubject: Boolean = false
    var numberOfDecimalsSubject: Int = 0
    var numberOfRoundSubject: Float = 0f
    var failingGradeRoundingSubject: Boolean = false

    /**
     * Ordered school grades of the program; it defaults to an empty list, not null.
     */
    var studyProgramSchoolGradeOrder: List<StudyProgramSchoolGradeOrderResponse> = ArrayList()
}
