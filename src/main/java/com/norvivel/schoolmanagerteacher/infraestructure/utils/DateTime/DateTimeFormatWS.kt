package com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Reads the dates the web services send: ISO date-times with or without fraction and offset
 * ("2024-03-05T10:20:30", "2024-03-05T10:20:30.000Z", "2024-03-05T10:20:30-06:00") or bare dates
 * ("2024-03-05"). The wall-clock value is taken as written; an offset is not converted to the
 * device zone, since the server already answers in the zone the app sends it.
 */
class DateTimeFormatWS {

    private val dateFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * Null when the text is empty or is not one of the forms above.
     */
    fun dateTimeStringToLocalDateTime(value: String?): LocalDateTime? {
        // "2024-03-05 10:20:30" is read as "2024-03-05T10:20:30".
        val text = value?.trim().orEmpty().let { if (it.length > 10 && it[10] == ' ') it.replaceRange(10, 11, "T") else it }
        if (text.isEmpty()) return null
        return try {
            OffsetDateTime.parse(text).toLocalDateTime()
        } catch (e: Exception) {
            try {
                LocalDateTime.parse(text)
            } catch (e: Exception) {
                try {
                    LocalDate.parse(text.take(10)).atStartOfDay()
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    /**
     * The date as "dd/MM/yyyy", or "" when it cannot be read. With onlyDate the value is a calendar
     * day and only its leading yyyy-MM-dd is read, whatever follows it.
     */
    fun dateTimeStringNotFormat(value: String?, onlyDate: Boolean = false): String {
        return try {
            val date = if (onlyDate) LocalDate.parse(value.orEmpty().trim().take(10))
            else dateTimeStringToLocalDateTime(value)?.toLocalDate()
            date?.format(dateFormat) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The time as "HH:mm", from a date-time or a bare time ("08:00:00"); "" when neither.
     */
    fun getTimeString(value: String?): String {
        val text = value?.trim().orEmpty()
        if (text.isEmpty()) return ""
        if (text.length > 10) dateTimeStringToLocalDateTime(text)?.let { return it.format(timeFormat) }
        return try {
            LocalTime.parse(text).format(timeFormat)
        } catch (e: Exception) {
            ""
        }
    }
}
