/*
 * Describes an attendance status by position, identifier, name and display color string.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class StatusAssitanceResponse {
    var position: Int = 0
    var idStatusAssistance: String = ""
    var name: String = ""
    var color: String = ""
}
