package com.norvivel.schoolmanagerteacher.ui.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.academic.AcademicTeacherTeachesActivity
import com.norvivel.schoolmanagerteacher.ui.delivery.DeliveryActivity
import com.norvivel.schoolmanagerteacher.ui.diary.DiaryActivity
import com.norvivel.schoolmanagerteacher.ui.profile.ProfileActivity
import com.norvivel.schoolmanagerteacher.ui.schedule.ScheduleActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs [block], then puts the stand-in's [tables] back as they were (the server lives as long as the JVM). */
internal fun <T> keeping(vararg tables: String, block: () -> T): T {
    val saved = tables.map { AppHost.server.table(it).deepCopy() }
    try {
        return block()
    } finally {
        tables.forEachIndexed { i, name ->
            val t = AppHost.server.table(name)
            while (t.size() > 0) t.remove(0)
            t.addAll(saved[i])
        }
    }
}

/** The shown text view under [root] whose text is [text] (or, not [exact], holds it), or null. */
internal fun textView(root: View, text: String, exact: Boolean = true): TextView? {
    if (!root.isShown) return null
    if (root is TextView && (root.text.toString() == text || !exact && root.text.toString().contains(text))) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text, exact)?.let { return it }
    return null
}

internal fun textView(activity: Activity, text: String, exact: Boolean = true): TextView? = textView(activity.window.decorView, text, exact)

/** Taps the nearest view holding [v] (or [v] itself) whose id is [id]. */
internal fun tapAround(v: View, id: Int) {
    var p: View? = v
    while (p != null && p.id != id) p = p.parent as? View
    checkNotNull(p) { "no enclosing view with that id" }.performClick()
    AppHost.settle(300)
}

/** From the start: log in, and open the profile from Home's profile card. */
internal fun openProfile(): Activity {
    android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    val menu = AppHost.login()
    AppHost.until { menu.findViewById<View>(R.id.itemConfigurationAvatar).isShown }
    menu.findViewById<View>(R.id.itemConfigurationAvatar).findViewById<View>(R.id.cvListItemView).performClick()
    return AppHost.next()!!
}

/** The screen the Home card [card] (an include holding cvListItemView, or a view itself) opens. */
internal fun opened(menu: Activity, card: Int, inner: Int = R.id.cvListItemView): String {
    menu.findViewById<View>(card).findViewById<View>(inner).performClick()
    AppHost.settle(200)
    return shadowOf(AppHost.app).nextStartedActivity.component!!.className
}

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun dashboardShowsTodaysWorkTheIncompleteMarksAndItsCardsOpenTheirScreens() {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val menu = AppHost.login()
        // Today's lines of the diary's schedule (stubs/server/data/diary.json).
        AppHost.until { AppHost.texts(menu).contains("Jornada docente") }
        assertTrue(AppHost.texts(menu).contains("Reunión con padres"))
        assertEquals(View.GONE, menu.findViewById<View>(R.id.tvPendingConfig).visibility)
        // The phone (required) is empty and a required document was declined: the profile card shows.
        AppHost.until { menu.findViewById<View>(R.id.itemConfigurationAvatar).isShown }
        val prefs = menu.getSharedPreferences("sistemexicodocenteappsm", 0)
        assertTrue(prefs.getBoolean("SMISPROFILEINCOMPLETE", false))
        assertTrue(prefs.getBoolean("SMISDOCUMENTINCOMPLETE", false))
        assertEquals(ScheduleActivity::class.java.name, opened(menu, R.id.itemConfigurationSchedule))
        assertEquals(AcademicTeacherTeachesActivity::class.java.name, opened(menu, R.id.itemConfigurationAcademic))
        assertEquals(DeliveryActivity::class.java.name, opened(menu, R.id.itemConfigurationDoor))
        assertEquals(ProfileActivity::class.java.name, opened(menu, R.id.itemConfigurationAvatar))
        assertEquals(DiaryActivity::class.java.name, opened(menu, R.id.itemCalendar, R.id.crdToDay))
    }

    @Test
    fun withoutAScheduleTheWidgetShowsPendingConfiguration() {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val table = AppHost.server.table("workSchedules")
        val saved = table.deepCopy()
        while (table.size() > 0) table.remove(0)
        try {
            val menu = AppHost.login()
            AppHost.until { menu.findViewById<View>(R.id.tvPendingConfig).isShown }
            assertEquals(View.GONE, menu.findViewById<View>(R.id.rvList).visibility)
        } finally {
            table.addAll(saved)
        }
    }

    @Test
    fun aNonWorkingDayShowsOnTodaysCardOnlyOnItsOwnDate() = keeping("nonworkingDays") {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val today = LocalDate.now()
        // A later date whose day of the month is today's weekday number (0 Sunday … 6 Saturday; 1 on Sundays).
        val later = generateSequence(today.plusDays(1)) { it.plusDays(1) }.first { it.dayOfMonth == maxOf(today.dayOfWeek.value % 7, 1) }
        for ((date, name) in listOf(today to "Día del maestro", later to "Puente escolar")) {
            AppHost.server.table("nonworkingDays").add(JsonParser.parseString("""{"employeeWorkScheduleId": "dia-ws-01",
                "day": ${date.dayOfMonth}, "month": ${date.monthValue}, "year": ${date.year}, "description": "$name"}"""))
        }
        val menu = AppHost.login()
        AppHost.until { AppHost.texts(menu).contains("Jornada docente") }
        assertTrue(AppHost.texts(menu).contains("Día del maestro"))
        assertFalse(AppHost.texts(menu).contains("Puente escolar"))
    }
}
