package com.norvivel.schoolmanagerteacher.ui.assistant

import android.view.View
import android.widget.TextView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.dialog
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.status
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.tapStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AttendanceRulesTest {
    /** A row cycles Asistio → Falta → Asistio con retardo → Asistio ("Salida" is not offered); select all cycles every row. */
    @Test
    fun statusesCycleAndWrap() {
        val screen = AttendanceScreens.fromRoster()
        repeat(3) { tapStatus(screen, "Carla") }
        assertEquals("Asistio", status(screen, "Carla"))
        AppHost.tap(screen, R.id.crdSelectAll)
        assertEquals("Falta", screen.findViewById<TextView>(R.id.txtAssistance).text.toString())
        assertEquals("Falta", status(screen, "Bruno"))
        assertEquals("Falta", status(screen, "Carla"))
    }

    /** DEFAULTER_ALUMN on: the defaulter's row keeps its status on tap (the restriction shows) and on select all. */
    @Test
    fun defaultersAreLockedWhenTheConfigurationSaysSo() {
        val screen = AttendanceScreens.fromRoster()
        ShadowDialog.reset()
        tapStatus(screen, "Diego")
        assertNotNull(dialog())
        assertEquals("Asistio", status(screen, "Diego"))
        dialog()!!.dismiss()
        AppHost.tap(screen, R.id.crdSelectAll)
        assertEquals("Asistio", status(screen, "Diego"))
        assertEquals("Falta", status(screen, "Bruno"))
    }

    /** DEFAULTER_ALUMN off: the defaulter's row changes like any other. */
    @Test
    fun defaultersAreFreeWhenTheConfigurationIsOff() {
        AppHost.login()
        AttendanceScreens.fresh()
        AppHost.server.rows("configurations").first { it.get("code").asString == "DEFAULTER_ALUMN" }.addProperty("value", "false")
        val screen = AttendanceScreens.loaded(AppHost.start(android.content.Intent(AppHost.app, AssistanceRedisignActivity::class.java)
            .putExtra("SMTEACHERTEACHESID", AttendanceScreens.CLASS).putExtra("SMACADEMICSETTINGID", "att-as-01")
            .putExtra("SMNAMESCHOOLSUBJECT", "Matemáticas")) as AssistanceRedisignActivity)
        ShadowDialog.reset()
        tapStatus(screen, "Diego")
        assertNull(dialog())
        assertEquals("Falta", status(screen, "Diego"))
        AttendanceScreens.fresh()
    }

    /** Another date shows that day's saved record; a record of a finished unit can be neither saved nor deleted. */
    @Test
    fun anotherDateShowsItsRecordLockedWhenTheUnitIsFinished() {
        val screen = AttendanceScreens.fromRoster()
        AppHost.tap(screen, R.id.crdCalendar)
        AttendanceScreens.pickDate(screen, java.time.LocalDate.of(2026, 11, 4).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli())
        AppHost.until { status(screen, "Bruno") == "Falta" }
        assertEquals("04/11/2026", screen.findViewById<TextView>(R.id.txtShowDate).text.toString())
        assertEquals("Asistio", status(screen, "Carla"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.crdImgDelete).visibility)
        assertFalse(screen.findViewById<View>(R.id.fabAssitanceCreate).isEnabled)
        assertFalse(screen.findViewById<View>(R.id.crdImgDelete).isEnabled)
    }
}
