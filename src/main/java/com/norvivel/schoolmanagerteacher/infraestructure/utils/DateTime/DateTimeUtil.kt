/*
 * Holds one clock reading and one Calendar, both taken when the object is built, and answers date,
 * time, weekday and year queries from them through SimpleDateFormat fields fixed to the
 * constructor's zone. Methods that take a timeZone argument change the zone of the shared
 * Calendar, so later calls to the other getters read it in that zone. The schedule checks compare
 * the current wall-clock time with start and end times, either as HHmmss or HHmm integers or as
 * minutes since midnight. Each check returns false or a default result when the input cannot be
 * parsed.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime

import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.time.Clock
import kotlinx.datetime.toKotlinTimeZone
import kotlinx.datetime.toLocalDateTime

@OptIn(kotlin.time.ExperimentalTime::class)
class DateTimeUtil (var zone: String = "") {
    /**
     * Read once at construction, so isScheduleTime compares against this instant and not against
     * the time of each call.
     */
    val clock = Clock.System.now()
    /**
     * Its time is also fixed at construction, so every getter built on calendarInstance.time
     * reports the moment the object was made.
     */
    val calendarInstance = java.util.Calendar.getInstance(Locale.getDefault())
    /**
     * Each formatter below gets its zone from the constructor argument. TimeZone.getTimeZone falls
     * back to GMT for an ID it does not recognise.
     */
    var fullDayWithDate: SimpleDateFormat = SimpleDateFormat("EEEE, dd/MMMM/yyyy", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone(zone) }
    var fullDaywithMonth: SimpleDateFormat = SimpleDateFormat("EEEE, dd MMMM ", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone(zone) }
    var date: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone(zone) }
    var dateTime: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm a", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone(zone) }
    var dateFirtsDate: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone(zone) }
    /**
     * Has no explicit zone, so it formats in the JVM default zone and not in the constructor's
     * zone.
     */
    var dateFirtsDateNZone: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    var dayText: SimpleDateFormat = SimpleDateFormat("EEEE", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone(zone) }
    var shortDayText: SimpleDateFormat = SimpleDateFormat("EE", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone(zone) }
    var dateNow: SimpleDateFormat = SimpleDateFormat("EEEE, dd/MMMM/yyyy", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone(zone) }
    var hour: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone(zone) }
    /**
     * HH is the 24-hour field, so 14:05 is printed as "14:05 PM".
     */
    var hourShort: SimpleDateFormat = SimpleDateFormat("HH:mm a", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone(zone) }
    /**
     * This formatter is fixed to America/Mexico_City whatever zone the constructor gets. getDateIn
     * relies on that.
     */
    var dateInWS: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone("America/Mexico_City") }
    var dateInWSSimpleFormatGo: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone(zone) }
    var dateOnlyInWS: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone(zone) }
    var dateTimeZoneInWS: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone(zone) }
    /**
     * The Z pattern prints a numeric offset such as "+0000" rather than a quoted letter.
     */
    var dateTimeZoneInWSUtc: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
    var dateOnlyDateUtc: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }

    /**
     * Formats epoch milliseconds with dateInWS. Any exception gives an empty string.
     */
    fun getDateIn(date: Long): String
    {
        return try {
            var dateIn = dateInWS.format(date)
            // Uses the standard offset, so daylight saving is not reflected. An offset of "-06:00"
            // becomes "-0600" once the colon is removed.
            val offSet = dateInWS.timeZone.toZoneId().rules.getStandardOffset(java.time.Instant.now()).toString().replace(":", "")
            // The literal 'Z' suffix is replaced by the zone's standard offset
            dateIn.replace("Z", offSet)
        } catch (ex: Exception)
        {
            ""
        }
    }

    fun getZoneDefault(): String
    {
        return try {
            // Reports the zone of the shared Calendar, which getDayWeek, getMonth, getYear or
            // isScheduleTime may already have replaced.
            calendarInstance.timeZone.toZoneId().id ?: ""
        } catch (ex: Exception)
        {
            ""
        }
    }

    fun getTimeZoneDefault(): String
    {
        return try {
            // The colon is removed, so "+05:30" becomes "+0530". For a zero offset java.time
            // prints "Z".
            calendarInstance.timeZone.toZoneId().rules.getStandardOffset(java.time.Instant.now()).toString().replace(":","")
        } catch (ex: Exception)
        {
            ""
        }
    }

    fun getDateTimeStrLocalDateTime(date: java.time.LocalDateTime): String
    {
        // Uses dashes and a 12-hour hour followed by the AM/PM marker, for example 14:05 gives
        // "02:05 PM".
        var formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a")
        return date.format(formatter)
    }

    fun getFullDayWithDateNow(): String
    {
        return fullDayWithDate.format(calendarInstance.time).capitalized()
    }

    fun getDateNow_2(): String
    {
        return date.format(calendarInstance.time).capitalized()
    }

    fun getDateTimeNow(): String
    {
        return dateTime.format(calendarInstance.time).capitalized()
    }

    fun getTime(): String
    {
        return hour.format(calendarInstance.time)
    }

    fun getDay(): String
    {
        // Returns the day of the month as text, such as "7", with no leading zero.
        return calendarInstance.get(java.util.Calendar.DAY_OF_MONTH).toString().capitalized()
    }

    fun getDayWeek(timeZone: String? = "" ): Int
    {
        // This changes the shared Calendar, so the new zone stays in effect for every later call
        // on this object.
        if (!timeZone.isNullOrEmpty()) calendarInstance.timeZone = TimeZone.getTimeZone(timeZone)
        // Calendar numbers the days from SUNDAY = 1 to SATURDAY = 7.
        return calendarInstance.get(java.util.Calendar.DAY_OF_WEEK)
    }

    fun getMonth(timeZone: String? = ""): String
    {
        if (!timeZone.isNullOrEmpty()) calendarInstance.timeZone = TimeZone.getTimeZone(timeZone)

        // Calendar.MONTH is zero-based, so January gives "0".
        return (calendarInstance.get(java.util.Calendar.MONTH)).toString().capitalized()
    }

    fun getYear(timeZone: String? = ""): String
    {
        if (!timeZone.isNullOrEmpty()) calendarInstance.timeZone = TimeZone.getTimeZone(timeZone)

        return (calendarInstance.get(java.util.Calendar.YEAR)).toString().capitalized()
    }

    fun getTimeDate(): java.util.Date
    {
        return calendarInstance.time;
    }

    /**
     * Takes two epoch-millisecond values and keeps only their time of day.
     */
    fun isScheduleTime(timeStart: Long, timeEnd: Long, timeZone: String? =""): Boolean
    {
        try
        {
            if (!timeZone.isNullOrEmpty()) calendarInstance.timeZone = TimeZone.getTimeZone(timeZone)

            // Times are compared as HHmmss integers
            var dateInitInt = java.text.SimpleDateFormat("HH:mm:ss").format(timeStart).toString().replace(":","").toInt()
            // Without an explicit zone these formatters use the JVM default zone, for example
            // 08:30:00 becomes 83000. The current time below is read in the Calendar's zone.
            var dateEndInt = java.text.SimpleDateFormat("HH:mm:ss").format(timeEnd).toString().replace(":","").toInt()
            var timeZone = calendarInstance.timeZone.toZoneId()
            var timeNow = clock.toLocalDateTime(timeZone.toKotlinTimeZone())
            var dateNowInt = "${timeNow.hour.toString().padStart(2, '0')}${timeNow.minute.toString().padStart(2, '0')}${timeNow.second.toString().padStart(2, '0')}".replace(":","").toInt()

            // Both bounds are strict, so a time exactly at the start or the end returns false. A
            // range that crosses midnight never matches.
            return dateNowInt > dateInitInt && dateNowInt < dateEndInt
        } catch (ex: Exception) {   }
        return false
    }

    fun isScheduleTimeStr(timeStart: String = "", timeEnd: String = "",timeZone: String? = null): Boolean
    {
        try {
            // Unlike the calendarInstance methods, this uses a fresh Calendar, so the current time
            // is read when the method is called.
            val calendar = if (!timeZone.isNullOrEmpty()) Calendar.getInstance(TimeZone.getTimeZone(timeZone)) else Calendar.getInstance()
            val currentTimeMillis = System.currentTimeMillis()
            val currentMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
            fun timeStringToMinutes(timeStr: String): Int {
                val parts = timeStr.split(":")
                // A string without exactly one colon counts as minute 0. Non-numeric parts throw,
                // and the caller then returns false.
                if (parts.size == 2) {
                    val hours = parts[0].toInt()
                    val minutes = parts[1].toInt()
                    return hours * 60 + minutes
                }
                return 0
            }
            // Valid from 30 minutes before the start until 30 minutes after the end
            val startMinutes = timeStringToMinutes(timeStart) - 30
            val endMinutes = timeStringToMinutes(timeEnd) + 30
            val compareTime = currentMinutes
            // For example, "08:00" to "09:00" gives the range 450..570, so 07:45 (465) matches.
            // The bounds are not wrapped, so a start at 00:10 gives -20.
            return compareTime in startMinutes..endMinutes
        } catch (ex: Exception) {
            // Manejo de errores
        }
        return false
    }

    fun isScheduleTimeValidNoLastStr(timeStart: String = "", timeEnd: String = "",timeZone: String? = null): Boolean
    {
        try {
            val calendar = if (!timeZone.isNullOrEmpty()) Calendar.getInstance(TimeZone.getTimeZone(timeZone)) else Calendar.getInstance()
            var currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            var currentMinutes = calendar.get(Calendar.MINUTE)
            // Builds the current time as an HHmm integer, so 13:30 becomes 1330.
            currentMinutes = ("${currentHour.toString().padStart(2, '0')}${currentMinutes.toString().padStart(2, '0')}").toInt()
            // The start is parsed but never compared. A start that is not numeric still makes the
            // method return false.
            val startMinutes = timeStart.replace(":","").toInt()
            val endMinutes = timeEnd.replace(":","").toInt()
            val compareTime = currentMinutes
            // Only the end time is checked. With an end of "13:45" (1345), any time before 13:45
            // today passes.
            return compareTime < endMinutes
        } catch (ex: Exception) {
            // Manejo de errores
        }
        return false
    }

    fun isMonthValidInvoice(date: java.time.LocalDate): Boolean
    {
        var dateNow = java.time.LocalDate.now()
        // Compares the year and month only, using LocalDate.now() in the system default zone.
        return dateNow.year == date.year && dateNow.monthValue == date.monthValue
    }

    /**
     * Adds the given number of days to currentDate and tests whether the construction-time instant
     * is strictly later. It returns null only if an exception occurs.
     */
    fun isMoreThan(currentDate: java.util.Date, days: Int): Boolean? {
        try {
            val calCurrentDate = java.util.Calendar.getInstance()
            calCurrentDate.time = currentDate
            calCurrentDate.add(java.util.Calendar.DAY_OF_MONTH, days)
            val calDate = calCurrentDate.time
            if (calendarInstance.time.after(calDate))
            {
                return true
            } else {
                return false
            }
        } catch (ex: Exception) {
            return null
        }
    }

    fun maxYear(): Int
    {
        return calendarInstance.getMaximum(java.util.Calendar.YEAR)
    }

    fun currentYear(): Int
    {
        return calendarInstance.get(java.util.Calendar.YEAR)
    }

    fun listYear(): MutableList<Int>
    {
        var listYear = mutableListOf<Int>()
        // If the current year is Y, the list runs from Y-2 to Y+50, which is 53 values, unless
        // Calendar's maximum year is lower.
        var init = currentYear().minus(2)
        var last = maxYear()
        var currentLast = currentYear().plus(50)
        if(currentLast <= last)
            last = currentLast

        for (i in init.rangeTo(last)) { listYear.add(i) }

        return listYear
    }

    fun isScheduleCheckRangeValidation(timeStart: String = "", timeEnd: String = "",timeZone: String? = null): ScheduleValidaRange
    {
        try
        {
            val sr = ScheduleValidaRange()
            // TimeNowStr below is not zero-padded, so 9:05 is shown as "9:5".
            sr.TimeStr = timeStart + " - " + timeEnd
            val calendar = if (!timeZone.isNullOrEmpty()) Calendar.getInstance(TimeZone.getTimeZone(timeZone)) else Calendar.getInstance()
            val currentTimeMillis = System.currentTimeMillis()
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            val currentMin = calendar.get(Calendar.MINUTE)
            val currentMinutes = currentHour * 60 + currentMin
            sr.TimeNowStr = "${currentHour}:${currentMin}"
            fun timeStringToMinutes(timeStr: String): Int {
                val parts = timeStr.split(":")
                if (parts.size == 2) {
                    val hours = parts[0].toInt()
                    val minutes = parts[1].toInt()
                    return hours * 60 + minutes
                }
                return 0
            }
            val scheduleTimeStart = timeStringToMinutes(timeStart)
            val scheduleTimeEnd = timeStringToMinutes(timeEnd)
            val rMin = 30
            val startValidationTime = scheduleTimeStart - rMin
            val endValidationTime = scheduleTimeEnd + rMin
            val compareTime = currentMinutes
            // RangeTimeValid and EndTimeValid use the same window. InitTimeValid ends at the
            // scheduled end without the extra 30 minutes. For example, with "10:00"-"11:00" at
            // 11:15 (675), the window is 570..690, so RangeTimeValid is true, InitTimeValid is
            // false and InitWait is false.
            sr.RangeTimeValid = compareTime in startValidationTime..endValidationTime
            sr.InitTimeValid = compareTime in startValidationTime..scheduleTimeEnd
            sr.EndTimeValid = compareTime in startValidationTime..endValidationTime
            sr.InitWait = compareTime < startValidationTime

            return sr
        }
        catch (ex: Exception) {
            // On any exception the result has all flags false and both strings empty, so even
            // TimeStr is lost.
            return ScheduleValidaRange()
        }
    }

    /**
     * Holds the output of isScheduleCheckRangeValidation: the schedule text, the unpadded current
     * time, and four flags that compare the current minute with the schedule window widened by 30
     * minutes.
     */
    data class ScheduleValidaRange(
        var TimeStr: String = "",
        var TimeNowStr: String = "",
        var RangeTimeValid: Boolean = false,
        var InitTimeValid: Boolean = false,
        var EndTimeValid: Boolean = false,
        var InitWait: Boolean = false,
    )

}
