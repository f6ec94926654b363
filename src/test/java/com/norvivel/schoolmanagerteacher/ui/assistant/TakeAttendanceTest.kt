/*
 * Robolectric tests that drive the attendance-taking screen from two entry points and check the
 * rows written to AppHost.server. The screen work goes through the AttendanceScreens helpers
 * (fromRoster or fromDiary to open, tapStatus and status per student, accept for the confirmation,
 * record and storedStatus to read stored data). Waiting goes through AppHost.until and
 * AppHost.settle. The first test follows one record through create, update and delete and checks
 * that its idAssistance survives the update. The second checks that saving from a diary class line
 * also writes the teacher's assistanceEmployees row.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import android.view.View
import android.widget.TextView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.accept
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.record
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.status
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.storedStatus
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.tapStatus
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.today
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TakeAttendanceTest {
    /** From the roster's card: mark one absent, save (creates today's record), change another, save (updates it), delete. */
    @Test
    fun takeTodaysAttendanceCorrectItThenDeleteIt() {
        val screen = AttendanceScreens.fromRoster()
        assertEquals("Historia / 2° B", screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tbrApp).title.toString())
        assertEquals("Asistio", status(screen, "Elena"))
        tapStatus(screen, "Elena")
        assertEquals("Falta", status(screen, "Elena"))
        AppHost.tap(screen, R.id.fabAssitanceCreate)
        accept()
        // The wait needs both the stored record and the visible delete icon, so the next edit
        // starts only once the screen has taken in the saved record.
        AppHost.until { record(today) != null && screen.findViewById<View>(R.id.crdImgDelete).visibility == View.VISIBLE }
        val created = record(today)!!
        assertEquals("Falta", storedStatus(created, "att-alu-01"))
        assertEquals("Asistio", storedStatus(created, "att-alu-02"))

        AppHost.settle(500)
        tapStatus(screen, "Fernando")
        assertEquals("Falta", status(screen, "Fernando"))
        AppHost.tap(screen, R.id.fabAssitanceCreate)
        accept()
        AppHost.until { storedStatus(record(today)!!, "att-alu-02") == "Falta" }
        // Exactly one assistances row for this class on today's date shows the second save updated
        // the record rather than adding one; startsWith lets a stored date carrying more than the
        // day still match.
        assertEquals(1, AppHost.server.rows("assistances").count { it.get("teacherTeachesId").asString == AttendanceScreens.CLASS && it.get("date").asString.startsWith(today) })
        // The same idAssistance before and after the correction confirms the update was made in
        // place.
        assertEquals(created.get("idAssistance").asString, record(today)!!.get("idAssistance").asString)

        AppHost.settle(500)
        AppHost.tap(screen, R.id.crdImgDelete)
        accept()
        // Deletion counts as finished only when the record is gone and the delete icon is hidden
        // again.
        AppHost.until { record(today) == null && screen.findViewById<View>(R.id.crdImgDelete).visibility == View.GONE }
    }

    /** From the diary's class line: the class's students; saving the list also sends the teacher's own check-in. */
    @Test
    fun fromTheDiaryTheTeachersCheckInGoesWithTheList() {
        val screen = AttendanceScreens.fromDiary()
        assertEquals("Matemáticas II", screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tbrApp).title.toString())
        AppHost.tap(screen, R.id.fabAssitanceCreate)
        accept()
        // Waits for the check-in row first, since single() below throws if none or more than one
        // row matches the diary line.
        AppHost.until { AppHost.server.rows("assistanceEmployees").any { it.get("employeeWorkScheduleLineId").asString == AttendanceScreens.DIARY_LINE } }
        val checkIn = AppHost.server.rows("assistanceEmployees").single { it.get("employeeWorkScheduleLineId").asString == AttendanceScreens.DIARY_LINE }
        assertEquals("emp-0001", checkIn.get("employeeId").asString)
        assertEquals("dia-st-01", checkIn.get("statusAssistanceId").asString)
        // The list is looked up under DIARY_CLASS, not through the one-argument form used in the
        // first test.
        val list = record(today, AttendanceScreens.DIARY_CLASS)!!
        assertEquals("Asistio", storedStatus(list, "att-alu-01"))
        assertEquals("Asistio", storedStatus(list, "att-alu-02"))
    }
}
