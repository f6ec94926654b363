/*
 * Checks the roster's observation sheet. A row's event icon or the mass-capture link opens a
 * bottom sheet tagged MyBottomSheet; observe types into it and saves. The test then reads the
 * captureObservationUnity and academicCharges rows on AppHost.server to see what arrived. In these
 * tests option 5 leads to a unit observation and option 6 to the charge's general observation. The
 * last test recreates the roster while the sheet is open, and expects the sheet to be gone and the
 * roster still listing its students.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObservationTest {
    /** Types [text] into the observation sheet the roster opened, and saves it. */
    private fun observe(roster: AppCompatActivity, text: String) {
        var sheet: DialogFragment? = null
        // The sheet is added asynchronously, so this loop both keeps the fragment and waits until
        // its view exists; calling requireView before that would throw.
        Academic.until(roster) { (roster.supportFragmentManager.findFragmentByTag("MyBottomSheet") as? DialogFragment)?.also { sheet = it }?.view != null }
        sheet!!.requireView().findViewById<EditText>(R.id.txtFieldCaptureUnity).setText(text)
        sheet!!.requireView().findViewById<View>(R.id.btnSaveCaptureObservation).performClick()
        AppHost.settle(800)
    }

    private fun unitObservations() = AppHost.server.rows("captureObservationUnity")

    @Test
    fun oneStudentsUnitObservationAndGeneralObservation() {
        val roster = Academic.roster() as AppCompatActivity
        Academic.row(roster, "Bruno", prefix = true).findViewById<View>(R.id.imgEvent).performClick()
        AppHost.settle(300)
        Academic.option(R.id.option5)
        observe(roster, "Participa en clase")
        // The assertion waits until a row for charge aca-ac-01 and unit 1 has reached the server
        // before it reads the text.
        Academic.until(roster) { unitObservations().any { it.get("idAcademicCharge").asString == "aca-ac-01" && it.get("unity").asInt == 1 } }
        assertEquals("Participa en clase", unitObservations().first { it.get("idAcademicCharge").asString == "aca-ac-01" }.get("observation").asString)

        Academic.row(roster, "Bruno", prefix = true).findViewById<View>(R.id.imgEvent).performClick()
        AppHost.settle(300)
        Academic.option(R.id.option6)
        observe(roster, "Buen ciclo")
        val charge = AppHost.server.rows("academicCharges").first { it.get("idAcademicCharge").asString == "aca-ac-01" }
        // observationGeneral may be missing or JSON null until the save lands, so both cases
        // become null here instead of throwing in asString.
        Academic.until(roster) { charge.get("observationGeneral")?.takeIf { !it.isJsonNull }?.asString == "Buen ciclo" }
    }

    @Test
    fun aUnitObservationForTheCheckedStudents() {
        val roster = Academic.roster() as AppCompatActivity
        Academic.choose(roster, R.id.txtUnitSelect, "Unidad 2")
        Academic.until(roster) { roster.findViewById<View>(R.id.imgEditCriteria).isEnabled }
        AppHost.tap(roster, R.id.imgEditCriteria)
        Academic.option(R.id.option5)
        Academic.relayout(roster)
        // Only two of the three students are checked, so the assertion below expects exactly their
        // two ids for unit 2 and nobody else.
        for (name in listOf("Carla Esquivel Mora", "Diego Fuentes Soto")) Academic.row(roster, name).findViewById<View>(R.id.checkAlumn).performClick()
        AppHost.tap(roster, R.id.tvCaptureMassiveObs)
        observe(roster, "Entregar proyecto")
        Academic.until(roster) { unitObservations().count { it.get("unity").asInt == 2 && it.get("observation").asString == "Entregar proyecto" } == 2 }
        assertEquals(setOf("aca-alu-02", "aca-alu-03"), unitObservations().filter { it.get("unity").asInt == 2 }.map { it.get("idAlumn").asString }.toSet())
    }

    @Test
    fun theSheetOpenWhenTheScreenIsRecreatedClosesAndTheScreenStays() {
        val roster = Academic.roster() as AppCompatActivity
        Academic.row(roster, "Bruno", prefix = true).findViewById<View>(R.id.imgEvent).performClick()
        AppHost.settle(300)
        Academic.option(R.id.option5)
        Academic.until(roster) { roster.supportFragmentManager.findFragmentByTag("MyBottomSheet") != null }
        val again = AppHost.recreate(roster) as AppCompatActivity
        assertNull(again.supportFragmentManager.findFragmentByTag("MyBottomSheet"))
        Academic.until(again) { Academic.view(again, "Bruno", prefix = true) != null }
    }
}
