/*
 * The support-ticket (SLA) routes of the main server: statuses, categories with their classifications, agents and
 * their category configurations, SLA policies, tickets (the teacher's own and those assigned to an agent), their
 * messages, read marks, ratings, re-routing and closing. Seed: stubs/server/data/tickets.json.
 */
package com.norvivel.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private fun StandInServer.slaRow(table: String, field: String, id: String?): JsonObject? =
    rows(table).firstOrNull { it.get(field)?.asString == id }

private fun StandInServer.slaAgent(idAgent: String?): JsonObject? = slaRow("slaAgents", "idAgent", idAgent)?.deepCopy()

private fun StandInServer.slaMessages(ticketId: String): List<JsonObject> =
    rows("slaMessages").filter { it.get("idSupportTicket").asString == ticketId }.sortedBy { it.get("date").asString }

private fun StandInServer.slaAssignments(ticket: JsonObject): JsonArray = JsonArray().apply {
    ticket.getAsJsonArray("agentIds").forEach { id ->
        add(JsonObject().apply {
            addProperty("ticketAssignmentId", "${ticket.get("idSupportTicket").asString}-${id.asString}")
            addProperty("supportTicketId", ticket.get("idSupportTicket").asString)
            addProperty("agentId", id.asString)
            add("agent", slaAgent(id.asString))
        })
    }
}

private fun StandInServer.slaCategory(id: String?): JsonObject? = slaRow("slaCategories", "idCategory", id)

private fun StandInServer.slaClassification(id: String?): JsonObject? = rows("slaCategories")
    .flatMap { c -> c.getAsJsonArray("listClassification").map { it.asJsonObject } }
    .firstOrNull { it.get("idClassification").asString == id }

private fun StandInServer.slaQualifications(ticketId: String): JsonArray = JsonArray().apply {
    rows("slaQualifications").filter { it.get("supportTicketId").asString == ticketId }.forEach { add(it) }
}

/** A ticket as the app's list shows the teacher's own (SupportTicketMobileResponse). */
private fun StandInServer.slaMobileTicket(t: JsonObject): JsonObject = t.deepCopy().apply {
    remove("agentIds")
    val messages = slaMessages(t.get("idSupportTicket").asString)
    add("statusSupportTicket", slaRow("slaStatuses", "idStatusSupportTicket", t.get("statusSupportTicketId").asString))
    addProperty("category", slaCategory(t.get("categoryId").asString)?.get("categoryName")?.asString ?: "")
    addProperty("classification", slaClassification(t.get("classificationId").asString)?.get("classificationName")?.asString ?: "")
    addProperty("slaPolicy", slaRow("slaPolicies", "idSlaPolicy", t.get("slaPolicyId").asString)?.getAsJsonObject("slaPriorityTicket")?.get("description")?.asString ?: "")
    val assignments = slaAssignments(t)
    add("listTicketAssignment", assignments)
    add("agentName", JsonArray().apply {
        assignments.forEach { a -> a.asJsonObject.getAsJsonObject("agent")?.getAsJsonObject("employee")?.let {
            add("${it.get("name").asString} ${it.get("lastName").asString} ${it.get("motherLastName").asString}")
        } }
    })
    addProperty("creationName", t.get("author").asString)
    add("listQualificationTicket", slaQualifications(t.get("idSupportTicket").asString))
    add("messageFirst", messages.firstOrNull())
    add("messageLast", messages.lastOrNull())
}

/** A ticket as an agent's list shows it (SupportTicketAssignmentResponse). */
private fun StandInServer.slaAssignedTicket(t: JsonObject): JsonObject = t.deepCopy().apply {
    remove("agentIds")
    addProperty("creationDate", t.get("date").asString)
    add("statusSupportTicket", slaRow("slaStatuses", "idStatusSupportTicket", t.get("statusSupportTicketId").asString))
    add("category", slaCategory(t.get("categoryId").asString)?.deepCopy()?.apply { remove("listClassification") })
    add("classification", slaClassification(t.get("classificationId").asString))
    add("slaPolicy", slaRow("slaPolicies", "idSlaPolicy", t.get("slaPolicyId").asString))
    add("listTicketAssignment", slaAssignments(t))
    add("listQualificationTicket", slaQualifications(t.get("idSupportTicket").asString))
}

/** Whether the ticket's date falls in the request's creation range (dates as the app sends them, ISO text). */
private fun slaInRange(t: JsonObject, r: StandInServer.Request): Boolean {
    val day = t.get("date").asString.take(10)
    val start = r.str("creationDateStart").take(10)
    val end = r.str("creationDateFinal").take(10)
    return (start.isEmpty() || day >= start) && (end.isEmpty() || day <= end)
}

private fun StandInServer.Request.list(name: String): List<String> =
    json.getAsJsonArray(name)?.map { it.asString }?.filter { it.isNotEmpty() } ?: emptyList()

