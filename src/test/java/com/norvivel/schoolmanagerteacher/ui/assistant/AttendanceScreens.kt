package com.norvivel.schoolmanagerteacher.ui.assistant

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.google.gson.JsonObject
import org.robolectric.shadows.ShadowDialog

/** Helpers of the attendance tests: the screens as the roster and the diary open them, rows, dialogs, the date picker. */
object AttendanceScreens {
    /** This part's own class (stubs/server/data/attendance.json). */
    const val CLASS = "att-tt-01"

    val today: String get() = java.text.SimpleDateFormat("yyyy-MM-dd").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date())

    /** The stand-in as seeded for this part: no record of today, no insignia catalog, no check-in, defaulters locked. */
    fun fresh() {
        val s = AppHost.server
        s.table("assistances").removeAll { it.asJsonObject.get("date").asString.startsWith(today) }
        s.table("teacherInsignias").removeAll { it.asJsonObject.get("idTeacher").asString == "tch-0001" }
        s.table("assistanceEmployees").removeAll { true }
        s.rows("configurations").first { it.get("code").asString == "DEFAULTER_ALUMN" }.addProperty("value", "true")
    }

    /** Logged in, then the attendance screen with the extras the roster's attendance card puts (AcademicSubjectGradeActivity). */
    fun fromRoster(extra: Intent.() -> Unit = {}): AssistanceRedisignActivity {
        AppHost.login()
        fresh()
        val intent = Intent(AppHost.app, AssistanceRedisignActivity::class.java)
            .putExtra("SMTEACHERTEACHESID", CLASS)
            .putExtra("SMACADEMICSETTINGID", "att-as-01")
            .putExtra("SMUNITI", "1")
            .putExtra("SMNAMESCHOOLSUBJECT", "Matemáticas")
            .apply(extra)
        return loaded(AppHost.start(intent) as AssistanceRedisignActivity)
    }

    fun loaded(screen: AssistanceRedisignActivity): AssistanceRedisignActivity {
        AppHost.until { list(screen).adapter?.itemCount == 3 && screen.findViewById<View>(R.id.fabAssitanceCreate).isEnabled }
        AppHost.settle(300)
        return screen
    }

    fun list(screen: Activity): RecyclerView = screen.findViewById(R.id.rvList)

    fun row(screen: Activity, name: String): View = item(list(screen), name)

    /** The item of [rv] that shows [name], laid out as on a phone. */
    fun item(rv: RecyclerView, name: String): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        for (i in 0 until rv.childCount) {
            val v = rv.getChildAt(i)
            if (texts(v).any { it.contains(name) }) return v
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
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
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
