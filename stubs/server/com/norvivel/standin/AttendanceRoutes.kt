/*
 * Routes of the attendance and insignia jobs: the day's attendance record (find, create, update, delete), a
 * student's attendance percentages and the teacher's insignia catalog. Seed: stubs/server/data/attendance.json.
 * Answered elsewhere and only seeded here: a class's students (AcademicRoutes), the attendance statuses, the
 * DEFAULTER_ALUMN configuration and the teacher's own check-in (DiaryRoutes).
 */
package com.norvivel.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norvivel.standin.StandInServer.Reply

/** The first ten characters of a date the app sends ("yyyy-MM-dd..."): the day a record belongs to. */
private fun dayOf(date: String): String = date.take(10)

private fun StandInServer.statusOf(id: String): JsonObject? = rows("statusAssistance").firstOrNull { it.get("idStatusAssistance").asString == id }

/** A stored line as AssistanceLineResponse, with its StatusAssistance relation. */
private fun StandInServer.lineOf(id: String, alumnId: String, statusId: String): JsonObject = JsonObject().apply {
    addProperty("idAssistanceLine", id)
    addProperty("alumnId", alumnId)
    addProperty("statusAssistanceId", statusId)
    add("statusAssistance", statusOf(statusId)?.deepCopy())
}

/** The insignias given on a record, as AlumnInsigniaResponse, from the CreateAsistanceAlumnInsigniaRequest list sent. */
private fun insigniasOf(sent: JsonArray?, teacherTeachesId: String, date: String): JsonArray = JsonArray().also { out ->
    sent?.forEach { e ->
        val i = e.asJsonObject
        out.add(JsonObject().apply {
            addProperty("idAlumn", i.get("alumnId")?.asString ?: "")
            addProperty("idTeacherTeaches", i.get("teacherTeachesId")?.asString?.takeIf { it.isNotEmpty() } ?: teacherTeachesId)
            addProperty("code", i.get("code")?.asString ?: "")
            addProperty("description", i.get("description")?.asString ?: "")
            addProperty("points", i.get("points")?.asInt ?: 0)
            addProperty("isPositive", i.get("isPositive")?.asBoolean ?: false)
            addProperty("date", date)
        })
    }
}

private fun StandInServer.assistanceById(id: String): JsonObject? = rows("assistances").firstOrNull { it.get("idAssistance").asString == id }

