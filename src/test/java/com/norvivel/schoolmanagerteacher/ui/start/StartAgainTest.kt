/*
 * Robolectric tests of starting the app again after a login. A valid SMTOKEN is renewed and opens
 * the main menu. An expired one leads to login and is cleared. A main menu started with no token
 * sends the user to a single login screen. The tests read and write the app's preferences through
 * prefs and check AppHost.server's device and token records.
 */
package com.norvivel.schoolmanagerteacher.ui.start

import android.content.Intent
import android.util.Base64
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import com.norvivel.schoolmanagerteacher.ui.security.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartAgainTest {
    @Test
    fun aStoredValidTokenIsRenewedAndOpensTheMainMenu() {
        AppHost.login()
        val first = prefs.getPreference("SMTOKEN")
        // The push token went to the server with the login.
        assertEquals(prefs.getPreference("SMTOKENDEVICEPUSH"), storedDevice()!!.get("deviceToken").asString)
        // Deleting this device's server record lets the final check show that the renewal
        // registers the push token again.
        AppHost.server.table("devices").removeAll { it.asJsonObject.get("identificationDevice").asString == "a1b2c3d4e5f60718" }

        AppHost.launch()
        val next = AppHost.next()!!
        assertEquals(NavigationActivity::class.java, next.javaClass)
        // The renewed token differs from the first, and the server knows its user.
        assertNotEquals(first, prefs.getPreference("SMTOKEN"))
        assertNotNull(AppHost.server.userOf(prefs.getPreference("SMTOKEN")))
        // ... and again with the renewal.
        assertEquals(prefs.getPreference("SMTOKENDEVICEPUSH"), storedDevice()!!.get("deviceToken").asString)
    }

    @Test
    fun anExpiredTokenLeadsToLogin() {
        AppHost.login()
        // The token has three dot-separated parts, and the payload is base64url with no padding.
        // The payload is decoded, its exp set to one minute ago in seconds, and encoded again,
        // leaving the header and signature as they were.
        val parts = prefs.getPreference("SMTOKEN").split(".")
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        val payload = String(Base64.decode(parts[1], flags)).replace(Regex("\"exp\":\\d+"), "\"exp\":${System.currentTimeMillis() / 1000 - 60}")
        prefs.addPreference("SMTOKEN", "${parts[0]}.${Base64.encodeToString(payload.toByteArray(), flags)}.${parts[2]}")

        AppHost.launch()
        assertEquals(LoginActivity::class.java, AppHost.next()!!.javaClass)
        // The expired token is cleared to an empty string.
        assertEquals("", prefs.getPreference("SMTOKEN"))
    }

    @Test
    fun theMainMenuWithoutATokenOpensOneLoginScreen() {
        AppHost.login()
        prefs.addPreference("SMTOKEN", "")

        AppHost.start(Intent(AppHost.app, NavigationActivity::class.java))
        assertEquals(LoginActivity::class.java, AppHost.next()!!.javaClass)
        // Only one activity is started, so no second login screen follows.
        assertNull(AppHost.nextIntent())
    }
}
