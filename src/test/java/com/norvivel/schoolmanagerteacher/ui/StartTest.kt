/*
 * Checks the first two screens of a fresh install. With AppHost.device() online and the
 * permissions granted, the launcher shows SplashScreenActivity with its version label, and the app
 * then opens CodeInstitutionActivity by itself.
 */
package com.norvivel.schoolmanagerteacher.ui

import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.ui.security.CodeInstitutionActivity
import com.norvivel.schoolmanagerteacher.ui.splashscreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshInstallShowsSplashThenInstitutionCodeScreen() {
        AppHost.device()
        val splash = AppHost.launch()
        assertTrue(splash is SplashScreenActivity)
        assertTrue(AppHost.texts(splash).any { it.endsWith("v26.09.24-246") })
        // next() waits up to 10 s for the splash to start another activity; null fails at the !!
        // below.
        val next = AppHost.next()
        assertEquals(CodeInstitutionActivity::class.java, next!!.javaClass)
        assertTrue(AppHost.texts(next).isNotEmpty())
    }
}
