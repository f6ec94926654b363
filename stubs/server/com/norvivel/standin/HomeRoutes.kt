/*
 * Stand-in routes for the home part: the dashboard, the profile and its forms, the employee documents, the
 * organization chart and the vacations. They answer from the tables seeded by data/home.json (and start.json) and
 * from what the app sends.
 */
package com.norvivel.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID

private fun StandInServer.employee(id: String): JsonObject? =
    rows("employees").firstOrNull { it.get("idEmployee").asString == id }

private fun StandInServer.employeeOf(user: JsonObject?): String =
    user?.get("teacher")?.takeIf { it.isJsonObject }?.asJsonObject?.get("idEmployee")?.asString
        ?: user?.get("employee")?.takeIf { it.isJsonObject }?.asJsonObject?.get("idEmployee")?.asString ?: ""

private fun days(start: String, end: String): Int =
    (ChronoUnit.DAYS.between(LocalDate.parse(start.take(10)), LocalDate.parse(end.take(10))) + 1).toInt()

/** The vacation balance of an employee: its yearly days less what its requests have taken or hold. */
private fun StandInServer.vacationInfo(idEmployee: String): JsonObject? {
    val base = rows("vacationBalances").firstOrNull { it.get("idEmployee").asString == idEmployee } ?: return null
    val requests = rows("vacationRequests").filter { it.get("employeeId").asString == idEmployee }
    val taken = requests.filter { it.get("status").asString == "ACCEPTED" }.sumOf { it.get("daysRequested").asInt }
    val pending = requests.filter { it.get("status").asString == "PENDING" }
    val requested = pending.sumOf { it.get("daysRequested").asInt }
    val info = base.deepCopy()
    val total = base.get("vacationDays").asInt + base.get("vacationAdditionalDays").asInt
    info.addProperty("totalDays", total)
    info.addProperty("daysTaken", taken)
    info.addProperty("daysRequested", requested)
    info.addProperty("requestsPending", pending.size)
    info.addProperty("availableDays", total - taken - requested)
    return info
}

private fun event(row: JsonObject, title: String, type: String): JsonObject = JsonObject().apply {
    addProperty("start", row.get("startDate").asString)
    addProperty("end", row.get("finishDate").asString)
    addProperty("allDay", "true")
    addProperty("title", title)
    addProperty("type", type)
    addProperty("department", "")
    addProperty("id", row.get("idVacationEmployee").asString)
}

