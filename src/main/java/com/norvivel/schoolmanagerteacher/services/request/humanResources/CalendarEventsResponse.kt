package com.norvivel.schoolmanagerteacher.services.request.humanResources

/**
 * Every field is text and defaults to empty, including AllDay and Id.
 */
data class CalendarEventsResponse(
    var Start: String = "",
    var End: String = "",
    var AllDay: String = "",
    var Title: String = "",
    var Type: String = "",
    var Department: String = "",
    var Id: String = ""
){

}
