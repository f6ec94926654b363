package com.norvivel.schoolmanagerteacher.ui.insignia

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens
import com.norvivel.schoolmanagerteacher.ui.assistant.AttendanceScreens.items
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsigniaCatalogTest {
    private fun mine() = AppHost.server.rows("teacherInsignias").filter { it.get("idTeacher").asString == "tch-0001" }

    /** Job 4: from the attendance toolbar; add an insignia (icon, description, points, negative), see it, remove it; pull to refresh stops. */
    @Test
    fun addListRemoveAndRefresh() {
        val attendance = AttendanceScreens.fromRoster()
        AttendanceScreens.dialog()?.dismiss()
        AppHost.server.table("teacherInsignias").add(com.google.gson.JsonParser.parseString(
            """{"idTeacherInsignia":"att-ti-01","idTeacher":"tch-0001","idInsignia":"","code":"0001","description":"Participación","point":5,"isPositive":true}"""))
        val toolbar = attendance.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.tbrApp)
        toolbar.menu.performIdentifierAction(R.id.item_add_insignia, 0)
        val screen = AppHost.next() as InsigniaActivity
        val grid = screen.findViewById<RecyclerView>(R.id.rvList)
        AppHost.until { grid.adapter?.itemCount == 1 }

        AppHost.tap(screen, R.id.btnAdd)
        val sheet = AttendanceScreens.dialog() as BottomSheetDialog
        val icons = sheet.findViewById<RecyclerView>(R.id.rvList)!!
        items(icons)[2].findViewById<View>(R.id.cvInsignia).performClick()
        sheet.findViewById<EditText>(R.id.txtDescription)!!.setText("Sin tarea")
        sheet.findViewById<EditText>(R.id.txtPointInsignia)!!.setText("3")
        sheet.findViewById<View>(R.id.fabAddList)!!.performClick()
        AppHost.until { grid.adapter?.itemCount == 2 }
        val added = mine().single { it.get("description").asString == "Sin tarea" }
        assertEquals("0003", added.get("code").asString)
        assertEquals(3, added.get("point").asInt)
        assertFalse(added.get("isPositive").asBoolean)
        AttendanceScreens.item(grid, "Sin tarea")

        AttendanceScreens.item(grid, "Participación").findViewById<View>(R.id.imgDelete).performClick()
        AppHost.until { grid.adapter?.itemCount == 1 }
        assertEquals(listOf("Sin tarea"), mine().map { it.get("description").asString })

        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        swipe.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppHost.until { !swipe.isRefreshing }
        assertEquals(1, grid.adapter?.itemCount)
    }
}
