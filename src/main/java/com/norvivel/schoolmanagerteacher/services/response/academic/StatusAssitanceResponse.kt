package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Every field is non-null; an unset Color is an empty string.
 */
class StatusAssitanceResponse {
    var Position: Int = 0
    var IdStatusAssistance: String = ""
    var Name: String = ""
    var Color: String = ""
}