private fun slaNow(): String = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

private fun StandInServer.slaFiles(files: JsonArray?): JsonArray = JsonArray().apply {
    files?.forEach { f ->
        val o = f.asJsonObject
        add(JsonObject().apply {
            addProperty("fileName", o.get("fileName")?.asString ?: "")
            addProperty("extenssion", o.get("extenssion")?.asString ?: "")
            val path = "/sm/files/${java.util.UUID.randomUUID()}/${o.get("fileName")?.asString}.${o.get("extenssion")?.asString}"
            addProperty("url", storeFile(path, o.get("data")?.asString ?: "") + "?dl=0")
        })
    }
}

private fun StandInServer.slaStoreMessage(user: JsonObject, ticketId: String, text: String, isAgent: Boolean, hidden: Boolean,
                                          files: JsonArray, addressees: JsonArray?): JsonObject {
    val teacher = user.getAsJsonObject("teacher")
    val name = if (teacher != null) "${teacher.get("name").asString} ${teacher.get("lastName").asString} ${teacher.get("motherLastName").asString}" else user.get("login").asString
    val row = JsonObject().apply {
        addProperty("idSupportTicket", ticketId)
        addProperty("message", text)
        addProperty("date", slaNow())
        addProperty("serialUser", user.get("serialUser").asInt)
        addProperty("isAgent", isAgent)
        addProperty("hidden", hidden)
        addProperty("read", false)
        addProperty("readDate", "")
        addProperty("nameEmployee", name)
        add("listMessageFile", files)
        add("listAddressee", JsonArray().apply {
            addressees?.forEach { a ->
                val agentId = a.asJsonObject.get("agentId")?.asString
                add(JsonObject().apply {
                    addProperty("agentId", agentId)
                    add("agent", slaAgent(agentId))
                    add("listCategories", JsonArray())
                })
            }
        })
    }
    return create("slaMessages", row, "idMessage")
}

/** A new ticket of [user] among the support tickets (the next number, dated now, pending), assigned to [agentId]. */
internal fun StandInServer.slaOpenTicket(user: JsonObject, title: String, agentId: String, categoryId: String = "",
                                         classificationId: String = "", slaPolicyId: String = ""): JsonObject {
    val teacher = user.getAsJsonObject("teacher")
    val number = (rows("slaTickets").maxOfOrNull { it.get("ticketNumber").asInt } ?: 100) + 1
    return create("slaTickets", JsonObject().apply {
        addProperty("ticketNumber", number)
        addProperty("title", title)
        addProperty("date", slaNow())
        addProperty("idEmployee", teacher?.get("idEmployee")?.asString ?: "")
        addProperty("author", teacher?.let { "${it.get("name").asString} ${it.get("lastName").asString} ${it.get("motherLastName").asString}" } ?: "")
        addProperty("typeUser", if (teacher != null) "TEACHER" else "EMPLOYEE")
        addProperty("idUser", user.get("idUser").asString)
        addProperty("urlPhoto", "")
        addProperty("statusSupportTicketId", slaStatusId("PENDIENTE"))
        addProperty("categoryId", categoryId)
        addProperty("classificationId", classificationId)
        addProperty("slaPolicyId", slaPolicyId)
        add("agentIds", JsonArray().apply { add(agentId) })
    }, "idSupportTicket")
}

private val slaClosed = setOf("CERRADO", "CERRADO SIN CALIFICACION", "RESUELTO")

private fun StandInServer.slaIsClosed(t: JsonObject): Boolean =
    slaRow("slaStatuses", "idStatusSupportTicket", t.get("statusSupportTicketId").asString)?.get("description")?.asString in slaClosed

private fun StandInServer.slaStatusId(description: String): String =
    rows("slaStatuses").first { it.get("description").asString == description }.get("idStatusSupportTicket").asString

