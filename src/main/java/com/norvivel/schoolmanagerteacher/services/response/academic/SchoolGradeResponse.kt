/*
 * Pairs a school grade identifier with its description, both defaulting to empty strings.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class SchoolGradeResponse {
    var idSchoolGrade: String = ""
    var description: String = ""
}
