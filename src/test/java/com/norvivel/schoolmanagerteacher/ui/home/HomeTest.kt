package com.norvivel.schoolmanagerteacher.ui.home

import android.view.View
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.schedule.ScheduleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun dashboardShowsTodaysWorkAndTheIncompleteProfileAndOpensTheSchedule() {
        // The app's own clock (Calendar, SimpleDateFormat) reads the device's time: today.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val menu = AppHost.login()
        AppHost.until { AppHost.texts(menu).contains("Guardia de entrada") }
        assertTrue(AppHost.texts(menu).contains("Junta de academia"))
        assertEquals(View.GONE, menu.findViewById<View>(R.id.tvPendingConfig).visibility)
        // The teacher's phone is a required field left empty: the profile card shows.
        assertTrue(AppHost.texts(menu).contains("Perfil"))
        val schedule = menu.findViewById<View>(R.id.itemConfigurationSchedule).findViewById<View>(R.id.cvListItemView)
        schedule.performClick()
        assertEquals(ScheduleActivity::class.java, AppHost.next()!!.javaClass)
    }
}
