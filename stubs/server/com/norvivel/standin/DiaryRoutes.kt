/*
 * Stand-in routes for the diary (work schedule, check-in and check-out), the check-radius setting and the about-us
 * screen. Seed data: stubs/server/data/diary.json.
 *
 * A work schedule's lines are stored per weekday (ISO 1 = Monday .. 7 = Sunday) with HH:mm times. A line marked
 * "everyDay" stands for the shift that starts "fromNowMinutes" after the moment of the request (wrapping round the
 * day) and lasts "minutes" (cut at 23:59): it falls on today, so the diary always has a line for today.
 * Other parts of the app use these routes too (Home's today widget, attendance taking): they answer from the request's
 * fields only.
 */
package com.norvivel.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

internal fun StandInServer.diaryRoutes(): Map<String, (StandInServer.Request) -> StandInServer.Reply> = mapOf(
    // The employee's schedules in force on the requested date (all of them when none is sent), each with its lines for
    // the current week, its locations and days off.
    "POST /sm/employee/workschedule/find" to { r ->
        if (userOf(r.token) == null) StandInServer.Reply(401, message("401", "Token inválido o vencido"))
        else {
            val asked = r.str("date").take(10)
            val date = LocalDate.now()
            val found = rows("workSchedules").filter {
                it.get("employeeId").asString == r.str("idEmployee") && (asked.isEmpty() ||
                    (it.get("startPeriod").asString.take(10) <= asked && asked <= it.get("endPeriod").asString.take(10)))
            }.map { ws ->
                val id = ws.get("idEmployeeWorkSchedule").asString
                val zone = ws.get("timeZone")?.takeIf { !it.isJsonNull && it.asString.isNotEmpty() }?.asString
                    ?: ZoneId.systemDefault().id
                val record = ws.deepCopy()
                record.addProperty("timeZone", zone)
                record.add("listEmployeeWorkScheduleLine", JsonArray().apply {
                    rows("workScheduleLines").filter { it.get("employeeWorkScheduleId").asString == id }
                        .forEach { add(scheduleLine(it, date, ZoneId.of(zone))) }
                })
                record.add("listEmployeeWorkScheduleLocation", JsonArray().apply {
                    rows("workScheduleLocations").filter { it.get("employeeWorkScheduleId").asString == id }.forEach { add(it) }
                })
                record.add("listNonworkingDays", JsonArray().apply {
                    rows("nonworkingDays").filter { it.get("employeeWorkScheduleId")?.asString == id }.forEach { add(it) }
                })
                record.add("listNotification", JsonArray())
                record
            }
            StandInServer.Reply(200, records(found))
        }
    },
    "POST /sm/academic/statusassistance/find" to { r ->
        StandInServer.Reply(200, records(find("statusAssistance", r.json).sortedBy { it.get("position").asInt }))
    },
    // An employee's check (in or out) for a day, on a schedule line when one is named (it must exist); the same status
    // twice on one line (or with no line, one class) and day is refused (007).
    "POST /sm/academic/assistanceemployee/create" to { r ->
        val lineId = r.str("employeeWorkScheduleLineId")
        val line = rows("workScheduleLines").firstOrNull { it.get("idEmployeeWorkScheduleLine").asString == lineId }
        val status = rows("statusAssistance").firstOrNull { it.get("idStatusAssistance").asString == r.str("statusAssistanceId") }
        when {
            userOf(r.token) == null -> StandInServer.Reply(401, message("401", "Token inválido o vencido"))
            (lineId.isNotEmpty() && line == null) || status == null || r.str("employeeId").isEmpty() || r.str("date").isEmpty() ->
                StandInServer.Reply(400, message("002", "Faltan datos de la asistencia"))
            rows("assistanceEmployees").any {
                it.get("employeeWorkScheduleLineId")?.asString.orEmpty() == lineId &&
                    (lineId.isNotEmpty() || it.get("teacherTeachesId")?.asString.orEmpty() == r.str("teacherTeachesId")) &&
                    it.get("date").asString.take(10) == r.str("date").take(10) && it.get("statusAssistanceId").asString == r.str("statusAssistanceId")
            } -> StandInServer.Reply(400, message("007", "La asistencia ya fue registrada"))
            else -> {
                create("assistanceEmployees", r.json.deepCopy(), "idAssistanceEmployee")
                StandInServer.Reply(200, message("999", "Asistencia registrada"))
            }
        }
    },
    "POST /sm/configuration/configuration/find" to { r ->
        StandInServer.Reply(200, records(find("configurations", r.json)))
    },
    // The institution's documents with their campus and degree (records is one object).
    "POST /sm/academic/institutionaldocument/finddocumentabout" to { r ->
        if (userOf(r.token) == null) StandInServer.Reply(401, message("401", "Token inválido o vencido"))
        else {
            val o = JsonObject()
            o.add("listInstitucionalDegree", JsonArray().apply { rows("institutionalDocuments").forEach { add(it) } })
            o.add("listMySchool", JsonArray())
            StandInServer.Reply(200, records(o))
        }
    },
    // "My school" texts of the campuses the user belongs to, each with its gallery.
    "POST /sm/academic/myschooldocuments/find" to { r ->
        val user = userOf(r.token)
        if (user == null) StandInServer.Reply(401, message("401", "Token inválido o vencido"))
        else {
            val campus = user.getAsJsonArray("campus")?.map { it.asString } ?: emptyList()
            val filter = r.json.deepCopy().apply { remove("idUser"); remove("isAlumn"); remove("isEmployee") }
            val found = find("mySchoolDocuments", filter).filter { it.get("idCampus").asString in campus }.map { doc ->
                doc.deepCopy().apply {
                    add("listGaleryFiles", JsonArray().apply {
                        rows("galeryFiles").filter { it.get("idMySchoolDocument").asString == doc.get("idMySchoolDocument").asString }
                            .forEach { add(it) }
                    })
                }
            }
            StandInServer.Reply(200, records(found))
        }
    },
)

