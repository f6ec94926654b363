/*
 * Follows a failing student from the roster's extraordinary card to the exam screen and saves an
 * extraordinary grade. It then edits that grade and checks the stored row is updated rather than
 * duplicated. The candidates list shows only failing students, each with their last extraordinary
 * result. The server's subjectGrades rows are read directly to see what was stored. Between the
 * two passes, the candidates activity is resumed by hand so it reloads and shows the new grade.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtraordinaryTest {
    @Test
    fun theFailingStudentsTakeTheirExtraordinaryExamAndTheListShowsTheGrade() {
        val roster = Academic.roster("Historia / 2° A")
        // The extraordinary card appears only after the roster has loaded.
        Academic.until(roster) { roster.findViewById<View>(R.id.crdExtraordinary).isShown }
        AppHost.tap(roster, R.id.crdExtraordinary)
        val candidates = AppHost.next()!!
        Academic.until(candidates) { Academic.view(candidates, "Diego Fuentes Soto") != null }
        assertTrue(AppHost.texts(candidates).contains("Carla Esquivel Mora / 7.0 Ext 1"))
        // A student who passed is not a candidate, so no line starts with the roster's first
        // student.
        assertTrue(AppHost.texts(candidates).none { it.startsWith("Bruno") })

        Academic.tapText(candidates, "Diego Fuentes Soto")
        val exam = AppHost.next()!! as FragmentActivity
        val card = Academic.row(exam, "Extraordinario 1")
        // Typed on a 0–100 scale; the stored grade is the value divided by ten, so 75 becomes 7.5
        // and later 80 becomes 8.0.
        card.findViewById<EditText>(R.id.inputValue).setText("75")
        card.findViewById<View>(R.id.inputDate).performClick()
        AppHost.settle(500)
        // The date field opens a DialogFragment tagged d, and confirming it as opened fills the
        // date.
        val picker = exam.supportFragmentManager.findFragmentByTag("d") as DialogFragment
        picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        AppHost.settle(300)
        AppHost.tap(exam, R.id.fabSave, 800)
        // Saving closes the exam screen, so isFinishing marks that the save has gone through.
        Academic.until(exam) { exam.isFinishing }
        val grade = AppHost.server.rows("subjectGrades").first { it.get("academicChargeId").asString == "aca-ac-23" && it.get("isExtraordinary").asBoolean }
        assertEquals(7.5f, grade.get("subjectGrade").asFloat)

        // The candidates activity stays in the background, so onResume is called on the main
        // thread to make it refresh its list.
        InstrumentationRegistry.getInstrumentation().runOnMainSync { InstrumentationRegistry.getInstrumentation().callActivityOnResume(candidates) }
        Academic.until(candidates) { Academic.view(candidates, "Diego Fuentes Soto / 7.5 Ext 1") != null }

        // The saved grade is edited on its card and updated in place.
        Academic.tapText(candidates, "Diego Fuentes Soto / 7.5 Ext 1")
        val again = AppHost.next()!!
        val saved = Academic.row(again, "Extraordinario 1")
        Academic.until(again) { saved.findViewById<View>(R.id.imgEdit).isShown }
        // The saved card is edited through its edit button, which shows only once the stored grade
        // has loaded.
        saved.findViewById<View>(R.id.imgEdit).performClick()
        AppHost.settle(300)
        // The row is looked up again after the tap rather than reusing saved.
        Academic.row(again, "Extraordinario 1").findViewById<EditText>(R.id.inputValue).setText("80")
        AppHost.tap(again, R.id.fabSave, 800)
        Academic.until(again) { again.isFinishing }
        // There is still one extraordinary row, and grade, the same JSON object, now reads 8.0, so
        // the edit updated it in place.
        assertEquals(1, AppHost.server.rows("subjectGrades").count { it.get("academicChargeId").asString == "aca-ac-23" && it.get("isExtraordinary").asBoolean })
        assertEquals(8.0f, grade.get("subjectGrade").asFloat)
    }
}
