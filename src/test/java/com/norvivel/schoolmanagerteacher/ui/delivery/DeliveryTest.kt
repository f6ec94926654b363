/*
 * Robolectric tests of the door delivery screen that Home's door card opens. Each test first
 * places a simulated GPS fix with standAt and only then opens the screen with openDoorScreen. It
 * then waits for the waiting students to show before acting. Rows are found by scanning a
 * RecyclerView's children for the one whose txtAlumn text matches, and ticked by clicking their
 * cvItemDelivery card. Assertions read the rendered texts through AppHost.texts and the
 * dlvDeliveries and dlvChecks rows on AppHost.server. The out-of-range test checks that the screen
 * shows its range dialog and, once that dialog is dismissed, finishes.
 */
package com.norvivel.schoolmanagerteacher.ui.delivery

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class DeliveryTest {
    /** The device stands at [lat], [lng] (the location stand-in answers from the LocationManager). */
    private fun standAt(lat: Double, lng: Double) {
        val lm = AppHost.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Hands the fix to the shadowed LocationManager, which is where the screen's location
        // lookup is answered from.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            accuracy = 5f
            time = System.currentTimeMillis()
            // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix
            // carries the current moment on both clocks.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** From Home, the door card (on a device with animations off: the distance label's 60 s shake would never end on the paused clock). */
    private fun openDoorScreen(): Activity {
        // setDurationScale is a hidden static of ValueAnimator, so it is reached by reflection; a
        // scale of 0 makes every animator end at once.
        org.robolectric.util.ReflectionHelpers.callStaticMethod<Any>(android.animation.ValueAnimator::class.java, "setDurationScale",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType!!, 0f))
        val home = AppHost.login()
        AppHost.settle(500)
        // The door card is an include, so the click goes to its inner cvListItemView after Home
        // has had 500 ms to settle.
        home.findViewById<View>(R.id.itemConfigurationDoor)!!.findViewById<View>(R.id.cvListItemView)!!.performClick()
        return AppHost.next()!!
    }

    private fun list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rvList)!!

    /**
     * Waiting students are picked out of all shown texts by their surnames, so the result lists
     * one entry per shown student of the two in the data.
     */
    private fun waiting(screen: Activity): List<String> = AppHost.texts(screen).filter { it.contains("Torres") || it.contains("Ruiz Paz") }

    @Test
    fun atTheDoorListsCarsAndDeliversTheTickedStudent() {
        standAt(19.4331, -99.1331)
        val screen = openDoorScreen()
        // Both waiting students must be listed before a row is searched for, or first() could miss
        // the one it needs.
        AppHost.until { waiting(screen).size == 2 }
        // Nearest car first (80 m before 120 m); tick Valeria (Torres) and deliver her.
        val row = (0 until list(screen).childCount).map { list(screen).getChildAt(it) }
            .first { v -> v.findViewById<android.widget.TextView>(R.id.txtAlumn).text.contains("Torres") }
        // Clicking the card ticks the student; the settle lets the screen enable the deliver
        // button before the assertion.
        row.findViewById<View>(R.id.cvItemDelivery).performClick()
        AppHost.settle(200)
        assertTrue(screen.findViewById<View>(R.id.btnChecked)!!.isEnabled)
        AppHost.tap(screen, R.id.btnChecked)
        // Only the unticked student remains after the delivery, and the list must equal exactly
        // that one entry.
        AppHost.until { waiting(screen) == listOf("Mateo Ruiz Paz") }
        // The delivery row must now be complete, and the newest dlvChecks row must carry emp-0001
        // as the authorizing employee.
        val stored = AppHost.server.rows("dlvDeliveries").first { it.get("_id").asString == "dlv-del-1" }
        assertTrue(stored.get("isComplete").asBoolean)
        assertEquals("emp-0001", AppHost.server.rows("dlvChecks").last().get("idAuthorizedEmployee").asString)
    }

    @Test
    fun fingerprintModeListsTheTutorsStudents() {
        standAt(19.4331, -99.1331)
        val screen = openDoorScreen()
        AppHost.until { waiting(screen).contains("Mateo Ruiz Paz") }
        // The fab switches the screen to fingerprint mode, whose list then shows the tutor's two
        // students.
        AppHost.tap(screen, R.id.fabSave)
        AppHost.until { AppHost.texts(screen).any { it.contains("Sofía Méndez Lara") } }
        assertTrue(AppHost.texts(screen).any { it.contains("Diego Méndez Lara") })
    }

    @Test
    fun aQuickDoubleTapOnAStudentInFingerprintModeTicksHim() {
        standAt(19.4331, -99.1331)
        val screen = openDoorScreen()
        AppHost.until { waiting(screen).contains("Mateo Ruiz Paz") }
        AppHost.tap(screen, R.id.fabSave)
        AppHost.until { AppHost.texts(screen).any { it.contains("Sofía Méndez Lara") } }
        // In fingerprint mode students sit in groups: each child of rvListBiometric holds its own
        // rvList, so the cards are flattened before searching.
        val groups = screen.findViewById<RecyclerView>(R.id.rvListBiometric)!!
        val card = (0 until groups.childCount).map { groups.getChildAt(it).findViewById<RecyclerView>(R.id.rvList) }
            .flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }
            .first { v -> v.findViewById<android.widget.TextView>(R.id.txtAlumn).text.contains("Sofía") }
            .findViewById<View>(R.id.cvItemDelivery)
        // The second tap comes before the list is laid out again.
        card.performClick()
        // No settle comes between the two clicks, and the test still expects the student to end up
        // ticked.
        card.performClick()
        AppHost.settle(200)
        assertTrue(screen.findViewById<View>(R.id.btnChecked)!!.isEnabled)
    }

    @Test
    fun outOfRangeShowsTheDialogAndCloses() {
        // A point far enough from the in-range spot used by the other tests to fall outside the
        // allowed area.
        standAt(19.5000, -99.2000)
        val screen = openDoorScreen()
        // The dialog appears on its own once the screen has opened, without any tap.
        AppHost.until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(screen.getString(R.string.outRangeDelivery), shadowOf(dialog).message.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // Advances the paused main looper by 2 s so any delayed work started by the dismissal runs
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withNoneTickedTheDeliverButtonStaysOffAndNothingIsSent() {
        standAt(19.4331, -99.1331)
        val screen = openDoorScreen()
        AppHost.until { waiting(screen).contains("Mateo Ruiz Paz") }
        // Tick Mateo, then untick him.
        repeat(2) {
            (0 until list(screen).childCount).map { list(screen).getChildAt(it) }
                .first { v -> v.findViewById<android.widget.TextView>(R.id.txtAlumn).text.contains("Mateo") }
                .findViewById<View>(R.id.cvItemDelivery).performClick()
            AppHost.settle(200)
        }
        // The dlvChecks count is taken after the tick and untick and compared again after the
        // button check.
        val sent = AppHost.server.rows("dlvChecks").size
        assertTrue(!screen.findViewById<View>(R.id.btnChecked)!!.isEnabled)
        assertEquals(sent, AppHost.server.rows("dlvChecks").size)
        assertTrue(waiting(screen).contains("Mateo Ruiz Paz"))
    }
}
