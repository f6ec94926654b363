/*
 * Formats a schedule entry's start and end timestamps, read as epoch milliseconds, into display
 * text: weekday names, 12-hour times and a "start - end" range. Each call builds a new
 * default-locale formatter, and isScheduleNow leaves the current-time check to DateTimeUtil.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.schedule

import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeUtil
import java.text.SimpleDateFormat
import java.util.Locale

data class ScheduleAdapterModel(
    var color: String = "",
    var schedule: String = "",
    var line1: String = "",
    var startDate: Long,
    var endDate: Long,
    var substitution: Boolean = false,
    var value: String = "",
) {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString.
     */
    private val dateTimeUtil = DateTimeUtil()
    fun getScheduleDate(): String {
        // Joins both times, e.g. "02:05 PM - 03:00 PM".
        return getTimeInit() + " - " + getTimeEnd()
    }

    fun getCalendarStartDay(): String {
        // EEEE gives the full weekday name in the default locale, e.g. "Monday" in English.
        return SimpleDateFormat("EEEE", Locale.getDefault()).format(startDate).toString()
            .capitalized()
    }

    fun getCalendarEndDay(): String {
        return SimpleDateFormat("EEEE", Locale.getDefault()).format(endDate).toString()
            .capitalized()
    }

    fun getTimeInit(): String {
        // hh is the 12-hour hour and the marker is uppercased, so 14:05 formats as "02:05 PM" in
        // default-locale text.
        return SimpleDateFormat("hh:mm a", Locale.getDefault()).format(startDate).toString()
            .uppercase()
    }

    fun getTimeEnd(): String {
        return SimpleDateFormat("hh:mm a", Locale.getDefault()).format(endDate).toString()
            .uppercase()
    }

    fun isScheduleNow(): Boolean {
        return dateTimeUtil.isScheduleTime(startDate, endDate)
    }
}
