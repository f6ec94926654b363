/*
 * Checks the rules of the attendance screen opened from the roster. These cover how a row's status
 * changes on a tap, how the DEFAULTER_ALUMN configuration locks a defaulter, how the server
 * refuses a second list for the same day, and how a past date of a finished unit is shown
 * read-only. Each test starts from AttendanceScreens.fromRoster, which clears today's records and
 * sets the configuration before logging in.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.accept
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.dialog
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.record
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.status
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.tapStatus
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.today
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AttendanceRulesTest {
    /** A row cycles Asistio → Falta → Asistio ("Salida" is not offered); with DEFAULTER_ALUMN on, the defaulter's row keeps its status on a tap (the restriction shows) and on select all. */
    @Test
    fun statusesCycleAndDefaultersAreLockedWhenTheConfigurationSaysSo() {
        val screen = AttendanceScreens.fromRoster()
        tapStatus(screen, "Elena")
        assertEquals("Falta", status(screen, "Elena"))
        tapStatus(screen, "Elena")
        assertEquals("Asistio", status(screen, "Elena"))
        // Clearing the recorded dialogs means dialog() below can only find a dialog opened by the
        // tap on Gabriela.
        ShadowDialog.reset()
        tapStatus(screen, "Gabriela")
        assertNotNull(dialog())
        assertEquals("Asistio", status(screen, "Gabriela"))
        dialog()!!.dismiss()
        // Select all turns every unlocked row, and the card's own label, to Falta; Gabriela, the
        // defaulter, stays Asistio.
        AppHost.tap(screen, R.id.crdSelectAll)
        assertEquals("Falta", screen.findViewById<TextView>(R.id.txtAssistance).text.toString())
        assertEquals("Falta", status(screen, "Elena"))
        assertEquals("Falta", status(screen, "Fernando"))
        assertEquals("Asistio", status(screen, "Gabriela"))
    }

    /** DEFAULTER_ALUMN off: the defaulter's row changes like any other. */
    @Test
    fun defaultersAreFreeWhenTheConfigurationIsOff() {
        val screen = AttendanceScreens.fromRoster(defaultersLocked = false)
        ShadowDialog.reset()
        tapStatus(screen, "Gabriela")
        assertNull(dialog())
        assertEquals("Falta", status(screen, "Gabriela"))
        // Sets DEFAULTER_ALUMN back to true on the server row this test turned off.
        AttendanceScreens.configuration("true")
    }

    /** Today's list was saved meanwhile from another device: this screen's save is refused with the server's message and stores nothing. */
    @Test
    fun aSecondListForTheSameDayIsRefusedWithTheServersMessage() {
        val screen = AttendanceScreens.fromRoster()
        // Another device's record for today, with only att-alu-02 in it, is written directly to
        // the server after the screen has loaded, so the screen has not seen it.
        AppHost.server.create("assistances", JsonParser.parseString("""{"date":"${today}T15:00:00+0000","hourFinish":"","teacherTeachesId":"${AttendanceScreens.CLASS}",
            "unityFinalAssistance":false,"listAssistanceLine":[{"idAssistanceLine":"att-al-x1","alumnId":"att-alu-02","statusAssistanceId":"dia-st-02"}],"insignia":[]}""").asJsonObject, "idAssistance")
        tapStatus(screen, "Elena")
        AppHost.tap(screen, R.id.fabAssitanceCreate)
        accept()
        AttendanceScreens.waitFor(screen) { AppHost.texts(screen).contains("Ya existe la asistencia de la clase en esa fecha") }
        // Exactly one record for today remains, and its lines are still the other device's, so the
        // refused save stored nothing.
        assertEquals(1, AppHost.server.rows("assistances").count { it.get("teacherTeachesId").asString == AttendanceScreens.CLASS && it.get("date").asString.startsWith(today) })
        assertEquals(listOf("att-alu-02"), record(today)!!.getAsJsonArray("listAssistanceLine").map { it.asJsonObject.get("alumnId").asString })
    }

    /** Another date shows that day's saved record; a record of a finished unit can be neither saved nor deleted. */
    @Test
    fun anotherDateShowsItsRecordLockedWhenTheUnitIsFinished() {
        val screen = AttendanceScreens.fromRoster()
        AppHost.tap(screen, R.id.crdCalendar)
        // 27 October holds a saved record of a finished unit, in which Elena is Falta and Fernando
        // Asistio.
        AttendanceScreens.pickDate(screen, AttendanceScreens.utc(2026, 10, 27))
        AppHost.until { status(screen, "Elena") == "Falta" }
        assertEquals("27/10/2026", screen.findViewById<TextView>(R.id.txtShowDate).text.toString())
        assertEquals("Asistio", status(screen, "Fernando"))
        // The delete card is shown but disabled, like the create button, because the record
        // belongs to a finished unit.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.crdImgDelete).visibility)
        assertFalse(screen.findViewById<View>(R.id.fabAssitanceCreate).isEnabled)
        assertFalse(screen.findViewById<View>(R.id.crdImgDelete).isEnabled)
    }
}
