package com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Wraps one date with a selection flag. Each formatter builds a new SimpleDateFormat in the device
 * locale, so day and month names follow that locale.
 */
data class CalendarFormatAdapter(
    var data: Date,
    var isSelected: Boolean = false
) {

    /**Devuelve el día de la fecha en formato:
     * Fri
     * Sat*/
    fun getCalendarDay(): String {
        return SimpleDateFormat("EE", Locale.getDefault()).format(data)
    }

    /**Devuelve el día de la fecha en formato:
     * 01
     * 02*/
    val day: String get() {
        return SimpleDateFormat("dd", Locale.getDefault()).format(data)
    }

    /**Devuelve el día de la fecha en formato:
     * 01/06/2021
     * 02/06/2021*/
    val calendarStr: String get() {
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(data)
    }

    /**Devuelve el día de la fecha en formato:
     * 01 june, 2021
     * 02 june, 2021*/
    fun getCalendarFullDate(): String {
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault()).format(data)
        calendar.time = data
        // The whole string is lowercased, so "01 June, 2021" becomes "01 june, 2021".
        return format.toString().lowercase()
    }

    /**Devuelve el día del mes sin ceros a la izquierda*/
    fun getCalendarDate(): String {
        val calendar = Calendar.getInstance()
        calendar.time = data
        // Unlike getDay, there is no zero padding: the 5th gives "5", not "05".
        return calendar.get(Calendar.DAY_OF_MONTH).toString().lowercase()
    }

    /**Devuelve el día de la semana (Calendar.DAY_OF_WEEK)*/
    val calendarDateNumber: Int get() {
        val calendar = Calendar.getInstance()
        calendar.time = data
        // Calendar numbers the days from SUNDAY = 1 to SATURDAY = 7.
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

}
