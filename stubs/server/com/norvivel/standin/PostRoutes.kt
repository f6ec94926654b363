/*
 * The communication server's routes (news posts: /communication/...), the main server's route that publishes a post to
 * its recipients (/sm/comunication/notification/sendnoticomuni) and the catalogs its recipient filters read. Tables
 * (seeded in data/posts.json): pstUsers (the communication users, synced from the app), pstCategories, pstPosts,
 * pstSends (who a post was sent to, by reference id), pstMoods, pstComments, pstReads (read receipts), alumnStatuses.
 */
package com.norvivel.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.util.UUID

private fun JsonObject.s(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

private fun JsonObject.strings(name: String): List<String> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { e -> e.takeIf { it.isJsonPrimitive }?.asString }
        ?.filter { it.isNotEmpty() } ?: emptyList()

/** The unit and count of the time since [iso], as the app's formatTimeAgoPosts reads them. */
private fun ago(iso: String): Pair<String, Long> {
    val minutes = Duration.between(runCatching { Instant.parse(iso) }.getOrDefault(Instant.now()), Instant.now()).toMinutes()
    return when {
        minutes < 1 -> "A few seconds ago" to 0L
        minutes < 60 -> "Min" to minutes
        minutes < 60 * 24 -> "Hour" to minutes / 60
        minutes < 60 * 24 * 7 -> "Day" to minutes / (60 * 24)
        minutes < 60 * 24 * 30 -> "Week" to minutes / (60 * 24 * 7)
        else -> "Month" to minutes / (60 * 24 * 30)
    }
}

internal fun StandInServer.postRoutes(): Map<String, (StandInServer.Request) -> StandInServer.Reply> {
    val com = "/communication"

    fun communicationUser(id: String): JsonObject =
        rows("pstUsers").firstOrNull { it.s("_id") == id }?.deepCopy()?.apply { remove("fireBaseToken") }
            ?: JsonObject().apply { addProperty("_id", id) }

    /** A stored post in the shape of the app's PostResponse: its author expanded, the time since it was made. */
    fun postOut(post: JsonObject): JsonObject {
        val out = post.deepCopy()
        out.add("user", communicationUser(post.s("user")))
        val (unit, count) = ago(post.s("createdAt"))
        out.addProperty("ago", unit)
        out.addProperty("time", count)
        return out
    }

    fun inCategories(post: JsonObject, categories: List<String>) = categories.isEmpty() || post.s("categoryId") in categories

    fun visible(post: JsonObject) = post.get("config")?.asJsonObject?.get("hide")?.asBoolean != true

    fun newest(list: List<JsonObject>) = list.sortedByDescending { it.s("createdAt") }

    // Every communication route but login asks for the token the communication login gave.
    fun authorized(route: (StandInServer.Request) -> StandInServer.Reply): (StandInServer.Request) -> StandInServer.Reply = { r ->
        if (userOf(r.token) == null) StandInServer.Reply(401, message("401", "Token inválido o vencido")) else route(r)
    }

    fun removeById(table: String, id: String): Boolean = table(table).removeAll { it.asJsonObject.s("_id") == id && id.isNotEmpty() }

    return mapOf(
        "POST $com/security/user/login" to { r ->
            val account = rows("users").firstOrNull { it.s("login") == r.str("login") && r.str("login").isNotEmpty() }
            if (account == null || account.s("password") != r.str("password")) {
                StandInServer.Reply(401, message("401", "Usuario o contraseña incorrectos"))
            } else {
                val record = JsonObject()
                record.addProperty("idUser", account.s("idUser"))
                record.addProperty("login", account.s("login"))
                record.addProperty("token", issueToken(account))
                StandInServer.Reply(200, records(record))
            }
        },
        // The app's user, kept (or first made) as a communication user; its id is the one the posts name.
        "PUT $com/security/user/sync" to authorized { r ->
            if (r.str("idUser").isEmpty() || r.str("idUser") == "null") {
                StandInServer.Reply(200, message("002", "El usuario no tiene identificador"))
            } else {
                val known = rows("pstUsers").firstOrNull { it.s("idUser") == r.str("idUser") }
                val user = known ?: create("pstUsers", JsonObject().apply { addProperty("_id", "pst-usr-" + UUID.randomUUID()) }, "_id")
                listOf("idUser", "name", "userType", "idReference", "avatar", "fireBaseToken").forEach { user.addProperty(it, r.str(it)) }
                StandInServer.Reply(200, message("999", "Usuario sincronizado", mapOf("id" to user.s("_id"))))
            }
        },
        "POST $com/post/category/find" to authorized { r ->
            val system = r.json.get("system")?.takeIf { !it.isJsonNull }?.asBoolean
            val active = r.json.get("active")?.takeIf { !it.isJsonNull }?.asBoolean
            StandInServer.Reply(200, records(rows("pstCategories").filter {
                (r.str("id").isEmpty() || it.s("_id") == r.str("id")) &&
                    (system == null || it.get("system").asBoolean == system) &&
                    (active == null || it.get("active").asBoolean == active)
            }))
        },
        // The categories of the posts sent to the reference (employee/teacher/alumn id).
        "POST $com/post/category/destinatary" to authorized { r ->
            val posts = rows("pstSends").filter { it.s("idReference") == r.str("idReference") }.map { it.s("post") }.toSet()
            val categories = rows("pstPosts").filter { it.s("_id") in posts }.map { it.s("categoryId") }.toSet()
            StandInServer.Reply(200, records(rows("pstCategories").filter { it.s("_id") in categories }))
        },
        // Timeline: the posts sent to the reference, newest first, in the categories asked for (all when none).
        "POST $com/post/postsend/find" to authorized { r ->
            val categories = r.json.strings("listCategory")
            val sends = rows("pstSends").filter { r.str("idReference").isEmpty() || it.s("idReference") == r.str("idReference") }
            val out = newest(sends).mapNotNull { send ->
                val post = rows("pstPosts").firstOrNull { it.s("_id") == send.s("post") } ?: return@mapNotNull null
                if (!visible(post) || !inCategories(post, categories)) return@mapNotNull null
                val (unit, count) = ago(send.s("createdAt"))
                JsonObject().apply { add("post", postOut(post)); addProperty("ago", unit); addProperty("time", count) }
            }
            StandInServer.Reply(200, records(out))
        },
        // My wall: the posts the communication user wrote.
        "POST $com/post/post/find" to authorized { r ->
            val categories = r.json.strings("listCategory")
            val posts = rows("pstPosts").filter {
                (r.str("user").isEmpty() || it.s("user") == r.str("user")) && (r.str("id").isEmpty() || it.s("_id") == r.str("id")) &&
                    inCategories(it, categories)
            }
            StandInServer.Reply(200, records(newest(posts).map { postOut(it) }))
        },
        "POST $com/post/post/confirm" to authorized { r ->
            val ids = r.json.strings("listId")
            val known = ids.filter { id -> rows("pstPosts").any { it.s("_id") == id } }
            known.forEach { id ->
                table("pstReads").add(JsonObject().apply { addProperty("post", id); addProperty("at", Instant.now().toString()) })
            }
            StandInServer.Reply(200, message(if (known.isEmpty()) "008" else "999", if (known.isEmpty()) "Sin registros" else "Lectura confirmada"))
        },
        // Counts of a post: id = the user when that user reacted, name = reactions, message = comments.
        "POST $com/post/post/count" to authorized { r ->
            val moods = rows("pstMoods").filter { it.s("post") == r.str("postId") }
            val comments = rows("pstComments").count { it.s("post") == r.str("postId") }
            val mine = moods.any { it.s("user") == r.str("userId") && r.str("userId").isNotEmpty() }
            val o = message("999", comments.toString())
            o.addProperty("id", if (mine) r.str("userId") else "")
            o.addProperty("name", moods.size.toString())
            StandInServer.Reply(200, o)
        },
        "DELETE $com/post/post/delete" to authorized { r ->
            val gone = removeById("pstPosts", r.str("id"))
            if (gone) table("pstSends").removeAll { it.asJsonObject.s("post") == r.str("id") }
            StandInServer.Reply(200, message(if (gone) "999" else "008", if (gone) "Publicación eliminada" else "Sin registros"))
        },
        "POST $com/post/commentary/find" to authorized { r ->
            val comments = rows("pstComments").filter { it.s("post") == r.str("postId") }.sortedBy { it.s("createdAt") }.map { c ->
                val out = c.deepCopy()
                out.add("user", communicationUser(c.s("user")))
                val (unit, count) = ago(c.s("createdAt"))
                out.addProperty("ago", unit)
                out.addProperty("time", count)
                out
            }
            StandInServer.Reply(200, records(comments))
        },
        "POST $com/post/commentary/create" to authorized { r ->
            val post = rows("pstPosts").firstOrNull { it.s("_id") == r.str("postId") }
            when {
                post == null -> StandInServer.Reply(200, message("008", "La publicación no existe"))
                post.get("config")?.asJsonObject?.get("comment")?.asBoolean != true ->
                    StandInServer.Reply(200, message("002", "La publicación no admite comentarios"))
                r.str("commentary").isBlank() -> StandInServer.Reply(200, message("002", "El comentario está vacío"))
                else -> {
                    val c = create("pstComments", JsonObject().apply {
                        addProperty("_id", "pst-com-" + UUID.randomUUID())
                        addProperty("post", r.str("postId"))
                        addProperty("user", r.str("userId"))
                        addProperty("commentary", r.str("commentary"))
                        addProperty("createdAt", Instant.now().toString())
                    }, "_id")
                    StandInServer.Reply(200, message("999", "Comentario publicado", mapOf("id" to c.s("_id"))))
                }
            }
        },
        "DELETE $com/post/commentary/delete" to authorized { r ->
            val gone = removeById("pstComments", r.str("id"))
            StandInServer.Reply(200, message(if (gone) "999" else "008", if (gone) "Comentario eliminado" else "Sin registros"))
        },
        // A reaction is a toggle: setting it again takes it back.
        "POST $com/post/mood/setmood" to authorized { r ->
            if (rows("pstPosts").none { it.s("_id") == r.str("postId") } || r.str("userId").isEmpty()) {
                StandInServer.Reply(200, message("008", "La publicación no existe"))
            } else {
                val moods = table("pstMoods")
                val removed = moods.removeAll { it.asJsonObject.s("post") == r.str("postId") && it.asJsonObject.s("user") == r.str("userId") }
                if (!removed) create("pstMoods", JsonObject().apply {
                    addProperty("post", r.str("postId")); addProperty("user", r.str("userId"))
                }, "_id")
                StandInServer.Reply(200, message("999", if (removed) "Reacción retirada" else "Reacción registrada"))
            }
        },
        "POST $com/post/mood/find" to authorized { r ->
            val moods = rows("pstMoods").filter { it.s("post") == r.str("idPost") }
                .map { JsonObject().apply { add("user", communicationUser(it.s("user"))) } }
            StandInServer.Reply(200, records(moods))
        },
        // The catalogs the post's recipient filters offer (PostAddActitivity): campuses, student statuses, and the
        // students that the chosen filters narrow to.
        "POST /sm/academic/campus/find" to { r ->
            val campus = rows("campus").map { c -> c.deepCopy().apply { addProperty("nameCampus", c.s("name")) } }
            StandInServer.Reply(200, records(campus))
        },
        "POST /sm/alumn/statusalumn/find" to { r -> StandInServer.Reply(200, records(rows("alumnStatuses"))) },
        // Each list names the ids one field may take; a student row without that field is not narrowed by it.
        "POST /sm/alumn/alumn/findalumnbyfilter" to { r ->
            val fields = mapOf(
                "listCampus" to "idCampus", "listAcademicDegree" to "idAcademicDegree", "listPeriod" to "idPeriod",
                "listStatusAlumn" to "idStatusAlumn", "listSchoolCycle" to "idSchoolCycle",
                "listSchoolGrade" to "idSchoolGrade", "listAcademicGroup" to "idAcademicGroup"
            )
            val out = rows("alumns").filter { row ->
                fields.all { (list, key) -> r.json.strings(list).let { it.isEmpty() || row.get(key) == null || row.s(key) in it } }
            }
            StandInServer.Reply(200, records(out))
        },
        // Publishes a post to the recipients that the filters name (by type: employees or alumns, narrowed by the
        // filter fields the rows have).
        "POST /sm/comunication/notification/sendnoticomuni" to { r ->
            val post = r.json.get("post")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val recipients = r.json.get("recipients")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val filters = recipients.get("listFilters")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
            val types = filters.filter { it.s("field").endsWith("Type") }.map { it.s("value") }
            when {
                userOf(r.token) == null -> StandInServer.Reply(401, message("401", "Token inválido o vencido"))
                post.s("post").isBlank() -> StandInServer.Reply(200, message("002", "La publicación no tiene mensaje"))
                types.isEmpty() -> StandInServer.Reply(200, message("002", "La publicación no tiene destinatarios"))
                else -> {
                    fun files(name: String) = JsonArray().apply {
                        post.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { f ->
                            val file = f.asJsonObject
                            val id = "pst-file-" + UUID.randomUUID()
                            add(JsonObject().apply {
                                addProperty("_id", id)
                                addProperty("url", storeFile("$com/files/$id.${file.s("type")}", file.s("file")) + "?dl=0")
                                addProperty("mimeType", if (name == "media") "image/${file.s("type")}" else "application/${file.s("type")}")
                            })
                        }
                    }
                    val stored = create("pstPosts", JsonObject().apply {
                        addProperty("_id", "pst-post-" + UUID.randomUUID())
                        addProperty("user", post.s("userId"))
                        addProperty("post", post.s("post"))
                        addProperty("categoryId", post.s("categoryId"))
                        add("media", files("media"))
                        add("attach", files("attach"))
                        addProperty("addMedia", post.get("addMedia")?.asBoolean ?: false)
                        add("config", JsonObject().apply {
                            addProperty("hide", false)
                            addProperty("comment", post.get("config")?.asJsonObject?.get("comment")?.asBoolean ?: false)
                            addProperty("moderator", post.get("config")?.asJsonObject?.get("moderator")?.asBoolean ?: false)
                        })
                        add("recipients", recipients)
                        addProperty("createdAt", Instant.now().toString())
                    }, "_id")
                    // Each filter field narrows the rows that have it; several values of one field add up.
                    val narrow = filters.filter { !it.s("field").endsWith("Type") }.groupBy({ it.s("field") }, { it.s("value") })
                    fun matches(row: JsonObject) = narrow.all { (field, values) ->
                        val key = field.replaceFirstChar { it.lowercase() }
                        row.get(key) == null || row.s(key) in values
                    }
                    val people = mutableListOf<Pair<String, String>>()
                    if (types.any { it.startsWith("Employee") })
                        rows("employees").filter(::matches).forEach { people += it.s("idEmployee") to "EMPLOYEE" }
                    if (types.any { it.startsWith("Alumn") })
                        rows("alumns").filter(::matches).forEach { people += it.s("idAlumn") to "ALUMN" }
                    people.forEach { (id, type) ->
                        table("pstSends").add(JsonObject().apply {
                            addProperty("post", stored.s("_id")); addProperty("idReference", id); addProperty("userType", type)
                            addProperty("createdAt", stored.s("createdAt"))
                        })
                    }
                    StandInServer.Reply(200, message("999", "Publicación enviada", mapOf("id" to stored.s("_id"))))
                }
            }
        },
    )
}
