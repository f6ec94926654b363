/*
 * Robolectric tests of three diary refusals, each running under the Midday rule and using the
 * helpers in DiaryTest.kt. Each test taps one schedule row's button at a chosen distance from the
 * campus. It then expects the app's message, or a cancelled confirmation, and no new
 * assistanceEmployees row for that line.
 */
package com.norvivel.schoolmanagerteacher.ui.diary

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The diary's refusals: each shows the app's message and sends nothing. */
@RunWith(RobolectricTestRunner::class)
class DiaryRulesTest {
    /**
     * The JUnit rule runs around every test, so each one sees the shifted time zone and gets the
     * old one back afterwards.
     */
    @get:Rule val midday = Midday()

    /**
     * Passes when any shown text begins with the resource string, so a message with more text
     * appended still matches; on failure the assertion message lists every shown text.
     */
    private fun shows(activity: Activity, text: Int) =
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).any { it.startsWith(activity.getString(text)) })

    @Test
    fun checkInBeforeTheLinesWindowIsRefused() {
        val diary = openDiary()
        standNearCampus(40.0)
        // Counts the rows already on the line instead of clearing them, so only a row added by
        // this tap would change the result.
        val known = checksOf("dia-line-later").size
        tapOnRow(diary, "Reunión con padres", R.id.btnCheck)
        shows(diary, R.string.checkExpired)
        assertEquals(known, checksOf("dia-line-later").size)
    }

    @Test
    fun checkInOutsideTheConfiguredRadiusIsRefused() {
        // Cleared first, so the isEmpty check below holds whatever earlier tests in this JVM
        // stored on the line.
        clearChecks("dia-line-duty")
        val diary = openDiary()
        // 200 m from the campus: inside the app's 250 m default, outside the 150 m the institution configured.
        standNearCampus(200.0)
        tapOnRow(diary, "Guardia de recreo", R.id.btnCheck)
        shows(diary, R.string.placeNotAuthorized)
        assertTrue(checksOf("dia-line-duty").isEmpty())
    }

    @Test
    fun checkOutCancelledInTheConfirmationSendsNothing() {
        clearChecks("dia-line-duty")
        val diary = openDiary()
        standNearCampus(40.0)
        tapOnRow(diary, "Guardia de recreo", R.id.btnCheckOut)
        // Check-out first asks for confirmation, and the newest dialog is taken to be that
        // AlertDialog.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Gives any work started by the cancel a second to run before the table is checked.
        AppHost.settle(1000)
        assertTrue(checksOf("dia-line-duty").isEmpty())
    }
}
