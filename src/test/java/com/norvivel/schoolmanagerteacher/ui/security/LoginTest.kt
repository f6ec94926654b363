/*
 * Covers the two-step sign-in: institution code first, then credentials. The successful path
 * through AppHost.login must land on NavigationActivity with the teacher's name in the drawer
 * header. An unknown code or a wrong password must start no further activity. In those failing
 * cases the tap is given a longer 2000 value before the test asserts that no intent was started.
 */
package com.norvivel.schoolmanagerteacher.ui.security

import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun codeThenLoginOpensMainMenuWithTheTeachersName() {
        val menu = AppHost.login()
        assertEquals(NavigationActivity::class.java, menu.javaClass)
        val header = menu.findViewById<NavigationView>(R.id.nav_view)!!.getHeaderView(0)
        assertTrue(header.findViewById<TextView>(R.id.lblItemProfile)!!.text.contains("Ana López"))
    }

    @Test
    fun unknownCodeStaysOnTheCodeScreen() {
        AppHost.device()
        AppHost.launch()
        val codeScreen = AppHost.next()!!
        AppHost.type(codeScreen, R.id.txtCodeInstitution, "NOEXISTE")
        AppHost.tap(codeScreen, R.id.btnContinue, 2000)
        // A null next intent means the code screen started nothing, so it stayed where it was.
        assertNull(AppHost.nextIntent())
    }

    @Test
    fun wrongPasswordStaysOnLogin() {
        AppHost.device()
        AppHost.launch()
        val codeScreen = AppHost.next()!!
        AppHost.type(codeScreen, R.id.txtCodeInstitution, "DEMO01")
        AppHost.tap(codeScreen, R.id.btnContinue)
        val login = AppHost.next()!!
        AppHost.type(login, R.id.txtUser, "maestra.lopez")
        AppHost.type(login, R.id.txtPassword, "otra")
        AppHost.tap(login, R.id.btnLogIn, 2000)
        // The code step succeeded, so only the rejected password keeps the login screen from
        // starting the next one.
        assertNull(AppHost.nextIntent())
    }
}
