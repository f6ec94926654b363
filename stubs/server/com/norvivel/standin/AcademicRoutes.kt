/*
 * The academic part of the stand-in: a teacher's classes (teacher-teaches) with their units (weighings), students and
 * academic charges, unit grades by criteria, the study program's rules, extraordinary exams, observations and the
 * formative fields. Seed: stubs/server/data/academic.json. Each find filters the stored rows by what the app sends;
 * the relations the app asks for are joined from the other tables.
 */
package com.norvivel.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Reads a member as a string. A member that is absent or JSON null gives the empty string, so the
 * id comparisons in this file match against "" and never against null.
 */
private fun JsonObject.s(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

/**
 * Copies the list into a new Gson JsonArray, keeping its order.
 */
private fun <T : JsonElement> List<T>.array(): JsonArray = JsonArray().also { a -> forEach { a.add(it) } }

/**
 * Finds an evaluation criterion by id and returns a deep copy, so that attaching it to a reply
 * cannot change the stored row. An unknown id gives JsonNull.
 */
private fun StandInServer.criteria(id: String): JsonElement =
    rows("evaluationCriteria").firstOrNull { it.s("idEvaluationCriteria") == id }?.deepCopy() ?: JsonNull.INSTANCE

/** A weighing with each line's evaluation criterion joined. */
private fun StandInServer.weighing(row: JsonObject): JsonObject = row.deepCopy().also { w ->
    w.getAsJsonArray("listWeighingLine")?.forEach { l -> l.asJsonObject.add("evaluationCriteria", criteria(l.asJsonObject.s("evaluationCriteriaId"))) }
}

/**
 * Gives the units of class tt sorted by ascending unity. Later code depends on this order:
 * teacherTeaches takes the first unfinished unit, and finishunit uses lastOrNull to get the
 * nearest earlier unit. The routes below update these rows in place.
 */
private fun StandInServer.weighingsOf(tt: String): List<JsonObject> =
    rows("weighings").filter { it.s("idTeacherTeaches") == tt }.sortedBy { it.get("unity").asInt }

/**
 * Gives a deep copy of the study program named by the class's studyProgramId, or JsonNull when
 * there is none.
 */
private fun StandInServer.studyProgramOf(tt: JsonObject): JsonElement =
    rows("studyPrograms").firstOrNull { it.s("idStudyProgram") == tt.s("studyProgramId") }?.deepCopy() ?: JsonNull.INSTANCE

/** A teacher-teaches with its study program and weighings joined. */
private fun StandInServer.teacherTeaches(row: JsonObject): JsonObject = row.deepCopy().also {
    it.add("studyProgram", studyProgramOf(row))
    // Joins every unit of the class, in unity order, with the criteria of each of its lines.
    it.add("listWeighing", weighingsOf(row.s("idTeacherTeaches")).map { w -> weighing(w) }.array())
    // Sets weighingId to the id of the lowest-numbered unit that has no dateFinish, which is the
    // current unit. For example, with units 1 and 2 finished and unit 3 open, this is unit 3's id.
    // When every unit is finished, or the class has no units, it is "".
    it.addProperty("weighingId", weighingsOf(row.s("idTeacherTeaches")).firstOrNull { w -> w.s("dateFinish").isEmpty() }?.s("idWeighing") ?: "")
}

/**
 * Gives the stored grade rows of one academic charge, both ordinary and extraordinary.
 */
private fun StandInServer.gradesOf(charge: String): List<JsonObject> = rows("subjectGrades").filter { it.s("academicChargeId") == charge }

private fun StandInServer.chargesOf(tt: String): List<JsonObject> = rows("academicCharges").filter { it.s("teacherTeachesId") == tt }

/**
 * Gives a copy of the charge with copies of its grades and its class. The class in turn brings its
 * study program and units, so a reply nests student → charge → class → units → criteria.
 */
private fun StandInServer.charge(row: JsonObject): JsonObject = row.deepCopy().also {
    it.add("listSubjectGrade", gradesOf(row.s("idAcademicCharge")).map { g -> g.deepCopy() }.array())
    val tt = rows("teacherTeaches").firstOrNull { t -> t.s("idTeacherTeaches") == row.s("teacherTeachesId") }
    // A charge whose teacherTeachesId matches no class gets JsonNull here.
    it.add("teacherTeaches", tt?.let { t -> teacherTeaches(t) } ?: JsonNull.INSTANCE)
}

/** The students with an academic charge in class [tt], each with that charge and its grades. */
private fun StandInServer.studentsOf(tt: String): List<JsonObject> = chargesOf(tt).mapNotNull { ch ->
    rows("alumns").firstOrNull { it.s("idAlumn") == ch.s("alumnId") }?.deepCopy()?.also {
        // Gives each student copy only the charge for this class, as a one-element list; the
        // routes below read it at index 0. A charge whose alumnId matches no student row is
        // dropped by mapNotNull.
        it.add("listAcademicCharge", JsonArray().apply { add(charge(ch)) })
    }
}

/**
 * Gives null when the class is not found or has no study program, because JsonNull fails the cast.
 */
private fun StandInServer.studyProgramOfClass(tt: String): JsonObject? =
    rows("teacherTeaches").firstOrNull { it.s("idTeacherTeaches") == tt }?.let { studyProgramOf(it) as? JsonObject }

/** The ordinary average of a charge: the mean of its units' grades, when every unit of the class has one. */
private fun StandInServer.ordinaryAverage(charge: JsonObject): Float? {
    val units = weighingsOf(charge.s("teacherTeachesId")).map { it.get("unity").asInt }
    // Keeps only ordinary grades. A grade without an isExtraordinary member counts as ordinary.
    val grades = gradesOf(charge.s("idAcademicCharge")).filter { !(it.get("isExtraordinary")?.asBoolean ?: false) }
    // There is no average until every unit of the class has an ordinary grade. For example, with
    // units 1, 2 and 3 and grades only for 1 and 3, this returns null. A class with no units also
    // gives null.
    if (units.isEmpty() || units.any { u -> grades.none { it.get("unity").asInt == u } }) return null
    // Averages the grades of the class's units. For example, 7, 5 and 6 give 6.0.
    return grades.filter { it.get("unity").asInt in units }.map { it.get("subjectGrade").asFloat }.average().toFloat()
}

/**
 * Gives the extraordinary grades in opportunity order. For these grades, unity holds the
 * opportunity number given when the exam was recorded, so the last element is the latest attempt.
 */
private fun StandInServer.extraordinaries(charge: JsonObject): List<JsonObject> =
    gradesOf(charge.s("idAcademicCharge")).filter { it.get("isExtraordinary")?.asBoolean ?: false }.sortedBy { it.get("unity").asInt }

/**
 * Keeps the yyyy-MM-dd part of a stored date-time, such as the values ending in T00:00:00 written
 * below. Text shorter than 10 characters gives null.
 */
private fun date(text: String): LocalDate? = text.takeIf { it.length >= 10 }?.let { LocalDate.parse(it.substring(0, 10)) }

/**
 * This format is used only in the text of the capture-period refusal.
 */
private val dmy = DateTimeFormatter.ofPattern("dd/MM/yyyy")

/** Refusal when today is outside the unit's capture period, as the school's server names it (Name "CaptureDate"). */
private fun StandInServer.captureClosed(tt: String, unity: Int): StandInServer.Reply? {
    // Refusals come back as status 200 with a message code. A unit number the class does not have
    // gives "008".
    val w = weighingsOf(tt).firstOrNull { it.get("unity").asInt == unity } ?: return StandInServer.Reply(200, message("008", "La unidad no existe"))
    val from = date(w.s("captureStartDate"))
    val to = date(w.s("captureEndDate"))
    val today = LocalDate.now()
    // A missing bound leaves that side open. Both bounds are inclusive, so capture is allowed on
    // the start day and on the end day.
    if ((from != null && today.isBefore(from)) || (to != null && today.isAfter(to))) {
        return StandInServer.Reply(200, message("011", "Periodo de captura cerrado", mapOf("name" to "CaptureDate",
            "description" to "Capture is only allowed between ${from?.format(dmy)} and ${to?.format(dmy)}")))
    }
    // A finished unit is refused even while its capture period is still open.
    if (w.s("dateFinish").isNotEmpty()) return StandInServer.Reply(200, message("017", "La unidad está finalizada"))
    // Returning null means the action may go ahead. Callers chain this with ?: so that a non-null
    // refusal is returned unchanged.
    return null
}

/**
 * Builds grade lines from the lines in the request. Each line gets a fresh random id, is linked to
 * gradeId, and takes its criterion's description and the unit's percentage for that criterion. The
 * value fields are copied exactly as sent.
 */
private fun StandInServer.lines(request: JsonArray?, tt: String, unity: Int, gradeId: String): JsonArray = JsonArray().also { out ->
    val weights = weighingsOf(tt).firstOrNull { it.get("unity").asInt == unity }?.getAsJsonArray("listWeighingLine")?.map { it.asJsonObject }.orEmpty()
    // A request with no lines gives an empty array.
    request?.forEach { e ->
        val l = e.asJsonObject
        out.add(JsonObject().apply {
            addProperty("idSubjectGradeLine", java.util.UUID.randomUUID().toString())
            addProperty("subjectGradeId", gradeId)
            addProperty("evaluationCriteriaId", l.s("idEvaluationCriteria"))
            add("description", (criteria(l.s("idEvaluationCriteria")) as? JsonObject)?.get("description") ?: JsonNull.INSTANCE)
            addProperty("unity", unity)
            // Lines written through this helper always have captureAdmin set to false.
            addProperty("captureAdmin", false)
            add("percentage", weights.firstOrNull { it.s("evaluationCriteriaId") == l.s("idEvaluationCriteria") }?.get("percentage") ?: JsonNull.INSTANCE)
            add("value", l.get("value"))
            add("subjectGradeReal", l.get("subjectGradeReal"))
            add("subjectGradeRealBeforeRound", l.get("subjectGradeRealBeforeRound"))
        })
    }
}

/**
 * Success uses message code "999". Every reply here, refusals included, has HTTP status 200, so
 * only the message code tells the outcome.
 */
private fun StandInServer.ok(text: String = "OK") = StandInServer.Reply(200, message("999", text))

private fun StandInServer.refused(code: String, text: String) = StandInServer.Reply(200, message(code, text))

/**
 * Maps "METHOD path" keys to handlers.
 */
internal fun StandInServer.academicRoutes(): Map<String, (StandInServer.Request) -> StandInServer.Reply> = mapOf(
    "POST /sm/academic/teacherteaches/find" to { r ->
        val mine = find("teacherTeaches", JsonObject().apply { addProperty("teacherId", r.str("teacherId")) })
        // Filters classes only by teacherId, then expands each one with its study program and
        // units.
        StandInServer.Reply(200, records(mine.map { teacherTeaches(it) }))
    },
    "PUT /sm/academic/teacherteaches/startteacherteaches" to { r ->
        val ids = r.json.getAsJsonArray("idTeacherTeaches")?.map { it.asString }.orEmpty()
        // Ids that are not found are ignored. Only when none of the ids is found is the request
        // refused with "008".
        val found = rows("teacherTeaches").filter { it.s("idTeacherTeaches") in ids }
        when {
            found.isEmpty() -> refused("008", "Sin registros")
            // Refuses the whole request if any listed class is running, that is, initiated and not
            // finished. Otherwise every listed class is set to initiated and not finished, so a
            // class that was finished can be started again.
            found.any { it.get("initiated").asBoolean && !it.get("finished").asBoolean } -> refused("016", "La clase ya está iniciada")
            else -> { found.forEach { it.addProperty("initiated", true); it.addProperty("finished", false) }; ok("Clase iniciada") }
        }
    },
    "PUT /sm/academic/teacherteaches/finishteacherteaches" to { r ->
        val tt = rows("teacherTeaches").firstOrNull { it.s("idTeacherTeaches") == r.str("idTeacherTeaches") }
        when {
            tt == null -> refused("008", "Sin registros")
            // A class can be finished only while it is running.
            !tt.get("initiated").asBoolean || tt.get("finished").asBoolean -> refused("016", "La clase no está iniciada")
            else -> { tt.addProperty("finished", true); ok("Clase finalizada") }
        }
    },
    "POST /sm/alumn/alumnteacherteaches/find" to { r ->
        StandInServer.Reply(200, records(studentsOf(r.str("idTeacherTeaches"))))
    },
    // Students of the class whose ordinary average fails and who still have an opportunity left (none approved).
    "POST /sm/alumn/alumnteacherteaches/findextraordinary" to { r ->
        val sp = studyProgramOfClass(r.str("idTeacherTeaches"))
        // The pass mark is the study program's minRating. It defaults to 6 when the class, the
        // program or the field is missing.
        val min = sp?.get("minRating")?.asFloat ?: 6f
        // Keeps only students whose complete ordinary average is below the pass mark. For example,
        // with a pass mark of 6, an average of 5.5 is kept. Students with a missing unit grade
        // have a null average and are left out.
        val out = studentsOf(r.str("idTeacherTeaches")).filter { a ->
            val ch = a.getAsJsonArray("listAcademicCharge")[0].asJsonObject
            val avg = ordinaryAverage(ch)
            avg != null && avg < min
        }
        // A candidate who already took an extraordinary exam comes with its latest grade and opportunity.
        out.forEach { a ->
            val ch = a.getAsJsonArray("listAcademicCharge")[0].asJsonObject
            // Candidates with no extraordinary grade get no alumnQualExtraOrOrdinary member at
            // all.
            extraordinaries(ch).lastOrNull()?.let { e ->
                a.add("alumnQualExtraOrOrdinary", JsonArray().apply { add(JsonObject().apply {
                    addProperty("idTeacherTeaches", ch.s("teacherTeachesId"))
                    addProperty("idAcademicCharge", ch.s("idAcademicCharge"))
                    addProperty("isExtraordinary", true)
                    addProperty("oportunity", e.get("unity").asInt)
                    addProperty("finalSubjectGrade", e.get("subjectGrade").asFloat)
                }) })
            }
        }
        StandInServer.Reply(200, records(out))
    },
    "POST /sm/alumn/alumnteacherteaches/findalumnqualextraorordinary" to { r ->
        val sp = studyProgramOfClass(r.str("teacherTeachesId"))
        val min = sp?.get("minRating")?.asFloat ?: 6f
        // Every student of the class gets exactly one qualification entry.
        val out = studentsOf(r.str("teacherTeachesId")).map { a ->
            val ch = a.getAsJsonArray("listAcademicCharge")[0].asJsonObject
            val avg = ordinaryAverage(ch)
            val ext = extraordinaries(ch)
            val q = JsonObject().apply {
                addProperty("idTeacherTeaches", ch.s("teacherTeachesId"))
                addProperty("idAcademicCharge", ch.s("idAcademicCharge"))
                // The entry is extraordinary only when the average fails and at least one exam
                // exists; it then takes the latest exam. For example, an average of 5 with exams
                // of 4 (opportunity 1) and 7 (opportunity 2) gives opportunity 2 and grade 7. An
                // average of 8 gives false, 0 and 8.
                if (avg != null && avg < min && ext.isNotEmpty()) {
                    addProperty("isExtraordinary", true)
                    addProperty("oportunity", ext.last().get("unity").asInt)
                    addProperty("finalSubjectGrade", ext.last().get("subjectGrade").asFloat)
                } else {
                    addProperty("isExtraordinary", false)
                    addProperty("oportunity", 0)
                    // A student without a complete average gets 0.
                    addProperty("finalSubjectGrade", avg ?: 0f)
                }
            }
            a.add("alumnQualExtraOrOrdinary", JsonArray().apply { add(q) })
            a
        }
        StandInServer.Reply(200, records(out))
    },
    "POST /sm/academic/weighing/find" to { r ->
        StandInServer.Reply(200, records(find("weighings", r.json).map { weighing(it) }))
    },
    // Finishing a unit: its dates are set; the previous unit must be finished first.
    "POST /sm/academic/subjectgrade/finishunit" to { r ->
        val units = weighingsOf(r.str("idTeacherTeaches"))
        // A missing unitRequest becomes 0. This matches no unit unless the class has a unit
        // numbered 0.
        val unity = r.json.get("unitRequest")?.asInt ?: 0
        val w = units.firstOrNull { it.get("unity").asInt == unity }
        // Because the units are sorted, this is the closest earlier unit. For example, finishing
        // unit 3 checks only unit 2. The first unit has no earlier unit, so it needs only the
        // dates.
        val previous = units.lastOrNull { it.get("unity").asInt < unity }
        when {
            w == null -> refused("008", "La unidad no existe")
            previous != null && previous.s("dateFinish").isEmpty() -> refused("017", "La unidad anterior no está finalizada")
            r.str("startDate").isEmpty() || r.str("endDate").isEmpty() -> refused("003", "Indique el periodo de la unidad")
            else -> {
                // Stores only the date part, at midnight. This overwrites any dateInit set earlier
                // by updatedateinit.
                w.addProperty("dateInit", r.str("startDate").substring(0, 10) + "T00:00:00")
                // Once dateFinish is set, captureClosed refuses the unit with "017", and
                // teacherTeaches moves weighingId on to the next open unit.
                w.addProperty("dateFinish", r.str("endDate").substring(0, 10) + "T00:00:00")
                ok("Unidad finalizada")
            }
        }
    },
    "PUT /sm/academic/weighing/updatedateinit" to { r ->
        val w = rows("weighings").firstOrNull { it.s("idWeighing") == r.str("idWeighing") && it.s("idTeacherTeaches") == r.str("idTeacherTeaches") }
        when {
            w == null -> refused("008", "Sin registros")
            // A unit can be started only once; starting it stores today at midnight.
            w.s("dateInit").isNotEmpty() -> refused("016", "La unidad ya está iniciada")
            else -> { w.addProperty("dateInit", LocalDate.now().toString() + "T00:00:00"); ok("Unidad iniciada") }
        }
    },
    "POST /sm/academic/subjectgrade/find" to { r ->
        val f = r.json.deepCopy().apply { remove("subjectGrade"); remove("isExtraordinary") }
        // subjectGrade and isExtraordinary are removed from the filter so that find does not match
        // on them. An absent or null flag applies no filter. A true or false flag keeps only
        // matching grades, and a row without the flag counts as false.
        val ext = r.json.get("isExtraordinary")?.takeIf { !it.isJsonNull }?.asBoolean
        val out = find("subjectGrades", f).filter { ext == null || (it.get("isExtraordinary")?.asBoolean ?: false) == ext }
        StandInServer.Reply(200, records(out.map { it.deepCopy() }))
    },
    "POST /sm/academic/subjectgrade/capture" to { r ->
        val tt = r.str("teacherTeachesId")
        val unity = r.json.get("unity")?.asInt ?: 0
        // When capture is closed, that refusal is the reply.
        captureClosed(tt, unity) ?: run {
            val list = r.json.getAsJsonArray("listAlumnSubjectGrade") ?: JsonArray()
            // Checks every student before anything is written, so any refusal leaves the whole
            // batch unstored. The first refusal found is the reply. A student is refused when they
            // have no charge in the class or already have an ordinary grade for the unit.
            val refusal = list.map { it.asJsonObject }.firstNotNullOfOrNull { a ->
                val ch = chargesOf(tt).firstOrNull { it.s("alumnId") == a.s("alumnId") }
                when {
                    ch == null -> refused("008", "El alumno no tiene carga en la clase")
                    gradesOf(ch.s("idAcademicCharge")).any { it.get("unity").asInt == unity && !(it.get("isExtraordinary")?.asBoolean ?: false) } ->
                        refused("016", "Ya existe una calificación para la unidad")
                    else -> null
                }
            }
            refusal ?: run {
                list.map { it.asJsonObject }.forEach { a ->
                    val ch = chargesOf(tt).first { it.s("alumnId") == a.s("alumnId") }
                    // The same id is passed to lines, so each line's subjectGradeId points to this
                    // grade.
                    val id = java.util.UUID.randomUUID().toString()
                    create("subjectGrades", JsonObject().apply {
                        addProperty("idSubjectGrade", id)
                        addProperty("academicChargeId", ch.s("idAcademicCharge"))
                        addProperty("alumnId", a.s("alumnId"))
                        addProperty("teacherTeachesId", tt)
                        addProperty("unity", unity)
                        add("subjectGrade", a.get("subjectGrade"))
                        add("subjectGradeBeforeRound", a.get("subjectGradeBeforeRound"))
                        addProperty("isExtraordinary", false)
                        addProperty("missingCapture", false)
                        addProperty("isComplete", true)
                        // The capture time is local time without fractional seconds.
                        addProperty("date", LocalDateTime.now().withNano(0).toString())
                        add("listSubjectGradeLine", lines(a.getAsJsonArray("listSubjectGradeLine"), tt, unity, id))
                    }, "idSubjectGrade")
                }
                ok("Calificación guardada")
            }
        }
    },
    "PUT /sm/academic/subjectgrade/updateweighing" to { r ->
        val g = rows("subjectGrades").firstOrNull { it.s("idSubjectGrade") == r.str("idSubjectGrade") }
        // Edits follow the capture period and finish state of the grade's own unit, just as
        // capture does.
        if (g == null) refused("008", "Sin registros")
        else captureClosed(g.s("teacherTeachesId"), g.get("unity").asInt) ?: run {
            val unity = g.get("unity").asInt
            g.add("subjectGrade", r.json.get("subjectGrade"))
            g.add("subjectGradeBeforeRound", r.json.get("subjectGradeBeforeRound"))
            // Lines for the criteria sent in the request are built new, with fresh ids.
            val changed = lines(r.json.getAsJsonArray("listSubjectGradeLine"), g.s("teacherTeachesId"), unity, g.s("idSubjectGrade"))
            // Stored lines are kept only for criteria not sent, so each sent criterion replaces
            // its old line. For example, stored lines A, B and C with B sent give A, C and a new
            // B.
            val kept = g.getAsJsonArray("listSubjectGradeLine").filter { old ->
                changed.none { it.asJsonObject.s("evaluationCriteriaId") == old.asJsonObject.s("evaluationCriteriaId") }
            }
            g.add("listSubjectGradeLine", (kept + changed).array())
            ok("Calificación actualizada")
        }
    },
    "DELETE /sm/academic/subjectgrade/delete" to { r ->
        val g = rows("subjectGrades").firstOrNull { it.s("idSubjectGrade") == r.str("idSubjectGrade") }
        if (g == null) refused("008", "Sin registros")
        else captureClosed(g.s("teacherTeachesId"), g.get("unity").asInt) ?: run {
            // The grade's lines are nested inside it, so they are removed with it.
            table("subjectGrades").remove(g)
            ok("Calificación eliminada")
        }
    },
    // An extraordinary exam: one grade an opportunity, while the study program allows more and the subject is not passed.
    "POST /sm/academic/subjectgrade/extraordinary" to { r ->
        val ch = rows("academicCharges").firstOrNull { it.s("idAcademicCharge") == r.str("academicChargeId") && it.s("alumnId") == r.str("alumnId") && it.s("teacherTeachesId") == r.str("teacherTeachesId") }
        val sp = studyProgramOfClass(r.str("teacherTeachesId"))
        // Counts the extraordinary exams already recorded for this charge.
        val taken = ch?.let { extraordinaries(it) }.orEmpty()
        when {
            ch == null -> refused("008", "El alumno no tiene carga en la clase")
            // A missing or null isAproved counts as not approved.
            ch.get("isAproved")?.takeIf { !it.isJsonNull }?.asBoolean == true -> refused("016", "La materia ya está aprobada")
            // The allowance is the study program's extraordinary count. With no program or field
            // it is 0, so every request is refused. For example, an allowance of 2 with one exam
            // taken lets this exam through as opportunity 2.
            taken.size >= (sp?.get("extraordinary")?.asInt ?: 0) -> refused("016", "No quedan oportunidades")
            r.str("date").length < 10 -> refused("003", "Indique la fecha")
            else -> {
                create("subjectGrades", JsonObject().apply {
                    addProperty("academicChargeId", ch.s("idAcademicCharge"))
                    addProperty("alumnId", ch.s("alumnId"))
                    addProperty("teacherTeachesId", ch.s("teacherTeachesId"))
                    // The opportunity number is one past the exams already taken.
                    addProperty("unity", taken.size + 1)
                    add("subjectGrade", r.json.get("subjectGrade"))
                    // The grade before rounding is stored equal to the grade itself.
                    add("subjectGradeBeforeRound", r.json.get("subjectGrade"))
                    addProperty("isExtraordinary", true)
                    addProperty("missingCapture", false)
                    addProperty("isComplete", true)
                    addProperty("date", r.str("date").substring(0, 10) + "T00:00:00")
                    add("listSubjectGradeLine", JsonArray())
                }, "idSubjectGrade")
                // Approval is set from this grade alone. For example, with a pass mark of 6, a
                // grade of 6 approves.
                ch.addProperty("isAproved", r.json.get("subjectGrade").asFloat >= (sp?.get("minRating")?.asFloat ?: 6f))
                ok("Calificación guardada")
            }
        }
    },
    "PUT /sm/academic/subjectgrade/updateextraordinary" to { r ->
        val g = rows("subjectGrades").firstOrNull { it.s("idSubjectGrade") == r.str("idSubjectGrade") && it.get("isExtraordinary")?.asBoolean == true }
        when {
            g == null -> refused("008", "Sin registros")
            r.str("date").length < 10 -> refused("003", "Indique la fecha")
            else -> {
                g.add("subjectGrade", r.json.get("subjectGrade"))
                g.addProperty("date", r.str("date").substring(0, 10) + "T00:00:00")
                val ch = rows("academicCharges").first { it.s("idAcademicCharge") == g.s("academicChargeId") }
                val min = studyProgramOfClass(ch.s("teacherTeachesId"))?.get("minRating")?.asFloat ?: 6f
                // Approval is recomputed over all extraordinary grades of the charge, so lowering
                // a grade can remove it. For example, with grades 5 and 7 and a pass mark of 6,
                // changing 7 to 5 sets approval to false.
                ch.addProperty("isAproved", extraordinaries(ch).any { it.get("subjectGrade").asFloat >= min })
                ok("Calificación actualizada")
            }
        }
    },
    "POST /sm/academic/evaluationcriteria/find" to { r ->
        StandInServer.Reply(200, records(find("evaluationCriteria", r.json)))
    },
    // New criteria for a unit: the weights must add to 100; when the unit already has grades the school asks to
    // confirm (code 059) and, once confirmed, deletes them.
    "PUT /sm/academic/weighing/add" to { r ->
        val w = rows("weighings").firstOrNull { it.s("idWeighing") == r.str("idWeighing") }
        val list = r.json.getAsJsonArray("listWeighingLine")?.map { it.asJsonObject }.orEmpty()
        // True when the unit already has at least one ordinary grade in its class. It is false
        // when the weighing is not found.
        val graded = w?.let { rows("subjectGrades").any { g -> g.s("teacherTeachesId") == it.s("idTeacherTeaches") && g.get("unity").asInt == it.get("unity").asInt && !(g.get("isExtraordinary")?.asBoolean ?: false) } } ?: false
        when {
            w == null -> refused("008", "Sin registros")
            // The percentages must add to 100 within 0.01, and an empty list is refused. For
            // example, 33.33 + 33.33 + 33.34 passes.
            list.isEmpty() || Math.abs(list.sumOf { it.get("percentage").asDouble } - 100.0) > 0.01 -> refused("013", "Los porcentajes deben sumar 100")
            // Sending the request again with deleteSubjectGrade set to true confirms the change.
            graded && !(r.json.get("deleteSubjectGrade")?.asBoolean ?: false) -> refused("059", "La unidad ya tiene calificaciones")
            else -> {
                // Deletes every ordinary grade of this unit in its class; extraordinary grades
                // stay.
                if (graded) table("subjectGrades").removeAll { g -> g.asJsonObject.let { it.s("teacherTeachesId") == w.s("idTeacherTeaches") && it.get("unity").asInt == w.get("unity").asInt && !(it.get("isExtraordinary")?.asBoolean ?: false) } }
                // Replaces all lines of the unit. The new lines hold only ids and percentages,
                // because weighing() joins the criteria when the unit is read.
                w.add("listWeighingLine", list.map { l -> JsonObject().apply {
                    addProperty("weighingId", w.s("idWeighing"))
                    addProperty("evaluationCriteriaId", l.s("idEvaluationCriteria"))
                    add("percentage", l.get("percentage"))
                } }.array())
                ok("Criterios guardados")
            }
        }
    },
    "POST /sm/academic/captureobservationunity/findcaptureobservationunity" to { r ->
        StandInServer.Reply(200, records(find("captureObservationUnity", r.json)))
    },
    "POST /sm/academic/captureobservationunity/captureobservationunity" to { r -> observeUnity(listOf(r.json)) },
    "POST /sm/academic/captureobservationunity/massivecaptureobservationunity" to { r ->
        observeUnity(r.json.getAsJsonArray("listMassiveCaptureObservationUnity")?.map { it.asJsonObject }.orEmpty())
    },
    // The students of a class, each with their formative-field observations in it.
    "POST /sm/alumn/alumnteacherteaches/findalumnfieldformative" to { r ->
        val tt = r.str("idTeacherTeaches")
        // The observations are added to the copies returned by studentsOf, so the stored student
        // rows do not change.
        StandInServer.Reply(200, records(studentsOf(tt).onEach { a ->
            a.add("lisFieldFormativeObservation", rows("fieldFormativeObservations").filter { it.s("alumnId") == a.s("idAlumn") && it.s("teacherTeachesId") == tt }.map { it.deepCopy() }.array())
        }))
    },
    "POST /sm/academic/fieldformativeobservation/find" to { r ->
        StandInServer.Reply(200, records(find("fieldFormativeObservations", r.json)))
    },
    // One observation a student, class, formative field and capture number.
    "POST /sm/academic/fieldformativeobservation/create" to { r ->
        when {
            // Refused when a key is missing, captureNumber is not positive, observations is blank
            // or alumnId is empty.
            formativeKeysMissing(r.json) || r.str("alumnId").isEmpty() -> refused("003", "Faltan datos de la observación")
            // Only one observation may exist for each student, class, formative field, academic
            // setting and capture number.
            formative(r.json, r.str("alumnId")) != null -> refused("016", "La observación ya existe")
            else -> { create("fieldFormativeObservations", formativeRow(r.json, r.str("alumnId")), "idFieldFormativeObservation"); ok("Observación guardada") }
        }
    },
    "PUT /sm/academic/fieldformativeobservation/update" to { r ->
        val o = rows("fieldFormativeObservations").firstOrNull { it.s("idFieldFormativeObservation") == r.str("idFieldFormativeObservation") }
        // Only the observations text is changed.
        if (o == null) refused("008", "Sin registros") else { o.add("observations", r.json.get("observations")); ok("Observación actualizada") }
    },
    // The same observation for several students: each one's is created or replaced.
    "POST /sm/academic/fieldformativeobservation/createmasive" to { r ->
        val ids = r.json.getAsJsonArray("listIdAlumn")?.map { it.asString }.orEmpty()
        if (formativeKeysMissing(r.json) || ids.isEmpty()) refused("003", "Faltan datos de la observación")
        else {
            // add returns Unit, not null, so the create after ?: runs only when the student has no
            // stored observation yet.
            ids.forEach { id -> formative(r.json, id)?.add("observations", r.json.get("observations")) ?: create("fieldFormativeObservations", formativeRow(r.json, id), "idFieldFormativeObservation") }
            ok("Observaciones guardadas")
        }
    },
    "POST /sm/academic/academiccharge/find" to { r ->
        StandInServer.Reply(200, records(find("academicCharges", r.json).map { charge(it) }))
    },
    // The general observation of each student in a class: stored on the student's academic charge for it.
    "PUT /sm/academic/academiccharge/captureobservationgeneral" to { r ->
        val list = r.json.getAsJsonArray("listCaptureObservationGeneral")?.map { it.asJsonObject }.orEmpty()
        // Matches each entry to that student's charge in the class the entry names.
        val charges = list.map { o -> chargesOf(o.s("idTeacherTeaches")).firstOrNull { it.s("alumnId") == o.s("idAlumn") } }
        when {
            // All or nothing: a single entry without a charge refuses the whole list, and nothing
            // is stored.
            list.isEmpty() || charges.any { it == null } -> refused("008", "El alumno no tiene carga en la clase")
            else -> { charges.zip(list).forEach { (c, o) -> c!!.add("observationGeneral", o.get("observation")) }; ok("Observación guardada") }
        }
    },
)

/** Stores each unit observation: one a student, charge, class and unit (a second one replaces the text). */
private fun StandInServer.observeUnity(list: List<JsonObject>): StandInServer.Reply {
    val keys = listOf("idAlumn", "idAcademicCharge", "idTeacherTeaches")
    // Every entry needs all three ids and a unity above 0. One bad entry refuses the whole list
    // before anything is stored.
    if (list.isEmpty() || list.any { o -> keys.any { o.s(it).isEmpty() } || (o.get("unity")?.asInt ?: 0) <= 0 }) return refused("003", "Faltan el alumno, la carga, la clase o la unidad")
    list.forEach { o ->
        val old = rows("captureObservationUnity").firstOrNull { c -> keys.all { c.s(it) == o.s(it) } && c.get("unity").asInt == o.get("unity").asInt }
        if (old != null) old.add("observation", o.get("observation"))
        else create("captureObservationUnity", JsonObject().apply {
            // A new row keeps only the ids, the unit and the observation.
            keys.forEach { addProperty(it, o.s(it)) }
            addProperty("unity", o.get("unity").asInt)
            add("observation", o.get("observation"))
        }, "idCaptureObservationUnity")
    }
    return ok("Observación guardada")
}

/**
 * These keys, together with captureNumber and alumnId, identify one formative observation.
 */
private val formativeKeys = listOf("fieldsFormativeId", "teacherTeachesId", "academicSettingId")

/**
 * A missing captureNumber reads as 0 and counts as missing.
 */
private fun formativeKeysMissing(o: JsonObject) = formativeKeys.any { o.s(it).isEmpty() } || (o.get("captureNumber")?.asInt ?: 0) <= 0 || o.s("observations").isBlank()

/**
 * Gives the stored row with the same keys, capture number and student, or null when there is none.
 */
private fun StandInServer.formative(o: JsonObject, alumn: String): JsonObject? = rows("fieldFormativeObservations").firstOrNull { f ->
    formativeKeys.all { f.s(it) == o.s(it) } && f.get("captureNumber").asInt == o.get("captureNumber").asInt && f.s("alumnId") == alumn
}

/**
 * Builds a new row from the request's keys and text for the given student.
 */
private fun formativeRow(o: JsonObject, alumn: String) = JsonObject().apply {
    formativeKeys.forEach { addProperty(it, o.s(it)) }
    addProperty("captureNumber", o.get("captureNumber").asInt)
    addProperty("alumnId", alumn)
    addProperty("observations", o.s("observations"))
}
