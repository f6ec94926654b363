/*
 * Holds one time reading as mutable string fields that all start empty, so callers parse numeric
 * parts themselves and read empty as absent.
 */
package com.norvivel.schoolmanagerteacher.services.response.TimeApi

class TimeZoneResponse {
    var year: String = ""
    var month: String = ""
    var day: String = ""
    var hour: String = ""
    var minute: String = ""
    var seconds: String = ""
    var milliSeconds: String = ""
    var dateTime: String = ""
    var date: String = ""
    var time: String = ""
    var timeZone: String = ""
    var dayOfWeek: String = ""
    var dstActive: String = ""

}
