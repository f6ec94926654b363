/*
 * Identifies a school subject by id, name, code and short name, all read-only.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class SchoolSubjectResponse {

    val idSchoolSubject: String = ""
    val name: String = ""
    val code: String = ""
    val shortName: String = ""
}
