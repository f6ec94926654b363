/*
 * Reports UTC offsets and zone IDs as strings, for a named zone or the JVM default zone, with each
 * offset taken at the current instant.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.TimeZone

import java.time.Instant
import java.time.LocalDateTime
import java.util.TimeZone

class TimeZoneUtil {

    fun getTimeZoneWithName(zoneName: String): String {
        // TimeZone.getTimeZone falls back to GMT for an unrecognized name, so an unknown zone
        // yields the offset "Z".
        val zone = TimeZone.getTimeZone(zoneName)
        return LocalDateTime.now(zone.toZoneId()).atZone(zone.toZoneId()).offset.toString()
    }

    fun getTimeZone(): String {
        val defaultZone = TimeZone.getDefault().toZoneId()
        val instant = Instant.now()
        return defaultZone.rules.getOffset(instant).toString()
    }

    fun getTimeZoneName(): String {
        return TimeZone.getDefault().toZoneId().toString()
    }


}
