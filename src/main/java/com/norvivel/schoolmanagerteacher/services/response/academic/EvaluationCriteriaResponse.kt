package com.norvivel.schoolmanagerteacher.services.response.academic

class EvaluationCriteriaResponse {
    /**
     * Nullable, so a missing value stays null instead of becoming false.
     */
    var Active: Boolean? = null
    var IdEvaluationCriteria: String = ""
    var Code: String = ""
    var Description: String = ""
}
