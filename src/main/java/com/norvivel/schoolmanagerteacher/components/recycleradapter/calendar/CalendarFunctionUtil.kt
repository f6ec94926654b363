/*
 * Builds month data for a calendar view from a single Calendar that is created at construction in
 * the default locale. The month-name and year properties read that instance. dateOfMonthCalendar
 * walks a clone of it, so the shared instance is never moved. Each call returns a new list with
 * one unselected CalendarFormatAdapter for each day of that month.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarFunctionUtil {

    val calendarInstance: Calendar = Calendar.getInstance(Locale.getDefault())

    /**Devuelve el mes calendario en el siguiente fromato:
     * JANUARY
     * FEBRUARY*/
    val calendarMonth: String get() {
        return SimpleDateFormat("MMMM", Locale.getDefault())
            .format(calendarInstance.time).uppercase()
    }
    /**Trae el año del sistema en el siguiente formato:
     * 2022*/
    val calendarYear: Int get() {
        return calendarInstance.get(Calendar.YEAR)
    }

    fun UpNext(){

    }
    fun UpPrevius() {

    }

    fun dateOfMonthCalendar(): ArrayList<CalendarFormatAdapter> {
        val list = ArrayList<CalendarFormatAdapter>()
        val listDate = ArrayList<CalendarFormatAdapter>()
        val listDates = ArrayList<Date>()
        // The clone lets the loop set the day and step forward without changing calendarInstance,
        // which calendarMonth and calendarYear still read.
        val monthCalendar = calendarInstance.clone() as Calendar
        val maxDaysInMonth = calendarInstance.getActualMaximum(Calendar.DAY_OF_MONTH)
        listDates.clear()
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1)
        // The loop stops after getActualMaximum entries. For February 2024 that is 29 entries, for
        // days 1 through 29.
        while (listDates.size < maxDaysInMonth) {
            listDates.add(monthCalendar.time)
            listDate.add(CalendarFormatAdapter(monthCalendar.time,
            false
            ))
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        list.clear()
        list.addAll(listDate)

        return list
    }

}
