/*
 * Stand-in for the school's servers, which can't be reached here: the institution lookup (GetClientByCode),
 * the main REST API (SMBASEURLSM), the communication and Eyra servers, the services core and the third-party
 * time-zone lookup. It keeps its data in memory, seeded from the files in stubs/server/data/, and answers each route that
 * the app calls from that data and from what the app sends. It listens on 127.0.0.1 only, over TLS (the app's
 * fixed addresses are https); the JVM setting -Djdk.net.hosts.file=stubs/hosts points the fixed host names here.
 * The files it keeps (seeded, or sent by the app: table storedFiles) it serves at the addresses it hands out for them.
 * Routes come in with the jobs that call them (see routes()).
 */
package com.norvivel.standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.security.KeyStore
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.math.cos
import kotlin.math.sqrt

class StandInServer(dataDir: File = File(System.getProperty("standin.data", "stubs/server/data")),
                    private val port: Int = Integer.getInteger("standin.port", 443)) {

    class Request(val method: String, val path: String, val query: Map<String, String>, val body: JsonElement?,
                  val token: String?) {
        val json: JsonObject get() = body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        fun str(name: String): String = json.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    }

    /** A reply: [body] goes as JSON, or as it is when text or bytes (a stored file, of its [type]). */
    class Reply(val status: Int, val body: Any?, val type: String = "application/json; charset=utf-8")

    val gson: Gson = GsonBuilder().serializeNulls().create()
    /** The tables of every seed file in the data folder (one file a part of the app), joined. */
    val data: JsonObject = JsonObject().also { all ->
        dataDir.listFiles { f -> f.name.endsWith(".json") }!!.sorted().forEach { file ->
            JsonParser.parseString(file.readText()).asJsonObject.entrySet().forEach { (k, v) ->
                val mine = all.get(k)
                if (mine != null && mine.isJsonArray && v.isJsonArray) mine.asJsonArray.addAll(v.asJsonArray) else all.add(k, v)
            }
        }
    }

    /** What the real servers would send by SMS or e-mail (password-recovery codes), newest last. */
    val outbox = mutableListOf<JsonObject>()
    private var server: HttpsServer? = null
    private val secret = data.get("tokenSecret").asString.toByteArray()

    fun table(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    fun rows(name: String): List<JsonObject> = table(name).map { it.asJsonObject }

    /**
     * The rows of [name] that match every field of [filter] that the rows have and the request fills in (not
     * empty, not null, not zero or false, not an object or list): how the school's find routes filter.
     */
    fun find(name: String, filter: JsonObject): List<JsonObject> = rows(name).filter { row ->
        filter.entrySet().all { (key, value) ->
            val mine = row.get(key)
            if (mine == null || value.isJsonNull || !value.isJsonPrimitive) true
            else {
                val p = value.asJsonPrimitive
                val unset = (p.isString && p.asString.isEmpty()) || (p.isNumber && p.asDouble == 0.0) || (p.isBoolean && !p.asBoolean)
                unset || mine.isJsonPrimitive && mine.asString == p.asString
            }
        }
    }

    /** Stores [row] in [name], giving it a new id under [idField] when it has none; returns it. */
    fun create(name: String, row: JsonObject, idField: String): JsonObject {
        if (row.get(idField)?.takeIf { !it.isJsonNull }?.asString.isNullOrEmpty()) row.addProperty(idField, UUID.randomUUID().toString())
        table(name).add(row)
        return row
    }

    /** Writes the fields of [changes] over the row of [name] with the same [idField]; null when there is none. */
    fun update(name: String, changes: JsonObject, idField: String): JsonObject? {
        val id = changes.get(idField)?.takeIf { !it.isJsonNull }?.asString ?: return null
        val row = rows(name).firstOrNull { it.get(idField)?.asString == id } ?: return null
        changes.entrySet().forEach { (k, v) -> row.add(k, v) }
        return row
    }

    /** Keeps the file [base64] at [path] in the files table, in place of any before; returns its address. */
    fun storeFile(path: String, base64: String): String {
        table("storedFiles").removeAll { it.asJsonObject.get("path").asString == path }
        table("storedFiles").add(JsonObject().apply { addProperty("path", path); addProperty("content", base64) })
        return "https://localhost$path"
    }

    /** The bytes of the stored file (seeded or sent by the app) at the request's address; null when there is none. */
    private fun storedFile(r: Request): Reply? {
        val file = rows("storedFiles").firstOrNull { r.method == "GET" && it.get("path").asString == r.path } ?: return null
        val type = URLConnection.guessContentTypeFromName(r.path) ?: "application/octet-stream"
        return Reply(200, Base64.getMimeDecoder().decode(file.get("content").asString), type)
    }

    fun start(): StandInServer {
        val s = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.httpsConfigurator = HttpsConfigurator(sslContext())
        s.createContext("/") { exchange -> handle(exchange) }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun sslContext(): SSLContext {
        val store = File(System.getProperty("standin.keystore", "target/standin.p12"))
        if (!store.exists()) {
            store.parentFile?.mkdirs()
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val proc = ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "standin",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,dns:clients.example,dns:www.timeapi.io,ip:127.0.0.1").inheritIO().start()
            check(proc.waitFor() == 0) { "keytool failed" }
        }
        val ks = KeyStore.getInstance("PKCS12")
        store.inputStream().use { ks.load(it, "standin".toCharArray()) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(ks, "standin".toCharArray())
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val text = exchange.requestBody.readBytes().decodeToString()
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split("=", limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val body = if (text.isBlank()) null else runCatching { JsonParser.parseString(text) }.getOrNull()
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            val request = Request(exchange.requestMethod, exchange.requestURI.path, query, body, token)
            val route = routes["${request.method} ${request.path}"]
            route?.invoke(request) ?: storedFile(request) ?: Reply(404, message("404", "No route ${request.method} ${request.path}"))
        } catch (e: Exception) {
            Reply(500, message("010", e.toString()))
        }
        val bytes = reply.body as? ByteArray ?: (if (reply.body is String) reply.body else gson.toJson(reply.body)).toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    // ---- replies in the shapes the app reads (OpenBaseResponse, MessageValidationResponse) ----

    fun message(code: String, message: String, extra: Map<String, Any?> = emptyMap()): JsonObject {
        val o = JsonObject()
        o.addProperty("code", code)
        o.addProperty("message", message)
        extra.forEach { (k, v) -> o.add(k, gson.toJsonTree(v)) }
        return o
    }

    fun records(records: Any?): JsonObject {
        val tree = gson.toJsonTree(records)
        val count = if (tree.isJsonArray) tree.asJsonArray.size() else 1
        val o = message(if (count == 0) "008" else "999", if (count == 0) "Sin registros" else "OK")
        o.addProperty("totalRecords", count.toString())
        o.addProperty("currentPage", "1")
        o.addProperty("totalPages", "1")
        o.add("records", tree)
        return o
    }

    // ---- tokens: HS256 JWTs with an expiry, as the app's JWTUtil reads them ----

    fun issueToken(user: JsonObject): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val now = System.currentTimeMillis() / 1000
        val header = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = JsonObject().apply {
            addProperty("sub", user.get("idUser").asString)
            addProperty("login", user.get("login").asString)
            addProperty("iat", now)
            addProperty("exp", now + data.get("tokenSeconds").asLong)
            addProperty("jti", UUID.randomUUID().toString())
        }
        val body = enc.encodeToString(payload.toString().toByteArray())
        return "$header.$body.${sign("$header.$body")}"
    }

    private fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret, "HmacSHA256"))
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.toByteArray()))
    }

    /** The user a valid, unexpired token of this server names, or null. */
    fun userOf(token: String?): JsonObject? {
        val parts = token?.split(".") ?: return null
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val payload = JsonParser.parseString(Base64.getUrlDecoder().decode(parts[1]).decodeToString()).asJsonObject
        if (payload.get("exp").asLong <= System.currentTimeMillis() / 1000) return null
        return table("users").map { it.asJsonObject }.firstOrNull { it.get("idUser").asString == payload.get("sub").asString }
    }

    /** The user whose phone or e-mail (any case) is [contact], as password recovery identifies people. */
    private fun userByContact(contact: String): JsonObject? = rows("users").firstOrNull {
        it.get("phoneCel").asString == contact || it.get("email").asString.equals(contact, ignoreCase = true)
    }

    private fun loginRecord(user: JsonObject): JsonObject {
        val record = user.deepCopy()
        record.remove("password")
        record.remove("phoneCel")
        record.remove("email")
        record.addProperty("token", issueToken(user))
        return record
    }

    private fun keepDevice(user: JsonObject, request: Request) {
        val device = request.str("deviceId")
        if (device.isEmpty()) return
        val devices = table("devices")
        devices.removeAll { it.asJsonObject.get("identificationDevice").asString == device }
        devices.add(JsonObject().apply {
            addProperty("identificationDevice", device)
            addProperty("idUser", user.get("idUser").asString)
            addProperty("deviceToken", request.str("deviceToken"))
        })
    }

    // ---- routes: this file's (the start jobs') and each part's file beside it ----

    private val routes: Map<String, (Request) -> Reply> by lazy {
        // Where two parts answer the same route, the later one here serves it.
        startRoutes()
            .plus(attendanceRoutes())
            .plus(homeRoutes())
            .plus(ticketRoutes())
            .plus(deliveryRoutes())
            .plus(diaryRoutes())
            .plus(academicRoutes())
            .plus(postRoutes())
    }

    private fun startRoutes(): Map<String, (Request) -> Reply> = mapOf(
        // Institution lookup: an empty code lists every institution, a code finds its own.
        "GET /api/Smx/GetClientByCode" to { r ->
            val code = r.query["LoginCode"] ?: ""
            val found = table("institutions").filter { code.isEmpty() || it.asJsonObject.get("loginCode").asString == code }
            val o = JsonObject()
            o.addProperty("codeError", if (found.isEmpty()) "008" else "999")
            o.add("records", JsonArray().apply { found.forEach { add(it) } })
            Reply(200, o)
        },
        "POST /sm/security/user/login" to { r ->
            val user = table("users").map { it.asJsonObject }.firstOrNull { it.get("login").asString == r.str("login") }
            if (user == null || user.get("password").asString != r.str("password")) {
                Reply(401, message("401", "Usuario o contraseña incorrectos"))
            } else {
                keepDevice(user, r)
                Reply(200, records(loginRecord(user)))
            }
        },
        "POST /sm/security/user/refreshtoken" to { r ->
            val user = userOf(r.token)
            if (user == null) Reply(401, message("401", "Token inválido o vencido"))
            else {
                keepDevice(user, r)
                Reply(200, records(loginRecord(user)))
            }
        },
        // Password recovery: a code for the user whose phone or e-mail was given, sent through the outbox.
        "POST /sm/security/passwordchangerequest/sendCode" to { r ->
            val contact = r.str("phoneCel")
            val user = userByContact(contact)
            if (user == null) Reply(200, message("008", "No existe un usuario con ese teléfono o correo"))
            else {
                val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
                user.addProperty("recoveryCode", code)
                outbox.add(JsonObject().apply { addProperty("to", contact); addProperty("code", code) })
                println("stand-in: recovery code for $contact is $code")
                Reply(200, message("999", "Código enviado"))
            }
        },
        "PUT /sm/security/passwordchangerequest/changePasswordWhithCode" to { r ->
            val contact = r.str("phoneCel")
            val user = userByContact(contact)
            val code = user?.get("recoveryCode")?.asString
            if (user == null || code == null || code != r.str("verificationCode")) {
                Reply(200, message("002", "El código no coincide"))
            } else {
                user.addProperty("password", r.str("password"))
                user.remove("recoveryCode")
                Reply(200, message("999", "Contraseña actualizada"))
            }
        },
        "DELETE /sm/comunication/notificationpush/removedevice" to { r ->
            val removed = table("devices").removeAll {
                val d = it.asJsonObject
                d.get("identificationDevice").asString == r.str("identificationDevice") && d.get("idUser").asString == r.str("idUser")
            }
            Reply(200, message(if (removed) "999" else "008", if (removed) "Dispositivo eliminado" else "Sin registros"))
        },
        // Time zone of the nearest known place to the coordinates given.
        "GET /api/Time/current/coordinate" to { r ->
            val lat = r.query["latitude"]?.toDoubleOrNull()
            val lng = r.query["longitude"]?.toDoubleOrNull()
            if (lat == null || lng == null) Reply(400, "\"latitude and longitude are required\"")
            else {
                val place = table("timeZones").map { it.asJsonObject }.minBy {
                    val dLat = it.get("latitude").asDouble - lat
                    val dLng = (it.get("longitude").asDouble - lng) * cos(Math.toRadians(lat))
                    sqrt(dLat * dLat + dLng * dLng)
                }
                val zone = java.time.ZoneId.of(place.get("timeZone").asString)
                val now = java.time.ZonedDateTime.now(zone)
                val o = JsonObject()
                o.addProperty("year", now.year.toString())
                o.addProperty("month", now.monthValue.toString())
                o.addProperty("day", now.dayOfMonth.toString())
                o.addProperty("hour", now.hour.toString())
                o.addProperty("minute", now.minute.toString())
                o.addProperty("seconds", now.second.toString())
                o.addProperty("dateTime", now.toLocalDateTime().toString())
                o.addProperty("date", now.toLocalDate().toString())
                o.addProperty("time", now.toLocalTime().withNano(0).toString())
                o.addProperty("timeZone", zone.id)
                o.addProperty("dayOfWeek", now.dayOfWeek.toString())
                o.addProperty("dstActive", zone.rules.isDaylightSavings(now.toInstant()).toString())
                Reply(200, o)
            }
        },
    )
}