internal fun StandInServer.homeRoutes(): Map<String, (StandInServer.Request) -> StandInServer.Reply> = mapOf(
    // Employee record, with its address when it has one.
    "POST /sm/employee/employee/find" to { r ->
        val id = r.str("idEmployee")
        val found = rows("employees").filter { id.isEmpty() || it.get("idEmployee").asString == id }
        StandInServer.Reply(200, records(found))
    },
    "PUT /sm/employee/employee/update" to { r ->
        val row = employee(r.str("idEmployee"))
        if (row == null) StandInServer.Reply(200, message("008", "No existe el empleado"))
        else {
            val changes = r.json.deepCopy()
            listOf("idUserCreation", "idUserModification", "active", "creationDate", "modificationDate").forEach { changes.remove(it) }
            val address = changes.get("address")?.takeIf { it.isJsonObject }?.asJsonObject
            if (address != null && address.get("idAddress")?.asString.isNullOrEmpty())
                address.addProperty("idAddress", UUID.randomUUID().toString())
            changes.entrySet().forEach { (k, v) -> if (!v.isJsonNull) row.add(k, v) }
            StandInServer.Reply(200, message("999", "Empleado actualizado"))
        }
    },
    // The employment documents the employee's position asks for, each with its latest revision.
    "POST /sm/employee/employee/findemploymentdocument" to { r ->
        StandInServer.Reply(200, records(rows("employmentDocuments").filter { it.get("idEmployee").asString == r.str("idEmployee") }))
    },
    "POST /sm/employee/employee/uploaddocumentrevision" to { r ->
        val doc = rows("employmentDocuments").firstOrNull {
            it.get("idEmployee").asString == r.str("employeeId") && it.get("idEmploymentDocument").asString == r.str("employmentDocumentId")
        }
        val mime = r.str("mimeType")
        when {
            doc == null -> StandInServer.Reply(200, message("008", "No existe el documento"))
            doc.get("status").asString == "ACCEPTED" -> StandInServer.Reply(200, message("002", "El documento ya fue aceptado"))
            mime !in listOf("application/pdf", "image/jpeg", "image/jpg", "image/png") || r.str("fileBase64Data").isEmpty() ->
                StandInServer.Reply(200, message("002", "Archivo no válido"))
            else -> {
                doc.addProperty("status", "PENDING")
                doc.addProperty("mime", mime)
                doc.addProperty("urlFile", storeFile("/files/${doc.get("idEmploymentDocument").asString}.${mime.substringAfter("/")}", r.str("fileBase64Data")))
                doc.addProperty("modificationDate", java.time.LocalDateTime.now().withNano(0).toString())
                StandInServer.Reply(200, message("999", "Documento enviado a revisión"))
            }
        }
    },
    "POST /sm/academic/additionalfield/find" to { r ->
        val applies = r.json.getAsJsonArray("listAdditionalFieldAppliesTo")?.map { it.asString } ?: emptyList()
        val found = find("additionalFields", r.json).filter { f ->
            applies.isEmpty() || f.getAsJsonArray("listAdditionalFieldAppliesTo").any { it.asString in applies }
        }
        StandInServer.Reply(200, records(found))
    },
    // Values of the additional fields for one record, each with its field (and category).
    "POST /sm/academic/additionalfieldvalue/find" to { r ->
        val fields = rows("additionalFields").associateBy { it.get("idAdditionalField").asString }
        val found = rows("additionalFieldValues").filter {
            it.get("typeRelation").asString == r.str("typeRelation") && it.get("relationId").asString == r.str("relationId")
        }.map { v -> v.deepCopy().apply { add("additionalField", fields[v.get("additionalFieldId").asString]) } }
        StandInServer.Reply(200, records(found))
    },
    "PUT /sm/academic/additionalfieldvalue/update" to { r ->
        val values = rows("additionalFieldValues")
        var changed = 0
        (r.json.getAsJsonArray("listAdditionalFieldValue") ?: JsonArray()).forEach { f ->
            val o = f.asJsonObject
            val row = values.firstOrNull { it.get("additionalFieldId").asString == o.get("additionalFieldId")?.asString && it.get("relationId").asString == r.str("relationId") }
            if (row != null) { row.add("value", o.get("value")); changed++ }
        }
        StandInServer.Reply(200, if (changed == 0) message("008", "Sin registros") else message("999", "Campos actualizados"))
    },
    "POST /sm/academic/teacher/find" to { r ->
        val id = r.str("idTeacher")
        StandInServer.Reply(200, records(rows("teachers").filter { id.isEmpty() || it.get("idTeacher").asString == id }))
    },
    "PUT /sm/academic/teacher/update" to { r ->
        val row = rows("teachers").firstOrNull { it.get("idTeacher").asString == r.str("idTeacher") }
        if (row == null) StandInServer.Reply(200, message("008", "No existe el docente"))
        else {
            row.addProperty("speciality", r.str("speciality"))
            row.addProperty("professionalLicense", r.str("professionalLicense"))
            StandInServer.Reply(200, message("999", "Docente actualizado"))
        }
    },
    // Profile photo: the reply's description is the photo's address and its name the photo's id.
    "POST /sm/uploadfile/uploadphoto/create" to { r ->
        val content = r.json.getAsJsonArray("contentPhotoRequest")?.firstOrNull()?.asJsonObject
        if (content == null || content.get("contentFile")?.asString.isNullOrEmpty()) StandInServer.Reply(200, message("002", "Sin archivo"))
        else {
            val photo = create("uploadPhotos", JsonObject().apply {
                addProperty("userId", r.str("userId")); add("contentFile", content.get("contentFile")); add("extension", content.get("extension"))
            }, "idUploadPhoto")
            val id = photo.get("idUploadPhoto").asString
            photo.addProperty("url", storeFile("/files/photo-$id.${content.get("extension").asString}", content.get("contentFile").asString))
            StandInServer.Reply(200, message("999", "Foto guardada", mapOf("name" to id, "description" to photo.get("url").asString)))
        }
    },
    "PUT /sm/uploadfile/uploadphoto/update" to { r ->
        val content = r.json.getAsJsonArray("contentPhotoRequest")?.firstOrNull()?.asJsonObject
        val photo = rows("uploadPhotos").firstOrNull { it.get("idUploadPhoto").asString == r.str("idUploadPhoto") }
        if (photo == null || content == null) StandInServer.Reply(200, message("008", "No existe la foto"))
        else {
            photo.add("contentFile", content.get("contentFile"))
            val url = storeFile("/files/photo-${photo.get("idUploadPhoto").asString}-${System.nanoTime()}.${content.get("extension").asString}",
                content.get("contentFile").asString)
            photo.addProperty("url", url)
            StandInServer.Reply(200, message("999", "Foto actualizada", mapOf("name" to photo.get("idUploadPhoto").asString, "description" to url)))
        }
    },
    "GET /core/sat/satstates/1/1000" to { _ -> StandInServer.Reply(200, records(rows("satStates"))) },
    // Organization chart of the logged-in user's institution, as one object with its nodes.
    "POST /sm/humanresources/organizationaltree/findmobile" to { _ ->
        StandInServer.Reply(200, records(listOf(JsonObject().apply { add("nodes", table("organizationalTree")) })))
    },
    // A ticket with an agent of the chart, opened by the logged-in user among the support tickets (its chat is that
    // ticket's messages); the reply's name is the ticket's id.
    "POST /sm/sla/supportticket/createfromorganization" to { r ->
        val user = userOf(r.token)
        val idAgent = r.str("idAgent")
        val node = rows("organizationalTree").flatMap { it.getAsJsonArray("listOrganizationalTreeEmployee").map { e -> e.asJsonObject } }
            .firstOrNull { it.get("idAgent")?.takeIf { a -> !a.isJsonNull }?.asString == idAgent }
        if (user == null) StandInServer.Reply(401, message("401", "Token inválido o vencido"))
        else if (node == null) StandInServer.Reply(200, message("008", "No existe el agente"))
        else {
            val ticket = slaOpenTicket(user, "Comunicación con ${node.getAsJsonObject("employee").get("name").asString}", idAgent)
            node.addProperty("idSupportTicket", ticket.get("idSupportTicket").asString)
            StandInServer.Reply(200, message("999", "Ticket creado", mapOf("name" to ticket.get("idSupportTicket").asString)))
        }
    },
    "POST /sm/employee/employee/findvacationinfo" to { r ->
        val info = vacationInfo(r.str("idEmployee"))
        StandInServer.Reply(200, if (info == null) message("008", "Sin registros") else records(info))
    },
    // Calendar of one employee between two dates: accepted and pending vacation, and non-working days.
    "POST /sm/humanresources/calendarevents/find" to { r ->
        val from = r.str("startDate").take(10)
        val to = r.str("endDate").take(10)
        val within = { row: JsonObject -> row.get("finishDate").asString.take(10) >= from && row.get("startDate").asString.take(10) <= to }
        val mine = rows("vacationRequests").filter { it.get("employeeId").asString == r.str("idEmployee") && within(it) }
        val o = JsonObject()
        o.addProperty("startDate", r.str("startDate"))
        o.addProperty("endDate", r.str("endDate"))
        o.add("listVacations", JsonArray().apply { mine.filter { it.get("status").asString == "ACCEPTED" }.forEach { add(event(it, "Vacaciones", "VACATION")) } })
        o.add("listVacationRequest", JsonArray().apply { mine.filter { it.get("status").asString == "PENDING" }.forEach { add(event(it, "Solicitud", "REQUEST")) } })
        o.add("listNonWorkingDays", JsonArray().apply { rows("nonWorkingDays").filter(within).forEach { add(event(it, it.get("title").asString, "NONWORKING")) } })
        StandInServer.Reply(200, records(listOf(o)))
    },
    // A vacation request of the logged-in user's employee; refused when it asks more days than are available.
    "POST /sm/employee/employee/vacationticket" to { r ->
        val idEmployee = employeeOf(userOf(r.token))
        val info = vacationInfo(idEmployee)
        val start = r.str("startDate")
        val finish = r.str("finishDate")
        if (info == null) StandInServer.Reply(200, message("008", "Sin saldo de vacaciones"))
        else if (start.isEmpty() || finish.isEmpty() || finish < start) StandInServer.Reply(200, message("002", "Fechas no válidas"))
        else if (days(start, finish) > info.get("availableDays").asInt) StandInServer.Reply(200, message("002", "No tienes días suficientes"))
        else {
            create("vacationRequests", JsonObject().apply {
                addProperty("employeeId", idEmployee); addProperty("startDate", start); addProperty("finishDate", finish)
                addProperty("daysRequested", days(start, finish)); addProperty("status", "PENDING")
                addProperty("year", start.take(4).toInt()); addProperty("date", LocalDate.now().toString()); addProperty("observation", "")
            }, "idVacationEmployee")
            StandInServer.Reply(200, message("999", "Solicitud enviada"))
        }
    },
    // The employee's vacation requests, newest first, each with its period, status and who authorized it.
    "POST /sm/humanresources/vacationemployee/find" to { r ->
        val list = rows("vacationRequests").filter { it.get("employeeId").asString == r.str("idEmployee") }
            .sortedByDescending { it.get("startDate").asString }
        StandInServer.Reply(200, records(list.map { v ->
            JsonObject().apply {
                addProperty("vacationId", v.get("idVacationEmployee").asString)
                addProperty("startPeriod", v.get("startDate").asString)
                addProperty("endPeriod", v.get("finishDate").asString)
                addProperty("daysRequested", v.get("daysRequested").asInt)
                addProperty("status", v.get("status").asString)
                addProperty("observation", v.get("observation")?.asString ?: "")
                addProperty("authorizeName", v.get("authorizeName")?.asString ?: "")
                addProperty("authorizeAvatarUrl", "")
                addProperty("modificationDate", v.get("modificationDate")?.asString ?: "${v.get("date").asString}T00:00:00")
            }
        }))
    },
)
