/*
 * Checks how insignias chosen on the attendance screen go into the day's saved record. Each test
 * opens the screen from the roster, accepts the offer of default insignias, and waits until
 * teacher tch-0001 has four catalog rows on the server. It then picks Participación in a bottom
 * sheet, either for one student or for the whole class. It saves with the create button and its
 * confirm dialog, and finally reads the insignia array of today's record.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.accept
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.record
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.today
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttendanceInsigniaTest {
    /** An empty catalog offers the defaults; one chosen for a student goes with the day's record. */
    @Test
    fun emptyCatalogGetsDefaultsAndTheChosenInsigniaGoesWithTheRecord() {
        val screen = AttendanceScreens.fromRoster(accepted = true)
        AppHost.until { AppHost.server.rows("teacherInsignias").count { it.get("idTeacher").asString == "tch-0001" } == 4 }
        AppHost.settle(800)

        AttendanceScreens.row(screen, "Elena").findViewById<View>(R.id.imgChangeAssitance).performClick()
        AppHost.settle(300)
        val sheet = AttendanceScreens.dialog() as BottomSheetDialog
        val catalog = sheet.findViewById<RecyclerView>(R.id.rvList)!!
        // The four items match the four defaults created for tch-0001 when the offer was accepted.
        assertEquals(4, catalog.adapter!!.itemCount)
        AttendanceScreens.item(catalog, "Participación").findViewById<View>(R.id.cvInsignia).performClick()
        sheet.dismiss()
        AppHost.settle(300)

        AppHost.tap(screen, R.id.fabAssitanceCreate)
        accept()
        AppHost.until { record(today) != null }
        val given = record(today)!!.getAsJsonArray("insignia").map { it.asJsonObject }
        // Only Elena, whose id is att-alu-01, is sent with the insignia, under code 0001.
        assertEquals(listOf("att-alu-01" to "0001"), given.map { it.get("idAlumn").asString to it.get("code").asString })
    }

    /** An insignia given to the whole class and taken back from one student stays with the others. */
    @Test
    fun anInsigniaGivenToAllAndTakenFromOneStaysWithTheOthers() {
        val screen = AttendanceScreens.fromRoster(accepted = true)
        AppHost.until { AppHost.server.rows("teacherInsignias").count { it.get("idTeacher").asString == "tch-0001" } == 4 }
        AppHost.settle(800)

        // The toolbar's insignia item opens the class-wide sheet. The tap on imgInsignia below is
        // what gives the chosen insignia to every row.
        screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tbrApp).menu.performIdentifierAction(R.id.item_insignia, 0)
        AppHost.settle(300)
        val sheet = AttendanceScreens.dialog() as BottomSheetDialog
        AttendanceScreens.item(sheet.findViewById<RecyclerView>(R.id.rvList)!!, "Participación").findViewById<View>(R.id.cvInsignia).performClick()
        sheet.dismiss()
        AppHost.settle(300)
        AppHost.tap(screen, R.id.imgInsignia)

        AttendanceScreens.row(screen, "Elena").findViewById<View>(R.id.imgChangeAssitance).performClick()
        AppHost.settle(300)
        val own = AttendanceScreens.dialog() as BottomSheetDialog
        // Choosing the same insignia again in Elena's own sheet takes it away from her alone.
        AttendanceScreens.item(own.findViewById<RecyclerView>(R.id.rvList)!!, "Participación").findViewById<View>(R.id.cvInsignia).performClick()
        own.dismiss()
        AppHost.settle(300)

        AppHost.tap(screen, R.id.fabAssitanceCreate)
        accept()
        AppHost.until { record(today) != null }
        val given = record(today)!!.getAsJsonArray("insignia").map { it.asJsonObject }
        // Sorting by student id keeps the check independent of the order the record lists them in;
        // Elena's att-alu-01 must be absent.
        assertEquals(listOf("att-alu-02" to "0001", "att-alu-03" to "0001"), given.map { it.get("idAlumn").asString to it.get("code").asString }.sortedBy { it.first })
    }
}
