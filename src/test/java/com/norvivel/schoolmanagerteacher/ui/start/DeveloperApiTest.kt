/*
 * Tests the developer sheet that overrides the service base URLs. It is reached from the drawer's
 * developer item or from the login screen's change-API button. Const.IS_MODE_DEVELOPER is a shared
 * global: the tests turn it on and the @After hook turns it off so later tests see normal mode.
 * The main test saves three typed URLs to preferences, marks them persistent and relaunches
 * expecting them kept, then resets and expects the institution's URLs back in both preferences and
 * the field.
 */
package com.norvivel.schoolmanagerteacher.ui.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.navigation.NavigationView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.Const
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.SetApiDeveloperBottomSheet
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import com.norvivel.schoolmanagerteacher.ui.security.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeveloperApiTest {
    @After
    fun developerModeOff() {
        Const.IS_MODE_DEVELOPER = false
    }

    /** A main menu in developer mode, with the developer sheet opened from the drawer. */
    private fun sheetFromDrawer(): View {
        // The flag is set before the menu starts, and the drawer item is expected to be visible on
        // the instance started afterwards.
        Const.IS_MODE_DEVELOPER = true
        val menu = AppHost.start(Intent(AppHost.app, NavigationActivity::class.java))
        val drawer = menu.findViewById<NavigationView>(R.id.nav_view)
        assertTrue(drawer.menu.findItem(R.id.navDeveloperApi).isVisible)
        drawer.menu.performIdentifierAction(R.id.navDeveloperApi, 0)
        AppHost.settle(300)
        return sheetOf(menu)
    }

    private fun sheetOf(activity: Activity): View {
        // The sheet is found by its fragment tag, so both entry points must show it as
        // "ModalBottomSheet". requireView fails if the sheet has no view yet.
        val sheet = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("ModalBottomSheet") as SetApiDeveloperBottomSheet
        return sheet.requireView()
    }

    /**
     * Clicks a view inside the sheet, then lets the main loop run for millis so the click's
     * effects land before any assertions.
     */
    private fun tap(view: View, id: Int, millis: Long = 300) {
        view.findViewById<View>(id).performClick()
        AppHost.settle(millis)
    }

    @Test
    fun theSheetSavesTypedUrlsKeepsThemAcrossStartsAndResetsFromTheLookup() {
        AppHost.login()
        var sheet = sheetFromDrawer()
        sheet.findViewById<EditText>(R.id.txtServiceSM).setText("https://127.0.0.1/sm")
        sheet.findViewById<EditText>(R.id.txtServiceCore).setText("https://127.0.0.1/core")
        sheet.findViewById<EditText>(R.id.txtServiceBI).setText("https://127.0.0.1/bi")
        tap(sheet, R.id.btnContinue)
        assertEquals("https://127.0.0.1/sm", prefs.getPreference("SMBASEURLSM"))
        assertEquals("https://127.0.0.1/core", prefs.getPreference("SMBASEURLSERVICESCORE"))
        assertEquals("https://127.0.0.1/bi", prefs.getPreference("SMBASEURLBI"))

        // Each step starts a new menu and opens a fresh sheet, rather than reusing the one held
        // above.
        sheet = sheetFromDrawer()
        tap(sheet, R.id.switchPersistent)
        // With persistentUrl true, the typed URLs must survive the next launch, which refreshes
        // the institution's URLs.
        assertTrue(prefs.getBooleanPreference("persistentUrl"))

        // Starting again refreshes the institution's URLs, but the persistent ones stay.
        AppHost.launch()
        assertEquals(NavigationActivity::class.java, AppHost.next()!!.javaClass)
        assertEquals("https://127.0.0.1/sm", prefs.getPreference("SMBASEURLSM"))

        sheet = sheetFromDrawer()
        // Reset is given 2000 instead of the default 300, because it replaces both the stored URLs
        // and the field's text.
        tap(sheet, R.id.btnReset, 2000)
        assertEquals("https://localhost/sm", prefs.getPreference("SMBASEURLSM"))
        assertEquals("https://localhost/bi", prefs.getPreference("SMBASEURLBI"))
        assertEquals("https://localhost/sm", sheet.findViewById<EditText>(R.id.txtServiceSM).text.toString())
    }

    @Test
    fun loginsButtonOpensTheSheetInDeveloperModeOnly() {
        AppHost.device()
        val plain = AppHost.start(Intent(AppHost.app, LoginActivity::class.java))
        // Without developer mode the button is GONE. After the flag is set, a second start must
        // show it and open the sheet, and sheetOf fails if it does not.
        assertEquals(View.GONE, plain.findViewById<View>(R.id.btnChangeApi).visibility)
        Const.IS_MODE_DEVELOPER = true
        val login = AppHost.start(Intent(AppHost.app, LoginActivity::class.java))
        AppHost.tap(login, R.id.btnChangeApi)
        sheetOf(login)
    }
}
