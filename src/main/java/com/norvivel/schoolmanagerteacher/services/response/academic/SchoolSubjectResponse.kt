package com.norvivel.schoolmanagerteacher.services.response.academic

class SchoolSubjectResponse {

    /**
     * These are read-only, so Kotlin code cannot reassign them after construction.
     */
    val IdSchoolSubject: String = ""
    val Name: String = ""
    val Code: String = ""
    val ShortName: String = ""
}
