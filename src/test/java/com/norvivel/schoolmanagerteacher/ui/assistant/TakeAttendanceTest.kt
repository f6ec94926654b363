package com.norvivel.schoolmanagerteacher.ui.assistant

import android.view.View
import com.google.gson.Gson
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterDiaryWeekModel
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesResponse
import com.norvivel.schoolmanagerteacher.services.response.diary.EmployeeWorkScheduleLineResponse
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.accept
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.record
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.status
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.storedStatus
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.tapStatus
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.today
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TakeAttendanceTest {
    /** Job 1: the class's students, tap to mark one absent, save (creates today's record), change, save (updates it), delete. */
    @Test
    fun takeTodaysAttendanceCorrectItThenDeleteIt() {
        val screen = AttendanceScreens.fromRoster()
        assertEquals("Asistio", status(screen, "Bruno"))
        tapStatus(screen, "Bruno")
        assertEquals("Falta", status(screen, "Bruno"))
        AppHost.tap(screen, R.id.fabAssitanceCreate)
        accept()
        AppHost.until { record(today) != null && screen.findViewById<View>(R.id.crdImgDelete).visibility == View.VISIBLE }
        val created = record(today)!!
        assertEquals("Falta", storedStatus(created, "att-alu-01"))
        assertEquals("Asistio", storedStatus(created, "att-alu-02"))

        AppHost.settle(500)
        tapStatus(screen, "Carla")
        tapStatus(screen, "Carla")
        assertEquals("Asistio con retardo", status(screen, "Carla"))
        AppHost.tap(screen, R.id.fabAssitanceCreate)
        accept()
        AppHost.until { storedStatus(record(today)!!, "att-alu-02") == "Asistio con retardo" }
        assertEquals(1, AppHost.server.rows("assistances").count { it.get("date").asString.startsWith(today) })
        assertEquals(created.get("idAssistance").asString, record(today)!!.get("idAssistance").asString)

        AppHost.settle(500)
        AppHost.tap(screen, R.id.crdImgDelete)
        accept()
        AppHost.until { record(today) == null && screen.findViewById<View>(R.id.crdImgDelete).visibility == View.GONE }
    }

    /** Job 1 from the diary: a class slot open now; saving the list also sends the teacher's own check-in for that slot. */
    @Test
    fun fromTheDiaryTheTeachersCheckInGoesWithTheList() {
        val clock = java.text.SimpleDateFormat("HH:mm")
        val now = System.currentTimeMillis()
        val line = EmployeeWorkScheduleLineResponse().apply {
            idEmployeeWorkScheduleLine = "att-ewsl-01"
            teacherTeachesId = AttendanceScreens.CLASS
            timeZone = "America/Mexico_City"
            teacherTeaches = TeacherTeachesResponse().apply { campusId = "cmp-01"; teacherId = "tch-0001" }
        }
        val slot = AdapterDiaryWeekModel(value = Gson().toJson(line), startDate = clock.format(now - 600_000), endDate = clock.format(now + 1_800_000),
            checkList = true, rangeTimeValid = true, dayNow = true, initTime = true)
        val screen = AttendanceScreens.fromRoster {
            putExtra("ISRANGEAREAVALID", true)
            putExtra("SMJSONEXTRA", Gson().toJson(slot))
        }
        AppHost.tap(screen, R.id.fabAssitanceCreate)
        accept()
        AppHost.until { AppHost.server.rows("assistanceEmployees").isNotEmpty() }
        val checkIn = AppHost.server.rows("assistanceEmployees").single()
        assertEquals("att-ewsl-01", checkIn.get("employeeWorkScheduleLineId").asString)
        assertEquals("emp-0001", checkIn.get("employeeId").asString)
        assertTrue(checkIn.get("statusAssistanceId").asString in listOf("att-sa-01", "att-sa-02"))
        assertTrue(record(today) != null)
    }
}
