/*
 * Holds an evaluation criterion's id, code and description; active is nullable, so it stays null
 * unless set.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class EvaluationCriteriaResponse {
    var active: Boolean? = null
    var idEvaluationCriteria: String = ""
    var code: String = ""
    var description: String = ""
}
