/*
 * Robolectric tests of password recovery. recoveryScreen() walks from launch, through the
 * institution code DEMO01 and the login screen, to RecoveryPasswordActivity. Each test then drives
 * that screen against AppHost.server, whose users table holds maestra.lopez and whose outbox
 * records the codes sent. One test reads the sent code, sets a new password and logs in with it.
 * The other checks that empty fields show the required error and change nothing. The @After step
 * writes the teacher's password back, since a test may change it.
 */
package com.norvivel.schoolmanagerteacher.ui.start

import android.app.Activity
import android.os.Looper
import java.time.Duration
import com.google.android.material.textfield.TextInputLayout
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import com.norvivel.schoolmanagerteacher.ui.security.LoginActivity
import com.norvivel.schoolmanagerteacher.ui.security.RecoveryPasswordActivity
import com.norvivel.schoolmanagerteacher.ui.security.VerificationCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecoveryPasswordTest {
    /**
     * The teacher's JSON row in the server's users table; first throws if no row has this login.
     */
    private fun teacher() = AppHost.server.rows("users").first { it.get("login").asString == "maestra.lopez" }

    @After
    fun restorePassword() {
        // Puts Clase2026 back after each test, so a password changed by one test does not carry
        // into the next.
        teacher().addProperty("password", "Clase2026")
    }

    private fun recoveryScreen(): Activity {
        AppHost.device()
        AppHost.launch()
        // The first screen asks for the institution code.
        val codeScreen = AppHost.next()!!
        AppHost.type(codeScreen, R.id.txtCodeInstitution, "DEMO01")
        AppHost.tap(codeScreen, R.id.btnContinue)
        val login = AppHost.next()!!
        AppHost.tap(login, R.id.btnRedirectToRecoveryPassword)
        return AppHost.next()!!.also { assertEquals(RecoveryPasswordActivity::class.java, it.javaClass) }
    }

    @Test
    fun aCodeFromTheOutboxSetsANewPasswordThatLogsIn() {
        val recovery = recoveryScreen()
        AppHost.type(recovery, R.id.txtRecoveryEmail, "maestra.lopez@demo.example")
        AppHost.tap(recovery, R.id.btnSendRecoveryPassword)
        val verification = AppHost.next()!!
        assertEquals(VerificationCodeActivity::class.java, verification.javaClass)
        // The code is read from the last message in the server's outbox, the one this request just
        // sent.
        val code = AppHost.server.outbox.last().get("code").asString
        AppHost.type(verification, R.id.txtCodeVerification, code)
        AppHost.type(verification, R.id.txtPassword, "Nueva2027")
        AppHost.tap(verification, R.id.btnChangePassword, 1000)
        // The new password must already be in the server's row after the tap.
        assertEquals("Nueva2027", teacher().get("password").asString)
        // The screen moves on to login a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Once the delay has passed, the next activity must be the login screen, where the new
        // password must lead to the main menu.
        val login = AppHost.next()!!
        assertEquals(LoginActivity::class.java, login.javaClass)
        AppHost.type(login, R.id.txtUser, "maestra.lopez")
        AppHost.type(login, R.id.txtPassword, "Nueva2027")
        AppHost.tap(login, R.id.btnLogIn)
        assertEquals(NavigationActivity::class.java, AppHost.next()!!.javaClass)
    }

    @Test
    fun emptyFieldsSayRequiredAndSendNothing() {
        val recovery = recoveryScreen()
        // The outbox size is kept so the test can show the tap sent no message.
        val sent = AppHost.server.outbox.size
        AppHost.tap(recovery, R.id.btnSendRecoveryPassword, 1000)
        val required = recovery.getString(R.string.requiredField)
        assertEquals(required, recovery.findViewById<TextInputLayout>(R.id.txtLayoutRecoveryEmail).error)
        // No activity was started by the refused tap.
        assertNull(AppHost.nextIntent())
        assertEquals(sent, AppHost.server.outbox.size)

        // With a code already at hand, the verification screen refuses empty fields too.
        AppHost.type(recovery, R.id.txtRecoveryEmail, "5512345678")
        // btnHaveCode moves on to the verification screen, where both fields are left empty before
        // the tap.
        AppHost.tap(recovery, R.id.btnHaveCode)
        val verification = AppHost.next()!!
        AppHost.tap(verification, R.id.btnChangePassword, 1000)
        assertEquals(required, verification.findViewById<TextInputLayout>(R.id.txtCodeVerificationLayout).error)
        assertEquals(required, verification.findViewById<TextInputLayout>(R.id.txtPasswordLayout).error)
        assertNull(AppHost.nextIntent())
        // The teacher's password is still Clase2026 after both refusals.
        assertEquals("Clase2026", teacher().get("password").asString)
    }
}
