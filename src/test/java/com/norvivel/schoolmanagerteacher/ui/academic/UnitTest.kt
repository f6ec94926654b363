/*
 * Finishes a class unit from the roster and checks that the next unit then opens. Unit 2 first
 * shows the not-finalized notice. Option 3 of the criteria menu opens a dialog whose date field
 * brings up a range picker tagged d. Days 1 to 15 picked there become unit 1's finish dates, both
 * on screen and in weighing aca-wg-31 on the server.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.util.TimeZone
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitTest {
    @Test
    fun aUnitStaysBlockedUntilThePreviousIsFinishedWithItsDatesThenItOpens() {
        // A device at the school keeps the school's zone (the app sends the picked days in Mexico City time).
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/Mexico_City"))
        // The finally block restores the previous default zone even if a step fails, so later
        // tests in the same JVM do not run in this zone.
        try { finishUnit() } finally { TimeZone.setDefault(zone) }
    }

    private fun finishUnit() {
        val roster = Academic.roster("Inglés / 2° A")
        Academic.choose(roster, R.id.txtUnitSelect, "Unidad 2")
        assertTrue(AppHost.texts(roster).any { it.startsWith(roster.getString(R.string.unityNotFinalized)) })
        Academic.until(roster) { roster.findViewById<android.view.View>(R.id.imgEditCriteria).isEnabled }
        AppHost.tap(roster, R.id.imgEditCriteria)
        Academic.option(R.id.option3)
        val finish = Academic.dialog() as AlertDialog
        finish.findViewById<EditText>(R.id.txtDate)!!.performClick()
        AppHost.settle(500)
        Academic.pickRange(roster as FragmentActivity, "d", 1, 15)
        finish.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val unit1 = AppHost.server.rows("weighings").first { it.get("idWeighing").asString == "aca-wg-31" }
        Academic.until(roster) { Academic.finished(roster).endsWith("01/12/2026 - 15/12/2026") }
        // The picked end day is stored as midnight with no offset: 15 December arrives as
        // 2026-12-15T00:00:00.
        assertEquals("2026-12-15T00:00:00", unit1.get("dateFinish").asString)
        Academic.choose(roster, R.id.txtUnitSelect, "Unidad 2")
        Academic.until(roster) { roster.findViewById<android.view.View>(R.id.imgEditCriteria).isEnabled }
        assertEquals("", Academic.finished(roster))
    }
}
