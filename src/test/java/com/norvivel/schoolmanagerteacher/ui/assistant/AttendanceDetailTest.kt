/*
 * Follows a student from the class roster to the attendance detail screen and checks its
 * percentages. Tapping the student opens the criteria list, and the Asistencia criterion opens
 * AssistanceDetailActivity. That screen's list of dated days yields the present and absent shares.
 * A date range chosen in the filter dialog then narrows both the list and the shares.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.utc
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttendanceDetailTest {
    /** Roster (finished unit 1) → a student → the "Asistencia" criterion: 3 of 4 days present; then 27-28 Oct by the date filter (1 of 2). */
    @Test
    fun percentagesAndDatedListThenFilteredByRange() {
        val roster = AttendanceScreens.roster()
        val students = AttendanceScreens.list(roster)
        AppHost.until { students.adapter?.itemCount == 3 }
        AttendanceScreens.item(students, "Elena").findViewById<android.view.View>(R.id.cvItem).performClick()
        val criteria = AppHost.next()!!
        val lines = AttendanceScreens.list(criteria)
        AppHost.until { (lines.adapter?.itemCount ?: 0) >= 2 }
        AttendanceScreens.item(lines, "Asistencia").findViewById<android.view.View>(R.id.cvItem).performClick()
        val screen = AppHost.next() as AssistanceDetailActivity
        val assist = screen.findViewById<TextView>(R.id.txtPercentageAssist)
        val lack = screen.findViewById<TextView>(R.id.txtPercentageLack)
        val list = AttendanceScreens.list(screen)
        AppHost.until { list.adapter?.itemCount == 4 }
        assertEquals("75%", assist.text.toString())
        assertEquals("25%", lack.text.toString())
        // item raises an error when no row contains the text, so this call on its own checks that
        // 26 October is listed.
        AttendanceScreens.item(list, "26 de Octubre de 2026")

        AppHost.tap(screen, R.id.imgFIlter)
        val filter = AttendanceScreens.dialog() as AlertDialog
        filter.findViewById<EditText>(R.id.txtDate)!!.performClick()
        AppHost.settle(300)
        // The two UTC midnights select 27 and 28 October as a range. Only two of the four days
        // fall inside it, one present and one absent, so both shares turn from 75% and 25% to 50%.
        AttendanceScreens.pickDate(screen, utc(2026, 10, 27), utc(2026, 10, 28))
        assertEquals("27/10/2026 - 28/10/2026", filter.findViewById<EditText>(R.id.txtDate)!!.text.toString())
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.until { list.adapter?.itemCount == 2 }
        assertEquals("50%", assist.text.toString())
        assertEquals("50%", lack.text.toString())
    }
}
