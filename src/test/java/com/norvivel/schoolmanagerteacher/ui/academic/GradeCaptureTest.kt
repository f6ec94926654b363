/*
 * Tests the unit-grade capture screen, where each criterion's value is typed per student. It
 * covers the rounded total and its unrounded value, save, update and delete, and the dialog shown
 * for a closed capture period. captured() reaches unit 2 of the default class for one student and
 * fills three criteria. total() joins the rounded total and the before-round text, so one string
 * checks both. grade() finds a student's non-extraordinary row for a unit on the fake server.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.home.keeping
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GradeCaptureTest {
    private fun criterion(screen: Activity, title: String, value: String) {
        Academic.row(screen, title).findViewById<EditText>(R.id.inputValue).setText(value)
        // Gives the screen time to recompute the total after each typed value.
        AppHost.settle(100)
    }

    /** Unit 2 of Matemáticas: the capture screen of [student], with Examen, Tareas and Participación typed in. */
    private fun captured(student: String, exam: String, tasks: String, participation: String): Activity {
        val roster = Academic.roster()
        Academic.choose(roster, R.id.txtUnitSelect, "Unidad 2")
        Academic.tapText(roster, student)
        val screen = AppHost.next()!!
        criterion(screen, "Examen", exam)
        criterion(screen, "Tareas", tasks)
        criterion(screen, "Participación", participation)
        return screen
    }

    private fun total(screen: Activity) = screen.findViewById<TextView>(R.id.tvTotalValue).text.toString() + " " +
        screen.findViewById<TextView>(R.id.tvTotalValueBeforeRound).text.toString()

    private fun grade(charge: String, unity: Int) = AppHost.server.rows("subjectGrades").firstOrNull {
        // Extraordinary grades live in the same table, so they are excluded here.
        it.get("academicChargeId").asString == charge && it.get("unity").asInt == unity && !it.get("isExtraordinary").asBoolean
    }

    @Test
    fun aUnitGradeByCriteriaIsRoundedByTheStudyProgramSavedUpdatedAndDeleted() {
        // The totals imply these weights per point: Examen 0.05, Tareas 0.03, Participación 0.02.
        // So 86 gives 4.3, 82 gives 2.46 and 90 gives 1.8.
        val screen = captured("Diego Fuentes Soto", "86", "82", "90")
        // 4.3 + 2.46 + 1.8 = 8.56: the unit rounds up at a 5 in its second decimal, to one decimal.
        assertEquals("8.6 (8.56)", total(screen))
        AppHost.tap(screen, R.id.fabSave, 800)
        // The delete card shows only once a stored grade exists, so the test waits for both.
        Academic.until(screen) { grade("aca-ac-03", 2) != null && screen.findViewById<View>(R.id.crdDelete).isShown }
        assertEquals(8.6f, grade("aca-ac-03", 2)!!.get("subjectGrade").asFloat)
        // Both the rounded and the unrounded value are stored.
        assertEquals(8.56f, grade("aca-ac-03", 2)!!.get("subjectGradeBeforeRound").asFloat)

        criterion(screen, "Participación", "100")
        // Participación 100 now adds 2.0 instead of 1.8: 4.3 + 2.46 + 2.0 = 8.76, shown as 8.8.
        assertEquals("8.8 (8.76)", total(screen))
        AppHost.tap(screen, R.id.fabSave, 800)
        Academic.until(screen) { grade("aca-ac-03", 2)!!.get("subjectGrade").asFloat == 8.8f }

        AppHost.tap(screen, R.id.crdDelete)
        (Academic.dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After confirming the delete, the stored row disappears.
        Academic.until(screen) { grade("aca-ac-03", 2) == null }
    }

    @Test
    fun aUnitTotalIsRoundedFromItsDecimalValue() = keeping("subjectGrades") {
        // Worked by the same weights: 75 gives 3.75, 90 gives 2.7, 60 gives 1.2.
        val screen = captured("Bruno Díaz Luna", "75", "90", "60")
        // 3.75 + 2.7 + 1.2 = 7.65 (not the Float sum 7.6499996), which rounds up at its 5 to 7.7.
        assertEquals("7.7 (7.65)", total(screen))
        AppHost.tap(screen, R.id.fabSave, 800)
        Academic.until(screen) { grade("aca-ac-01", 2) != null }
        assertEquals(7.7f, grade("aca-ac-01", 2)!!.get("subjectGrade").asFloat)
    }

    @Test
    fun aGradeTypedFromItsDecimalPointCountsAsEmptyUntilItIsANumber() {
        val screen = captured("Bruno Díaz Luna", ".", "90", "60")
        // 0 + 2.7 + 1.2: the bare point counts as no grade yet.
        assertEquals("3.9 ", total(screen))
        criterion(screen, "Examen", "75")
        // Once Examen holds 75, the total matches the previous test's 7.7 (7.65).
        assertEquals("7.7 (7.65)", total(screen))
    }

    @Test
    fun aClosedCapturePeriodShowsTheAppsDialogAndNothingIsStored() {
        // This class's unit lies in a closed capture period, so saving is refused.
        val roster = Academic.roster("Ciencias / 2° A")
        Academic.tapText(roster, "Carla Esquivel Mora")
        val screen = AppHost.next()!!
        Academic.until(screen) { Academic.view(screen, "Examen") != null }
        val rv = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList)
        // Walks the recycler's laid-out children and types 80 into every shown criterion.
        for (i in 0 until rv.childCount) rv.getChildAt(i).findViewById<EditText>(R.id.inputValue).setText("80")
        AppHost.tap(screen, R.id.fabSave, 1000)
        // The refusal comes through the app's dialog; its text names the closed period's dates.
        Academic.until(screen) { Academic.dialogText().contains("se encuentra cerrado") }
        assertTrue(Academic.dialogText().contains("24/08/2026 al 30/10/2026"))
        // After the refusal, no grade row exists for this student and unit.
        assertEquals(null, grade("aca-ac-12", 1))
    }
}
