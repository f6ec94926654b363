/*
 * Exercises the formative observation screens reached from the roster's formative card in four
 * cases. These are: a single student's create and update, a second save on the same screen, one
 * observation written for several checked students through a bottom sheet, and that sheet when the
 * activity is recreated. Each check reads the fake server's fieldFormativeObservations rows, so an
 * update must change the existing row and not add one. formative() is the shared entry and returns
 * only once the student list has loaded.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.app.Activity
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
class FormativeFieldTest {
    private fun formative(): Activity {
        val roster = Academic.roster()
        AppHost.tap(roster, R.id.crdFieldFormative)
        val screen = AppHost.next()!!
        // The list loads after the screen opens, so the entry waits for a student's name before
        // returning.
        Academic.until(screen) { Academic.view(screen, "Diego Fuentes Soto") != null }
        return screen
    }

    @Test
    fun oneStudentsFormativeObservationIsCreatedThenUpdated() {
        val screen = formative()
        Academic.tapText(screen, "Bruno Díaz Luna")
        val one = AppHost.next()!!
        AppHost.type(one, R.id.txtObservation, "Explica sus procedimientos")
        AppHost.tap(one, R.id.fabFieldFormativeObsCreate, 800)
        // The row is looked up by student id on every call, so each poll sees new rows and changed
        // fields.
        fun bruno() = AppHost.server.rows("fieldFormativeObservations").firstOrNull { it.get("alumnId").asString == "aca-alu-01" }
        Academic.until(one) { bruno() != null }
        // With no capture chosen, a new observation is stored as capture 1.
        assertEquals(1, bruno()!!.get("captureNumber").asInt)

        Academic.tapText(screen, "Bruno Díaz Luna")
        val again = AppHost.next()!!
        // Reopening the student loads the saved text into the field; the wait makes sure the edit
        // replaces that text and not an empty field.
        Academic.until(again) { again.findViewById<EditText>(R.id.txtObservation).text.toString() == "Explica sus procedimientos" }
        AppHost.type(again, R.id.txtObservation, "Explica y justifica sus procedimientos")
        AppHost.tap(again, R.id.fabFieldFormativeObsCreate, 800)
        Academic.until(again) { bruno()!!.get("observations").asString == "Explica y justifica sus procedimientos" }
        // Still one row for the student, so the second save updated the first row.
        assertEquals(1, AppHost.server.rows("fieldFormativeObservations").count { it.get("alumnId").asString == "aca-alu-01" })
    }

    @Test
    fun anObservationSavedThenEditedOnTheSameScreenIsUpdated() {
        val screen = formative()
        // The entry is picked by its label, built from the capture string plus the number, so the
        // save lands on captureNumber 2.
        Academic.choose(screen, R.id.txtCaptureSelect, screen.getString(R.string.capture) + " 2")
        Academic.tapText(screen, "Bruno Díaz Luna")
        val one = AppHost.next()!!
        AppHost.type(one, R.id.txtObservation, "Resuelve problemas con orden")
        AppHost.tap(one, R.id.fabFieldFormativeObsCreate, 800)
        fun second() = AppHost.server.rows("fieldFormativeObservations").filter { it.get("alumnId").asString == "aca-alu-01" && it.get("captureNumber").asInt == 2 }
        Academic.until(one) { second().size == 1 }
        // Waits after the first save before typing again on the same screen. The second save must
        // update the row just created: single() fails if a second row was added.
        AppHost.settle(1000)
        AppHost.type(one, R.id.txtObservation, "Resuelve problemas con orden y los explica")
        AppHost.tap(one, R.id.fabFieldFormativeObsCreate, 800)
        Academic.until(one) { second().single().get("observations").asString == "Resuelve problemas con orden y los explica" }
    }

    @Test
    fun oneObservationForTheCheckedStudents() {
        val screen = formative() as AppCompatActivity
        // Checks two students' boxes; the massive observation card then opens the bottom sheet for
        // all checked students.
        for (name in listOf("Carla Esquivel Mora", "Diego Fuentes Soto")) Academic.row(screen, name).findViewById<View>(R.id.checkAlumn).performClick()
        AppHost.tap(screen, R.id.crdObservationMassive, 500)
        var sheet: DialogFragment? = null
        // The sheet is found by its tag MyBottomSheet. Its view exists only after creation, so the
        // poll keeps the fragment once view is non-null.
        Academic.until(screen) { (screen.supportFragmentManager.findFragmentByTag("MyBottomSheet") as? DialogFragment)?.also { sheet = it }?.view != null }
        sheet!!.requireView().findViewById<EditText>(R.id.txtObservation).setText("Trabaja en equipo")
        sheet!!.requireView().findViewById<View>(R.id.btnSaveObservation).performClick()
        // The safe call skips rows that have no observations field.
        fun written() = AppHost.server.rows("fieldFormativeObservations").filter { it.get("observations")?.asString == "Trabaja en equipo" }.map { it.get("alumnId").asString }
        Academic.until(screen) { written().size == 2 }
        // Exactly the two checked students get the observation: no one else, and no duplicates.
        assertEquals(setOf("aca-alu-02", "aca-alu-03"), written().toSet())
    }

    @Test
    fun theSheetOpenWhenTheScreenIsRecreatedClosesAndTheScreenStays() {
        val screen = formative() as AppCompatActivity
        Academic.row(screen, "Carla Esquivel Mora").findViewById<View>(R.id.checkAlumn).performClick()
        AppHost.tap(screen, R.id.crdObservationMassive, 500)
        Academic.until(screen) { screen.supportFragmentManager.findFragmentByTag("MyBottomSheet") != null }
        val again = AppHost.recreate(screen) as AppCompatActivity
        // After recreation, the sheet is not restored.
        assertNull(again.supportFragmentManager.findFragmentByTag("MyBottomSheet"))
        // The new activity still loads and shows the student list.
        Academic.until(again) { Academic.view(again, "Diego Fuentes Soto") != null }
    }
}
