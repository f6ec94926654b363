/*
 * Student delivery at the door. The Eyra server (SMBASEURLEYRA) with its own login and user sync, the cars waiting at
 * the doors and the biometric (fingerprint) requests, and the check that hands students over; on the main server the
 * doors assigned to an employee and the students a tutor may pick up. Seed: stubs/server/data/delivery.json
 * ("today" as a creation date stands for the day the stand-in runs).
 */
package com.norvivel.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime

/** The day a row was created, "today" standing for the day the stand-in runs. */
private fun dlvDay(row: JsonObject): String =
    row.get("creationDate").asString.let { if (it == "today") LocalDate.now().toString() else it.take(10) }

private fun dlvInDays(row: JsonObject, r: StandInServer.Request): Boolean {
    val day = dlvDay(row)
    val start = r.str("startDate").take(10)
    val end = r.str("endDate").take(10)
    return (start.isEmpty() || day >= start) && (end.isEmpty() || day <= end)
}

private fun StandInServer.Request.strings(name: String): List<String> =
    json.getAsJsonArray(name)?.map { it.asString }?.filter { it.isNotEmpty() } ?: emptyList()

internal fun StandInServer.deliveryRoutes(): Map<String, (StandInServer.Request) -> StandInServer.Reply> {
    /** Tokens the Eyra login gave out; the Eyra routes take only these. */
    val eyraTokens = mutableSetOf<String>()
    fun eyra(body: (StandInServer.Request) -> StandInServer.Reply): (StandInServer.Request) -> StandInServer.Reply = { r ->
        if (r.token == null || r.token !in eyraTokens) StandInServer.Reply(401, message("401", "Token inválido")) else body(r)
    }
    fun sm(body: (StandInServer.Request) -> StandInServer.Reply): (StandInServer.Request) -> StandInServer.Reply = { r ->
        if (userOf(r.token) == null) StandInServer.Reply(401, message("401", "Token inválido o vencido")) else body(r)
    }
    return mapOf(
        "POST /eyra/security/user/login" to { r ->
            val account = rows("eyraAccounts").firstOrNull { it.get("login").asString == r.str("login") }
            if (account == null || account.get("password").asString != r.str("password")) {
                StandInServer.Reply(401, message("401", "Usuario o contraseña incorrectos"))
            } else {
                val token = issueToken(account)
                eyraTokens += token
                StandInServer.Reply(200, records(JsonObject().apply {
                    addProperty("idUser", account.get("idUser").asString)
                    addProperty("login", account.get("login").asString)
                    addProperty("token", token)
                }))
            }
        },
        // The app's user on the Eyra server: found by its main-server id, stored or brought up to date; replies its id.
        "PUT /eyra/security/user/sync" to eyra { r ->
            if (r.str("idUser").isEmpty() || r.str("idUser") == "null") StandInServer.Reply(200, message("002", "Falta el usuario"))
            else {
                val mine = rows("eyraUsers").firstOrNull { it.get("idUser").asString == r.str("idUser") }
                val row = if (mine != null) { r.json.entrySet().forEach { (k, v) -> mine.add(k, v) }; mine }
                          else create("eyraUsers", r.json.deepCopy(), "_id")
                StandInServer.Reply(200, message("999", "Usuario sincronizado", mapOf("id" to row.get("_id").asString)))
            }
        },
        // Students waiting by car at the doors given, on the days given, not yet delivered.
        "POST /eyra/delivery/deliveryalumn/find" to eyra { r ->
            val doors = r.strings("listLocation")
            val complete = r.json.get("isComplete")?.asBoolean ?: false
            val found = rows("dlvDeliveries").filter {
                it.get("idLocation").asString in doors && it.get("isComplete").asBoolean == complete && dlvInDays(it, r)
            }
            StandInServer.Reply(200, records(found))
        },
        // Fingerprint requests read by the biometric devices given.
        "POST /eyra/delivery/biometric/find" to eyra { r ->
            val devices = r.strings("listNumberBiometric")
            val complete = r.json.get("isComplete")?.asBoolean ?: false
            val found = rows("dlvBiometrics").filter {
                it.get("numberBiometric").asString in devices && it.get("isComplete").asBoolean == complete && dlvInDays(it, r)
            }
            StandInServer.Reply(200, records(found))
        },
        // Hands students over: each check names a car delivery, or a fingerprint request and the students picked.
        "PUT /eyra/delivery/deliveryalumn/check" to eyra { r ->
            val checks = r.body?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
            val unknown = checks.filter { c ->
                val table = if (c.get("isBiometric")?.asBoolean == true) "dlvBiometrics" else "dlvDeliveries"
                rows(table).none { it.get("_id").asString == c.get("id")?.asString }
            }
            when {
                checks.isEmpty() -> StandInServer.Reply(200, message("002", "Selecciona al menos un alumno"))
                unknown.isNotEmpty() -> StandInServer.Reply(200, message("008", "No existe la solicitud ${unknown.first().get("id")?.asString}"))
                else -> {
                    checks.forEach { c ->
                        val biometric = c.get("isBiometric")?.asBoolean == true
                        val row = rows(if (biometric) "dlvBiometrics" else "dlvDeliveries").first { it.get("_id").asString == c.get("id").asString }
                        row.addProperty("isComplete", true)
                        create("dlvChecks", c.deepCopy().apply { addProperty("date", LocalDateTime.now().toString()) }, "_id")
                    }
                    StandInServer.Reply(200, message("999", "Alumnos entregados"))
                }
            }
        },
        // The doors an employee is assigned to.
        "POST /sm/academicinfraestructure/door/findasign" to sm { r ->
            val found = rows("dlvDoors").filter { d -> d.getAsJsonArray("employees").any { it.asString == r.str("idEmployee") } }
                .map { it.deepCopy().apply { remove("employees") } }
            StandInServer.Reply(200, records(found))
        },
        // The tutor whose fingerprint (idWdms) or id is given, with the students he may pick up and his vehicles.
        "POST /sm/academicinfraestructure/door/findalumnbytutor" to sm { r ->
            val found = rows("dlvTutors").filter {
                (r.str("idWdms").isEmpty() || it.get("idWdms").asString == r.str("idWdms")) &&
                    (r.str("idTutor").isEmpty() || it.get("idTutor").asString == r.str("idTutor"))
            }.takeIf { r.str("idWdms").isNotEmpty() || r.str("idTutor").isNotEmpty() } ?: emptyList()
            StandInServer.Reply(200, records(JsonArray().apply { found.forEach { add(it) } }))
        },
    )
}