/** A stored line as the app reads it: its date in the week of [date], start and end as date-times, its check flags. */
private fun StandInServer.scheduleLine(stored: JsonObject, date: LocalDate, zone: ZoneId): JsonObject {
    val line = stored.deepCopy()
    val day: LocalDate
    val start: LocalTime
    val end: LocalTime
    if (line.get("everyDay")?.asBoolean == true) {
        val now = ZonedDateTime.now(zone).toLocalTime().withSecond(0).withNano(0)
        day = date
        start = now.plusMinutes(line.get("fromNowMinutes").asLong)
        val minutes = line.get("minutes").asLong
        end = if (start.toSecondOfDay() / 60 + minutes >= 24 * 60) LocalTime.of(23, 59) else start.plusMinutes(minutes)
    } else {
        day = date.plusDays((line.get("dayOfWeek").asInt - date.dayOfWeek.value).toLong())
        start = LocalTime.parse(line.get("start").asString)
        end = LocalTime.parse(line.get("end").asString)
    }
    line.addProperty("dayOfWeek", day.dayOfWeek.value)
    line.addProperty("start", "${day}T$start:00")
    line.addProperty("end", "${day}T$end:00")
    line.addProperty("timeZone", zone.id)
    val id = line.get("idEmployeeWorkScheduleLine").asString
    val checks = rows("assistanceEmployees").filter {
        it.get("employeeWorkScheduleLineId").asString == id && it.get("date").asString.take(10) == day.toString()
    }.map { check -> rows("statusAssistance").firstOrNull { it.get("idStatusAssistance").asString == check.get("statusAssistanceId").asString }?.get("name")?.asString }
    line.addProperty("checkAssistance", checks.any { it != null && it != "Salida" })
    line.addProperty("checkExit", "Salida" in checks)
    line.remove("everyDay")
    line.remove("fromNowMinutes")
    line.remove("minutes")
    return line
}