internal fun StandInServer.attendanceRoutes(): Map<String, (StandInServer.Request) -> StandInServer.Reply> = mapOf(
    // The class's record for the day sent, each line with its status (the relation the app asks for).
    "POST /sm/academic/assistance/find" to { r ->
        val day = dayOf(r.str("date"))
        Reply(200, records(rows("assistances").filter {
            it.get("teacherTeachesId").asString == r.str("teacherTeachesId") && (day.isEmpty() || dayOf(it.get("date").asString) == day)
        }.map { a ->
            a.deepCopy().apply {
                add("listAssistanceLine", JsonArray().also { out ->
                    a.getAsJsonArray("listAssistanceLine").forEach {
                        val l = it.asJsonObject
                        out.add(lineOf(l.get("idAssistanceLine").asString, l.get("alumnId").asString, l.get("statusAssistanceId").asString))
                    }
                })
            }
        }))
    },
    // One record a class and day: a second one is refused as duplicated (007).
    "POST /sm/academic/assistance/create" to { r ->
        val tt = r.str("teacherTeachesId")
        val date = r.str("date")
        val lines = r.json.getAsJsonArray("listAssistanceLine") ?: JsonArray()
        when {
            tt.isEmpty() || date.isEmpty() || lines.size() == 0 -> Reply(400, message("003", "Faltan la clase, la fecha o las líneas"))
            rows("assistances").any { it.get("teacherTeachesId").asString == tt && dayOf(it.get("date").asString) == dayOf(date) } ->
                Reply(400, message("007", "Ya existe la asistencia de la clase en esa fecha"))
            lines.any { statusOf(it.asJsonObject.get("statusAssistanceId").asString) == null } ->
                Reply(400, message("002", "Estado de asistencia desconocido"))
            else -> {
                val record = JsonObject().apply {
                    addProperty("date", date)
                    addProperty("hourFinish", "")
                    addProperty("teacherTeachesId", tt)
                    addProperty("unityFinalAssistance", false)
                    add("listAssistanceLine", JsonArray().also { out ->
                        lines.forEach {
                            val l = it.asJsonObject
                            out.add(lineOf(java.util.UUID.randomUUID().toString(), l.get("alumnId").asString, l.get("statusAssistanceId").asString))
                        }
                    })
                    add("insignia", insigniasOf(r.json.getAsJsonArray("listInsignia"), tt, date))
                }
                create("assistances", record, "idAssistance")
                Reply(200, message("999", "Asistencia registrada"))
            }
        }
    },
    // Lines with an id change their status; lines without one are added. The insignias sent are the record's whole set.
    "PUT /sm/academic/assistance/update" to { r ->
        val record = assistanceById(r.str("idAssistance"))
        when {
            record == null -> Reply(400, message("008", "No existe la asistencia"))
            record.get("unityFinalAssistance").asBoolean -> Reply(400, message("060", "La unidad ya fue finalizada"))
            else -> {
                val stored = record.getAsJsonArray("listAssistanceLine")
                val sent = r.json.getAsJsonArray("listAssistanceLine") ?: JsonArray()
                if (sent.any { statusOf(it.asJsonObject.get("statusAssistanceId").asString) == null }) {
                    Reply(400, message("002", "Estado de asistencia desconocido"))
                } else {
                    sent.forEach {
                        val l = it.asJsonObject
                        val id = l.get("idAssistanceLine").asString
                        val line = lineOf(id.ifEmpty { java.util.UUID.randomUUID().toString() }, l.get("alumnId").asString, l.get("statusAssistanceId").asString)
                        val at = stored.indexOfFirst { s -> s.asJsonObject.get("idAssistanceLine").asString == id }
                        if (id.isNotEmpty() && at >= 0) stored.set(at, line) else stored.add(line)
                    }
                    record.add("insignia", insigniasOf(r.json.getAsJsonArray("listInsignia"), record.get("teacherTeachesId").asString, record.get("date").asString))
                    Reply(200, message("999", "Asistencia actualizada"))
                }
            }
        }
    },
    "DELETE /sm/academic/assistance/deleteassistance" to { r ->
        val record = assistanceById(r.str("assistanceId"))
        when {
            record == null -> Reply(400, message("008", "No existe la asistencia"))
            record.get("unityFinalAssistance").asBoolean -> Reply(400, message("060", "La unidad ya fue finalizada"))
            else -> {
                table("assistances").remove(record)
                Reply(200, message("999", "Asistencia eliminada"))
            }
        }
    },
    // A student's share of each status over the class's records in the range (whole days, either end open), and the
    // dated list.
    "POST /sm/academic/assistance/findassistancepercentage" to { r ->
        val alumn = r.str("alumnId")
        val from = dayOf(r.str("startDate"))
        val to = dayOf(r.str("finishDate"))
        val marks = rows("assistances").filter {
            val day = dayOf(it.get("date").asString)
            it.get("teacherTeachesId").asString == r.str("teacherTeachesId") && (from.isEmpty() || day >= from) && (to.isEmpty() || day <= to)
        }.sortedBy { it.get("date").asString }.flatMap { a ->
            a.getAsJsonArray("listAssistanceLine").map { it.asJsonObject }.filter { it.get("alumnId").asString == alumn }
                .map { a.get("date").asString to it.get("statusAssistanceId").asString }
        }
        val detail = JsonObject().apply {
            add("line", JsonArray().also { out ->
                marks.groupBy { it.second }.forEach { (statusId, list) ->
                    out.add(JsonObject().apply {
                        addProperty("assitangePercentage", list.size * 100 / marks.size)
                        addProperty("statusAssistanceId", statusId)
                        addProperty("statusAssistance", statusOf(statusId)?.get("name")?.asString ?: "")
                    })
                }
            })
            add("lineAssistance", JsonArray().also { out ->
                marks.forEach { (date, statusId) ->
                    out.add(JsonObject().apply {
                        addProperty("date", date)
                        addProperty("status", statusOf(statusId)?.get("name")?.asString ?: "")
                    })
                }
            })
        }
        Reply(200, records(detail))
    },
    // The teacher's catalog. An empty one comes back as a not-found (008) refusal, which is how the app offers the
    // defaults.
    "POST /sm/academic/teacher/findinsignia" to { r ->
        val mine = rows("teacherInsignias").filter { it.get("idTeacher").asString == r.str("idTeacher") }
        if (mine.isEmpty()) Reply(404, records(mine)) else Reply(200, records(mine))
    },
    "POST /sm/academic/teacher/addinsignia" to { r ->
        val sent = r.json.getAsJsonArray("listInsignia") ?: JsonArray()
        val bad = sent.map { it.asJsonObject }.firstOrNull { it.get("idTeacher").asString.isEmpty() || it.get("code").asString.isEmpty() || it.get("description").asString.isEmpty() }
        if (sent.size() == 0 || bad != null) Reply(400, message("003", "Faltan el docente, el icono o la descripción"))
        else {
            sent.forEach {
                val i = it.asJsonObject
                create("teacherInsignias", JsonObject().apply {
                    addProperty("idTeacher", i.get("idTeacher").asString)
                    addProperty("idInsignia", i.get("idInsignia")?.takeIf { v -> !v.isJsonNull }?.asString ?: "")
                    addProperty("code", i.get("code").asString)
                    addProperty("description", i.get("description").asString)
                    addProperty("point", i.get("point").asInt)
                    addProperty("isPositive", i.get("isPositive").asBoolean)
                }, "idTeacherInsignia")
            }
            Reply(200, message("999", "Insignia agregada"))
        }
    },
    "POST /sm/academic/teacher/removeinsignia" to { r ->
        val removed = table("teacherInsignias").removeAll { it.asJsonObject.get("idTeacherInsignia").asString == r.str("idTeacherInsignia") }
        if (removed) Reply(200, message("999", "Insignia eliminada")) else Reply(400, message("008", "No existe la insignia"))
    },
    // The institution's default insignias copied into a teacher's catalog; only a teacher with an empty catalog gets them.
    "POST /sm/academic/teacher/adddefaultinsignia" to { r ->
        val teacher = r.str("idTeacher")
        when {
            teacher.isEmpty() -> Reply(400, message("003", "Falta el docente"))
            rows("teacherInsignias").any { it.get("idTeacher").asString == teacher } -> Reply(400, message("007", "El docente ya tiene insignias"))
            else -> {
                rows("defaultInsignias").forEach {
                    create("teacherInsignias", it.deepCopy().apply { addProperty("idTeacher", teacher) }, "idTeacherInsignia")
                }
                Reply(200, message("999", "Insignias iniciales generadas"))
            }
        }
    },
)