internal fun StandInServer.ticketRoutes(): Map<String, (StandInServer.Request) -> StandInServer.Reply> {
    /** Runs [body] for the logged-in user of the request; a missing or expired token is refused. */
    fun authed(body: (StandInServer.Request, JsonObject) -> StandInServer.Reply): (StandInServer.Request) -> StandInServer.Reply = { r ->
        val user = userOf(r.token)
        if (user == null) StandInServer.Reply(401, message("401", "Token inválido o vencido")) else body(r, user)
    }
    fun ticket(id: String): JsonObject? = slaRow("slaTickets", "idSupportTicket", id)
    return mapOf(
        "GET /sm/sla/statussupportticket/1/50" to authed { _, _ -> StandInServer.Reply(200, records(rows("slaStatuses"))) },
        "POST /sm/sla/category/find" to authed { r, _ ->
            val found = find("slaCategories", r.json).map { c -> c.deepCopy().apply {
                getAsJsonArray("listClassification").forEach { cl ->
                    cl.asJsonObject.add("slaPolicy", slaRow("slaPolicies", "idSlaPolicy", cl.asJsonObject.get("slaPolicyId").asString))
                }
            } }
            StandInServer.Reply(200, records(found))
        },
        "POST /sm/sla/agentconfiguration/find" to authed { r, _ ->
            val found = find("slaAgentConfigurations", r.json).map { c -> c.deepCopy().apply { add("agent", slaAgent(c.get("agentId").asString)) } }
            StandInServer.Reply(200, records(found))
        },
        "POST /sm/sla/agent/find" to authed { r, _ -> StandInServer.Reply(200, records(find("slaAgents", r.json))) },
        // Records is one object (SlaPolicyResponse): the policies found, with their reminders and escalations.
        "POST /sm/sla/slapolicy/find" to authed { r, _ ->
            val found = find("slaPolicies", r.json)
            StandInServer.Reply(200, if (found.isEmpty()) records(found) else records(JsonObject().apply {
                add("slaPolicy", JsonArray().apply { found.forEach { add(it) } })
                add("reminder", JsonArray())
                add("scalation", JsonArray())
            }))
        },
        // The user's own tickets, by creator, creation range and statuses; newest first.
        "POST /sm/sla/supportticket/findmobile" to authed { r, _ ->
            val statuses = r.list("listIdStatusSupportTicket")
            val found = rows("slaTickets").filter { t ->
                (r.str("idEmployee").isEmpty() || t.get("idEmployee").asString == r.str("idEmployee")) &&
                    (r.str("idSupportTicket").isEmpty() || t.get("idSupportTicket").asString == r.str("idSupportTicket")) &&
                    (statuses.isEmpty() || t.get("statusSupportTicketId").asString in statuses) && slaInRange(t, r)
            }.sortedByDescending { it.get("date").asString }
            StandInServer.Reply(200, records(found.map { slaMobileTicket(it) }))
        },
        // The tickets assigned to the agents given.
        "POST /sm/sla/supportticket/listweb" to authed { r, _ ->
            val agents = r.list("listIdAgent")
            val statuses = r.list("listIdStatusSupportTicket")
            val found = rows("slaTickets").filter { t ->
                (agents.isEmpty() || t.getAsJsonArray("agentIds").any { it.asString in agents }) &&
                    (statuses.isEmpty() || t.get("statusSupportTicketId").asString in statuses) && slaInRange(t, r)
            }.sortedByDescending { it.get("date").asString }
            StandInServer.Reply(200, records(found.map { slaAssignedTicket(it) }))
        },
        "POST /sm/sla/supportticket/create" to authed { r, user ->
            val j = r.json
            val first = j.getAsJsonArray("listMessage")?.firstOrNull()?.asJsonObject
            val missing = listOf("categoryId", "classificationId", "agentId", "title").filter { r.str(it).isEmpty() } +
                (if (first == null || first.get("message")?.asString.isNullOrBlank()) listOf("message") else emptyList())
            val classification = slaClassification(r.str("classificationId"))
            if (missing.isNotEmpty()) StandInServer.Reply(200, message("002", "Faltan datos: ${missing.joinToString()}"))
            else if (classification == null || classification.get("categoryId").asString != r.str("categoryId") ||
                rows("slaAgentConfigurations").none { it.get("agentId").asString == r.str("agentId") && it.get("categoryId").asString == r.str("categoryId") })
                StandInServer.Reply(200, message("002", "La clasificación o el agente no corresponden a la categoría"))
            else {
                val t = slaOpenTicket(user, r.str("title"), r.str("agentId"), r.str("categoryId"), r.str("classificationId"),
                    r.str("slaPolicyId").ifEmpty { classification.get("slaPolicyId").asString })
                val number = t.get("ticketNumber").asInt
                slaStoreMessage(user, t.get("idSupportTicket").asString, first!!.get("message").asString, false, false,
                    slaFiles(first.getAsJsonArray("listMessageFile")), null)
                StandInServer.Reply(200, message("999", "Ticket #$number creado", mapOf("id" to t.get("idSupportTicket").asString)))
            }
        },
        "POST /sm/sla/message/findmobile" to authed { r, _ ->
            StandInServer.Reply(200, records(slaMessages(r.str("idSupportTicket"))))
        },
        "PUT /sm/sla/message/read" to authed { r, _ ->
            val ids = r.list("idMessage")
            val read = rows("slaMessages").filter { it.get("idMessage").asString in ids }
            read.forEach { it.addProperty("read", true); it.addProperty("readDate", slaNow()) }
            StandInServer.Reply(200, message(if (read.isEmpty()) "008" else "999", if (read.isEmpty()) "Sin registros" else "Mensajes leídos"))
        },
        // A message from the ticket's author: text, or a file with the text SMUPLOADFILE.
        "PUT /sm/sla/message/addmessagefile" to authed { r, user ->
            val t = ticket(r.str("supportTicketId"))
            val file = r.json.get("messageFile")?.takeIf { it.isJsonObject }
            when {
                t == null -> StandInServer.Reply(200, message("008", "El ticket no existe"))
                slaIsClosed(t) -> StandInServer.Reply(200, message("002", "El ticket está cerrado"))
                r.str("message").isBlank() && file == null -> StandInServer.Reply(200, message("002", "El mensaje está vacío"))
                else -> {
                    val m = slaStoreMessage(user, t.get("idSupportTicket").asString, r.str("message"), false, false,
                        slaFiles(JsonArray().apply { file?.let { add(it) } }), null)
                    StandInServer.Reply(200, message("999", "Mensaje enviado", mapOf("id" to m.get("idMessage").asString)))
                }
            }
        },
        // An agent's message, private (hidden) or not, to the addressees chosen.
        "POST /sm/sla/message/create" to authed { r, user ->
            val t = ticket(r.str("supportTicketId"))
            if (t == null) StandInServer.Reply(200, message("008", "El ticket no existe"))
            else if (r.str("message").isBlank()) StandInServer.Reply(200, message("002", "El mensaje está vacío"))
            else {
                val m = slaStoreMessage(user, t.get("idSupportTicket").asString, r.str("message"), true,
                    r.json.get("hidden")?.takeIf { !it.isJsonNull }?.asBoolean ?: false, JsonArray(), r.json.getAsJsonArray("listAddressee"))
                StandInServer.Reply(200, message("999", "Mensaje enviado", mapOf("id" to m.get("idMessage").asString)))
            }
        },
        "POST /sm/sla/qualificationticket/create" to authed { r, _ ->
            val t = ticket(r.str("supportTicketId"))
            if (t == null) StandInServer.Reply(200, message("008", "El ticket no existe"))
            else if (r.str("qualification").isEmpty()) StandInServer.Reply(200, message("002", "Falta la calificación"))
            else if (rows("slaQualifications").any { it.get("supportTicketId").asString == r.str("supportTicketId") })
                StandInServer.Reply(200, message("002", "El ticket ya fue calificado"))
            else {
                create("slaQualifications", r.json.deepCopy(), "idQualificationTicket")
                StandInServer.Reply(200, message("999", "Gracias por calificar"))
            }
        },
        "PUT /sm/sla/supportticket/update" to authed { r, _ ->
            val t = ticket(r.str("idSupportTicket"))
            val cl = slaClassification(r.str("classificationId"))
            when {
                t == null -> StandInServer.Reply(200, message("008", "El ticket no existe"))
                slaIsClosed(t) -> StandInServer.Reply(200, message("002", "El ticket está cerrado y no puede cambiarse"))
                cl == null || cl.get("categoryId").asString != r.str("categoryId") ->
                    StandInServer.Reply(200, message("002", "La clasificación no corresponde a la categoría"))
                else -> {
                    listOf("title", "slaPolicyId", "categoryId", "classificationId", "statusSupportTicketId")
                        .filter { r.str(it).isNotEmpty() }.forEach { t.addProperty(it, r.str(it)) }
                    StandInServer.Reply(200, message("999", "Ticket actualizado"))
                }
            }
        },
        "PUT /sm/sla/ticketassignment/update" to authed { r, _ ->
            val t = ticket(r.str("supportTicketId"))
            val agents = r.json.getAsJsonArray("listTicketAssignment")?.map { it.asJsonObject.get("agentId")?.asString ?: "" }?.filter { it.isNotEmpty() } ?: emptyList()
            when {
                t == null -> StandInServer.Reply(200, message("008", "El ticket no existe"))
                agents.isEmpty() -> StandInServer.Reply(200, message("002", "Elige al menos un agente"))
                agents.any { slaAgent(it) == null } -> StandInServer.Reply(200, message("008", "El agente no existe"))
                else -> {
                    t.add("agentIds", JsonArray().apply { agents.forEach { add(it) } })
                    StandInServer.Reply(200, message("999", "Asignación actualizada"))
                }
            }
        },
        "PUT /sm/sla/supportticket/close" to authed { r, _ ->
            val t = ticket(r.str("idSupportTicket"))
            when {
                t == null -> StandInServer.Reply(200, message("008", "El ticket no existe"))
                slaIsClosed(t) -> StandInServer.Reply(200, message("002", "El ticket ya está cerrado"))
                else -> {
                    t.addProperty("statusSupportTicketId", slaStatusId("CERRADO"))
                    StandInServer.Reply(200, message("999", "Ticket cerrado"))
                }
            }
        },
    )
}
