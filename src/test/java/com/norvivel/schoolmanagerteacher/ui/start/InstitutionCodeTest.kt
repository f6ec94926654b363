/*
 * Tests the QR scanner on the institution-code screen. openScanner starts from a fresh device,
 * launches the app and taps the QR icon. The tests then push text into the scanner view with
 * deliverScannedText and check that it lands in the code field. The first test continues to login
 * and checks the stored base URL and the institution's name. The second pauses and resumes the
 * activity, expecting the scanner to refuse text while paused and accept it afterwards.
 */
package com.norvivel.schoolmanagerteacher.ui.start

import android.app.Activity
import android.widget.EditText
import com.budiyev.android.codescanner.CodeScannerView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.security.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstitutionCodeTest {
    /** From the launcher on a fresh install, the institution-code screen with its scanner opened. */
    private fun openScanner(): Activity {
        AppHost.device()
        AppHost.launch()
        val codeScreen = AppHost.next()!!
        AppHost.tap(codeScreen, R.id.imgQr)
        return codeScreen
    }

    @Test
    fun aScannedCodeOpensLoginWithTheInstitutionsName() {
        val codeScreen = openScanner()
        assertTrue(codeScreen.findViewById<CodeScannerView>(R.id.scanner_view).deliverScannedText("DEMO01"))
        AppHost.settle(300)
        assertEquals("DEMO01", codeScreen.findViewById<EditText>(R.id.txtCodeInstitution).text.toString())
        AppHost.tap(codeScreen, R.id.btnContinue)
        val login = AppHost.next()!!
        assertEquals(LoginActivity::class.java, login.javaClass)
        // The code lookup has stored the institution's SM base URL by the time login opens.
        assertEquals("https://localhost/sm", prefs.getPreference("SMBASEURLSM"))
        assertTrue(AppHost.texts(login).any { it.contains("Colegio Demostración Norvivel") })
    }

    @Test
    fun theScannerLetsTheCameraGoWhileTheScreenIsAwayAndTakesItBackOnReturn() {
        val codeScreen = openScanner()
        val scanner = codeScreen.findViewById<CodeScannerView>(R.id.scanner_view)
        AppHost.controller(codeScreen).pause()
        // Returns false while the screen is paused: the scanner has let the camera go and delivers
        // nothing.
        assertFalse(scanner.deliverScannedText("DEMO01"))
        AppHost.controller(codeScreen).resume()
        // After resume the same text is accepted again and reaches the code field.
        assertTrue(scanner.deliverScannedText("DEMO01"))
        AppHost.settle(300)
        assertEquals("DEMO01", codeScreen.findViewById<EditText>(R.id.txtCodeInstitution).text.toString())
    }
}
