/*
 * Diary tests plus helpers shared with DiaryRulesTest. Midday shifts the JVM's default time zone
 * so Mexico City's date reads at about noon. standNearCampus feeds a GPS fix north of the campus,
 * and openDiary logs in and opens the diary from the drawer. rowOf and tapOnRow find a schedule
 * row by its title and press a button inside it. clearChecks, checksOf and statusName read or
 * prune assistanceEmployees on AppHost.server, which lasts across tests. The tests cover a
 * check-in and confirmed check-out on the current line, and a class line that opens
 * attendance-taking instead of storing a check.
 */
package com.norvivel.schoolmanagerteacher.ui.diary

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.assistant.AssistanceRedisignActivity
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Plantel Centro, the schedule's location in stubs/server/data/diary.json. */
private const val CAMPUS_LAT = 19.4326
/**
 * Longitude never changes in standNearCampus, so every offset moves the device due north.
 */
private const val CAMPUS_LNG = -99.1332

/**
 * Runs the app where it is now about noon on Mexico City's date (the app stamps a check with that city's date), so the
 * shifts the stand-in places around the current time never cross midnight, whatever the hour the test runs at.
 */
class Midday : ExternalResource() {
    /**
     * Captured when the rule is built, before before() replaces it, so after() can restore it.
     */
    private val before = TimeZone.getDefault()

    override fun before() {
        val city = ZonedDateTime.now(ZoneId.of("America/Mexico_City"))
        // The new offset moves Mexico City's clock reading to noon: at 15:00 under UTC−6 (−21600
        // s) it becomes −21600 + (12 − 15) × 3600 = −32400 s, UTC−9, where that same instant reads
        // 12:00 on the same date.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(city.offset.totalSeconds + (12 - city.hour) * 3600)))
        // Brings Robolectric's simulated clock to the current wall-clock time, the instant the
        // shift above was computed for.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    override fun after() = TimeZone.setDefault(before)
}

/** Stands the device at [metersNorth] metres north of the campus. */
internal fun standNearCampus(metersNorth: Double) {
    val lm = AppHost.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val fix = Location(LocationManager.GPS_PROVIDER)
    // One degree of latitude spans about 111,195 m, so 200 m north adds 200 / 111195 ≈ 0.0017986°.
    fix.latitude = CAMPUS_LAT + metersNorth / 111_195.0
    fix.longitude = CAMPUS_LNG
    fix.accuracy = 5f
    fix.time = System.currentTimeMillis()
    shadowOf(lm).simulateLocation(fix)
}

/** Logs in and opens the diary from the drawer's item. */
internal fun openDiary(): Activity {
    val menu = AppHost.login()
    // performIdentifierAction runs the drawer item's action directly, without opening the drawer.
    menu.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.navAgent, 0)
    val diary = AppHost.next()!!
    // The diary counts as loaded once the row titled "Jornada docente" is shown.
    AppHost.until { rowOf(diary, "Jornada docente") != null }
    return diary
}

/** The shown schedule row whose title is [title], or null. */
internal fun rowOf(activity: Activity, title: String): View? {
    fun walk(v: View): View? {
        // Only shown txtTitle views with the exact text match, and the search returns the first
        // one in depth-first order.
        if (v is TextView && v.id == R.id.txtTitle && v.text.toString() == title && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
        return null
    }
    var row = walk(activity.window.decorView) ?: return null
    // Climbs from the title through its parents to the first view that holds a btnCheck, which is
    // taken as the row.
    while (row.findViewById<View>(R.id.btnCheck) == null) row = row.parent as View
    return row
}

internal fun tapOnRow(activity: Activity, title: String, button: Int) {
    rowOf(activity, title)!!.findViewById<View>(button).performClick()
    // Leaves 1.5 s for the tap's network round trip and any redraw before the caller inspects the
    // result.
    AppHost.settle(1500)
}

/** Checks on [line] stored by earlier tests in this run are forgotten. */
internal fun clearChecks(line: String) {
    // Removes through the table's own iterator, so rows are dropped from the server's data in
    // place.
    val rows = AppHost.server.table("assistanceEmployees").iterator()
    // Rows without employeeWorkScheduleLineId are kept, since the safe call yields null and never
    // equals the line.
    while (rows.hasNext()) if (rows.next().asJsonObject.get("employeeWorkScheduleLineId")?.asString == line) rows.remove()
}

internal fun checksOf(line: String) = AppHost.server.rows("assistanceEmployees")
    .filter { it.get("employeeWorkScheduleLineId").asString == line }

/**
 * Maps the check's statusAssistanceId to the status name; first() throws when no status carries
 * that id.
 */
internal fun statusName(check: com.google.gson.JsonObject) = AppHost.server.rows("statusAssistance")
    .first { it.get("idStatusAssistance").asString == check.get("statusAssistanceId").asString }.get("name").asString

@RunWith(RobolectricTestRunner::class)
class DiaryTest {
    @get:Rule val midday = Midday()

    @Test
    fun checkInOnTodaysLineAtTheCampusThenCheckOutAfterConfirming() {
        // The line is cleared first so the list of statuses below contains only this test's
        // checks.
        clearChecks("dia-line-now")
        val diary = openDiary()
        assertTrue(AppHost.texts(diary).contains("Jornada docente"))
        standNearCampus(40.0)

        // Keeps the current row view so the wait below can tell when the list has been rebuilt
        // with a new row.
        val before = rowOf(diary, "Jornada docente")
        tapOnRow(diary, "Jornada docente", R.id.btnCheck)
        val checks = checksOf("dia-line-now")
        assertEquals(listOf("Asistio"), checks.map { statusName(it) })
        assertEquals("emp-0001", checks[0].get("employeeId").asString)

        // Check-out is tapped only on the redrawn row, after the screen has taken in the check-in.
        AppHost.until { rowOf(diary, "Jornada docente").let { it != null && it !== before } }
        tapOnRow(diary, "Jornada docente", R.id.btnCheckOut)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.settle(1500)
        // Statuses come back in stored order: the check-in, then the check-out.
        assertEquals(listOf("Asistio", "Salida"), checksOf("dia-line-now").map { statusName(it) })
    }

    @Test
    fun aClassLineOpensAttendanceTakingForItsClass() {
        clearChecks("dia-line-class")
        val diary = openDiary()
        standNearCampus(40.0)
        tapOnRow(diary, "Matemáticas 2°A", R.id.btnCheck)
        // The class line starts the attendance activity, and its intent carries the class id,
        // subject name and range flag as extras.
        val attendance = AppHost.nextIntent()!!
        assertEquals(AssistanceRedisignActivity::class.java.name, attendance.component!!.className)
        assertEquals("dia-tt-01", attendance.getStringExtra("SMTEACHERTEACHESID"))
        assertEquals("Matemáticas II", attendance.getStringExtra("SMNAMESCHOOLSUBJECT"))
        assertTrue(attendance.getBooleanExtra("ISRANGEAREAVALID", false))
        // No check is stored on the class line at this point; tapping it only opens
        // attendance-taking.
        assertTrue(checksOf("dia-line-class").isEmpty())
    }
}
