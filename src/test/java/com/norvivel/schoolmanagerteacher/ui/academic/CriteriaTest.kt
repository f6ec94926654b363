/*
 * Checks that changing the criteria of a unit that already has grades asks for confirmation first.
 * Only on confirmation does it replace the unit's weighing lines on the fake server and remove
 * that unit's grades. The path runs from the roster's edit button through option 4 to the criteria
 * screen. There one criterion's event icon is tapped, another is added from the drop-down, and the
 * percentages are set to 60 and 40.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CriteriaTest {
    @Test
    fun editingTheCriteriaOfAGradedUnitAsksToConfirmThenResends() {
        val roster = Academic.roster("Ciencias / 2° A")
        // The edit button is enabled only once the roster has loaded, so tapping earlier would do
        // nothing.
        Academic.until(roster) { roster.findViewById<View>(R.id.imgEditCriteria).isEnabled }
        AppHost.tap(roster, R.id.imgEditCriteria)
        Academic.option(R.id.option4)
        val screen = AppHost.next()!!
        Academic.row(screen, "Proyecto").findViewById<View>(R.id.imgEvent).performClick()
        AppHost.settle(300)
        Academic.choose(screen, R.id.txtCriteriaSelect, "Tareas")
        AppHost.tap(screen, R.id.imgAddCriteria)
        Academic.relayout(screen)
        Academic.row(screen, "Examen").findViewById<EditText>(R.id.txtPercentage).setText("60")
        Academic.row(screen, "Tareas").findViewById<EditText>(R.id.txtPercentage).setText("40")
        AppHost.tap(screen, R.id.fabSave, 800)
        val confirm = Academic.dialog() as AlertDialog
        assertEquals(screen.getString(R.string.confirmUpdateCriteria), Academic.dialogText())
        // unit is the live JSON row held by the fake server, so later reads see the lines the app
        // writes.
        val unit = AppHost.server.rows("weighings").first { it.get("idWeighing").asString == "aca-wg-11" }
        // While the dialog is open, the server still holds the old two criteria; nothing is sent
        // before the positive button.
        assertEquals(listOf("aca-ec-01", "aca-ec-04"), unit.getAsJsonArray("listWeighingLine").map { it.asJsonObject.get("evaluationCriteriaId").asString })
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Polls the same row until it again has two lines and the second one's criterion is now
        // aca-ec-02.
        Academic.until(screen) { unit.getAsJsonArray("listWeighingLine").size() == 2 && unit.getAsJsonArray("listWeighingLine")[1].asJsonObject.get("evaluationCriteriaId").asString == "aca-ec-02" }
        assertEquals(listOf(60f, 40f), unit.getAsJsonArray("listWeighingLine").map { it.asJsonObject.get("percentage").asFloat })
        // After the change, no grade of unit 1 remains for this class.
        assertEquals(0, AppHost.server.rows("subjectGrades").count { it.get("teacherTeachesId").asString == "aca-tt-02" && it.get("unity").asInt == 1 })
    }
}
