/*
 * Holds one calendar event; every field, allDay and id included, is a string that defaults to
 * empty.
 */
package com.norvivel.schoolmanagerteacher.services.request.humanResources

data class CalendarEventsResponse(
    var start: String = "",
    var end: String = "",
    var allDay: String = "",
    var title: String = "",
    var type: String = "",
    var department: String = "",
    var id: String = ""
){

}
