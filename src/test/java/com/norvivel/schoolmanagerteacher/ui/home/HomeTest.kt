package com.norvivel.schoolmanagerteacher.ui.home

import android.app.Activity
import android.view.View
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.academic.AcademicTeacherTeachesActivity
import com.norvivel.schoolmanagerteacher.ui.delivery.DeliveryActivity
import com.norvivel.schoolmanagerteacher.ui.diary.DiaryActivity
import com.norvivel.schoolmanagerteacher.ui.profile.ProfileActivity
import com.norvivel.schoolmanagerteacher.ui.schedule.ScheduleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
}
