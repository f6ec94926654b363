/*
 * A Robolectric test of the insignia catalog screen, reached from the attendance screen's toolbar.
 * Each change is checked on two sides: the grid's item count and the teacher's rows on the stub
 * server, read through mine(). An insignia is added through a bottom sheet of icons, description
 * and points, removed through a row's delete icon, and reloaded through the swipe layout's refresh
 * listener.
 */
package com.norvivel.schoolmanagerteacher.ui.insignia

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.items
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsigniaCatalogTest {
    /**
     * The server's insignia rows for teacher tch-0001, in stored order; the final list assertion
     * depends on that order.
     */
    private fun mine() = AppHost.server.rows("teacherInsignias").filter { it.get("idTeacher").asString == "tch-0001" }

    /** From the attendance toolbar; add an insignia (icon, description, points, negative), see it, remove one; pull to refresh stops. */
    @Test
    fun addListRemoveAndRefresh() {
        val attendance = AttendanceScreens.fromRoster(accepted = true)
        // The roster starts with four seeded insignias, and the toolbar is used only after they
        // are on the server.
        AppHost.until { mine().size == 4 }
        attendance.findViewById<MaterialToolbar>(R.id.tbrApp).menu.performIdentifierAction(R.id.item_add_insignia, 0)
        val screen = AppHost.next() as InsigniaActivity
        val grid = screen.findViewById<RecyclerView>(R.id.rvList)
        AppHost.until { grid.adapter?.itemCount == 4 }

        AppHost.tap(screen, R.id.btnAdd)
        val sheet = AttendanceScreens.dialog() as BottomSheetDialog
        val icons = sheet.findViewById<RecyclerView>(R.id.rvList)!!
        // Picks the third icon of the sheet.
        items(icons)[2].findViewById<View>(R.id.cvInsignia).performClick()
        sheet.findViewById<EditText>(R.id.txtDescription)!!.text.append("Sin tarea")
        sheet.findViewById<EditText>(R.id.txtPointInsignia)!!.text.append("3")
        sheet.findViewById<View>(R.id.fabAddList)!!.performClick()
        AppHost.until { grid.adapter?.itemCount == 5 }
        val added = mine().single { it.get("description").asString == "Sin tarea" }
        // The stored row keeps the values typed, and receives code "0003".
        assertEquals("0003", added.get("code").asString)
        assertEquals(3, added.get("point").asInt)
        // No positive choice was made in the sheet, so the stored insignia is negative.
        assertFalse(added.get("isPositive").asBoolean)
        AttendanceScreens.item(grid, "Sin tarea")

        AttendanceScreens.item(grid, "Participación").findViewById<View>(R.id.imgDelete).performClick()
        AppHost.until { grid.adapter?.itemCount == 4 }
        // Removing one insignia leaves the others in their stored order, with the new one last.
        assertEquals(listOf("Trabajo en equipo", "Tarea entregada", "Sin material", "Sin tarea"), mine().map { it.get("description").asString })

        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // The spinner is turned on first so the wait below can see the screen turn it off.
        swipe.isRefreshing = true
        // The private mListener field is read by reflection so onRefresh can be called as a pull
        // gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppHost.until { !swipe.isRefreshing }
        // The reload brings back the same four insignias.
        assertEquals(4, grid.adapter?.itemCount)
    }
}
