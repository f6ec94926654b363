package com.norvivel.schoolmanagerteacher.ui.assistant

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps of the attendance tests as a teacher takes them, from the program's start; rows, dialogs, the date picker. */
object AttendanceScreens {
    /** This part's class (stubs/server/data/attendance.json), in the class tree as "Historia / 2° B". */
    const val CLASS = "att-tt-01"
    /** The diary's class line (stubs/server/data/diary.json) and its class. */
    const val DIARY_LINE = "dia-line-class"
    const val DIARY_CLASS = "dia-tt-01"

    val today: String get() = java.text.SimpleDateFormat("yyyy-MM-dd").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date())

    /** The stand-in as seeded (no record of today, no insignia catalog, no check-in on the diary's class line), defaulters [locked] or not. */
    fun fresh(locked: Boolean = true) {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val s = AppHost.server
        s.table("assistances").removeAll { it.asJsonObject.get("date").asString.startsWith(today) }
        s.table("teacherInsignias").removeAll { it.asJsonObject.get("idTeacher").asString == "tch-0001" }
        s.table("assistanceEmployees").removeAll { it.asJsonObject.get("employeeWorkScheduleLineId")?.asString == DIARY_LINE }
        configuration(locked.toString())
    }

    fun configuration(value: String) =
        AppHost.server.rows("configurations").first { it.get("code").asString == "DEFAULTER_ALUMN" }.addProperty("value", value)

    /** Login → Home's academic card → campus, cycle, degree, period → "Historia / 2° B": the class roster. */
    fun roster(defaultersLocked: Boolean = true): Activity {
        fresh(defaultersLocked)
        val menu = AppHost.login()
        AppHost.settle(500)
        menu.findViewById<View>(R.id.itemConfigurationAcademic)!!.findViewById<CardView>(R.id.cvListItemView)!!.performClick()
        val classes = AppHost.next()!!
        for (level in listOf("Plantel Centro", "Ciclo 2026-2027", "Secundaria", "Trimestral", "Historia / 2° B")) tapText(classes, level)
        return AppHost.next()!!
    }

    /** The roster's attendance card opens the attendance screen; the offer of default insignias is [accepted] or declined. */
    fun fromRoster(accepted: Boolean = false, defaultersLocked: Boolean = true): AssistanceRedisignActivity {
        val roster = roster(defaultersLocked)
        AppHost.tap(roster, R.id.crdAssistance)
        return loaded(AppHost.next() as AssistanceRedisignActivity, 3, accepted)
    }

    /** Login → the drawer's diary → standing at the campus, the check on the class line "Matemáticas 2°A": its attendance. */
    fun fromDiary(): AssistanceRedisignActivity {
        fresh()
        val menu = AppHost.login()
        menu.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.navAgent, 0)
        val diary = AppHost.next()!!
        waitFor(diary) { view(diary, "Jornada docente") != null }
        val lm = AppHost.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 19.4326; longitude = -99.1332; accuracy = 5f; time = System.currentTimeMillis()
        })
        // A day's lines share one child list that shows one line at a time: scrolled to the class line, as a person swipes.
        var day: View = view(diary, "Jornada docente")!!
        while (day !is RecyclerView) day = day.parent as View
        for (i in 0 until day.adapter!!.itemCount) {
            day.scrollToPosition(i)
            AppHost.settle(100)
            waitFor(diary) { true }
            if (view(diary, "Matemáticas 2°A") != null) break
        }
        var line: View = view(diary, "Matemáticas 2°A")!!
        while (line.findViewById<View>(R.id.btnCheck) == null) line = line.parent as View
        line.findViewById<View>(R.id.btnCheck).performClick()
        return loaded(AppHost.next() as AssistanceRedisignActivity, 2, false)
    }

    private fun loaded(screen: AssistanceRedisignActivity, students: Int, accepted: Boolean): AssistanceRedisignActivity {
        AppHost.until { list(screen).adapter?.itemCount == students && screen.findViewById<View>(R.id.fabAssitanceCreate).isEnabled }
        AppHost.until { dialog() != null }
        (dialog() as AlertDialog).getButton(if (accepted) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        AppHost.settle(300)
        return screen
    }

    /** The shown text view whose text starts with [text], or null. */
    fun view(activity: Activity, text: String): TextView? {
        fun walk(v: View): TextView? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString().startsWith(text)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(activity.window.decorView)
    }

    /** Waits, laying [activity] out as on a phone, until [done] holds. */
    fun waitFor(activity: Activity, done: () -> Boolean) = AppHost.until {
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        done()
    }

    /** Taps the nearest view around the text [text] that reacts to a tap. */
    fun tapText(activity: Activity, text: String) {
        var v: View? = null
        waitFor(activity) { view(activity, text)?.also { v = it } != null }
        while (!v!!.hasOnClickListeners()) v = v!!.parent as View
        v!!.performClick()
        AppHost.settle(500)
    }

    fun list(screen: Activity): RecyclerView = screen.findViewById(R.id.rvList)

    fun row(screen: Activity, name: String): View = item(list(screen), name)

    /** The item of [rv] that shows [name], laid out as on a phone (scrolled to, as a person does, when it is further down). */
    fun item(rv: RecyclerView, name: String): View {
        for (i in -1 until (rv.adapter?.itemCount ?: 0)) {
            if (i >= 0) rv.scrollToPosition(i)
            items(rv).firstOrNull { v -> texts(v).any { it.contains(name) } }?.let { return it }
        }
        error("no row $name")
    }

    fun items(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The status a row shows. */
    fun status(screen: Activity, name: String): String = row(screen, name).findViewById<TextView>(R.id.txtAssistantItem).text.toString()

    fun tapStatus(screen: Activity, name: String) {
        row(screen, name).findViewById<View>(R.id.txtAssistantItem).performClick()
        AppHost.settle(200)
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Answers the open confirm dialog with its positive button. */
    fun accept() {
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(300)
    }

    /** Picks [utcMidnights] (one day, or a range's two) in the screen's date picker, as a person taps the days and OK. */
    fun pickDate(screen: AppCompatActivity, vararg utcMidnights: Long) {
        val picker = screen.supportFragmentManager.findFragmentByTag("d") as MaterialDatePicker<*>
        val field = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        utcMidnights.forEach { (field.get(picker) as com.google.android.material.datepicker.DateSelector<Any>).select(it) }
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        AppHost.settle(300)
    }

    fun utc(year: Int, month: Int, day: Int): Long = java.time.LocalDate.of(year, month, day).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()

    /** The stand-in's record of [teacherTeachesId] on [day] (yyyy-MM-dd), or null. */
    fun record(day: String, teacherTeachesId: String = CLASS): JsonObject? = AppHost.server.rows("assistances")
        .firstOrNull { it.get("teacherTeachesId").asString == teacherTeachesId && it.get("date").asString.startsWith(day) }

    /** The status name a stored record gives [alumnId]. */
    fun storedStatus(record: JsonObject, alumnId: String): String? = record.getAsJsonArray("listAssistanceLine")
        .map { it.asJsonObject }.firstOrNull { it.get("alumnId").asString == alumnId }
        ?.getAsJsonObject("statusAssistance")?.get("name")?.asString
}
