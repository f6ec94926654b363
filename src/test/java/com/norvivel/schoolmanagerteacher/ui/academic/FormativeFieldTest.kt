package com.norvivel.schoolmanagerteacher.ui.academic

import android.app.Activity
import android.widget.EditText
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormativeFieldTest {
    private fun formative(): Activity {
        val roster = Academic.roster()
        AppHost.tap(roster, R.id.crdFieldFormative)
        val screen = AppHost.next()!!
        Academic.until(screen) { Academic.view(screen, "Diego Fuentes Soto") != null }
        return screen
    }

    @Test
    fun oneStudentsFormativeObservationIsCreatedThenUpdated() {
        val screen = formative()
        Academic.tapText(screen, "Bruno Díaz Luna")
        val one = AppHost.next()!!
        AppHost.type(one, R.id.txtObservation, "Explica sus procedimientos")
        AppHost.tap(one, R.id.fabFieldFormativeObsCreate, 800)
        fun bruno() = AppHost.server.rows("fieldFormativeObservations").firstOrNull { it.get("alumnId").asString == "aca-alu-01" }
        Academic.until(one) { bruno() != null }
        assertEquals(1, bruno()!!.get("captureNumber").asInt)

        Academic.tapText(screen, "Bruno Díaz Luna")
        val again = AppHost.next()!!
        Academic.until(again) { again.findViewById<EditText>(R.id.txtObservation).text.toString() == "Explica sus procedimientos" }
        AppHost.type(again, R.id.txtObservation, "Explica y justifica sus procedimientos")
        AppHost.tap(again, R.id.fabFieldFormativeObsCreate, 800)
        Academic.until(again) { bruno()!!.get("observations").asString == "Explica y justifica sus procedimientos" }
        assertEquals(1, AppHost.server.rows("fieldFormativeObservations").count { it.get("alumnId").asString == "aca-alu-01" })
    }
}
