package com.norvivel.schoolmanagerteacher.ui.assistant

import android.content.Intent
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
    /** Job 3: a student's unit attendance (3 of 4 days present), then only 4-5 Nov by the date filter (1 of 2). */
    @Test
    fun percentagesAndDatedListThenFilteredByRange() {
        AppHost.login()
        // The extras the criteria screen's attendance row puts (SubjectGradeCriteriaActivity.onItemAssistanceDetailClick).
        val screen = AppHost.start(Intent(AppHost.app, AssistanceDetailActivity::class.java)
            .putExtra("SMALUMNID", "att-alu-01").putExtra("SMTEACHERTEACHESID", AttendanceScreens.CLASS).putExtra("SMUNITI", "1")
            .putExtra("NAMEALUMN", "Bruno Zamora Ruiz").putExtra("STARTDATE", "2026-11-01T00:00:00").putExtra("FINISHDATE", "2026-11-30T00:00:00"))
            as AssistanceDetailActivity
        val assist = screen.findViewById<TextView>(R.id.txtPercentageAssist)
        val lack = screen.findViewById<TextView>(R.id.txtPercentageLack)
        val list = AttendanceScreens.list(screen)
        AppHost.until { list.adapter?.itemCount == 4 }
        assertEquals("75%", assist.text.toString())
        assertEquals("25%", lack.text.toString())
        AttendanceScreens.item(list, "04 de Noviembre de 2026")

        AppHost.tap(screen, R.id.imgFIlter)
        val filter = AttendanceScreens.dialog() as AlertDialog
        filter.findViewById<EditText>(R.id.txtDate)!!.performClick()
        AppHost.settle(300)
        AttendanceScreens.pickDate(screen, utc(2026, 11, 4), utc(2026, 11, 5))
        assertEquals("04/11/2026 - 05/11/2026", filter.findViewById<EditText>(R.id.txtDate)!!.text.toString())
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.until { list.adapter?.itemCount == 2 }
        assertEquals("50%", assist.text.toString())
        assertEquals("50%", lack.text.toString())
    }
}
