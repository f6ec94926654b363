package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Both fields default to empty strings, never null.
 */
class SchoolGradeResponse {
    var IdSchoolGrade: String = ""
    var Description: String = ""
}
