/*
 * Robolectric tests of the vacation screens: the balance cards, the colour-marked month grid, the
 * year strip, the request form and the request list. openVacations logs in, opens the dashboard
 * from the drawer and waits for the available card, because every later check reads data that has
 * to load first. dayColor and page read and move the month grid, and the three colour constants
 * are the marks the grid is expected to use. The tests that change server rows make the dashboard
 * reload by pausing and resuming it, which is the path that refreshes its counts and colours.
 */
package com.norvivel.schoolmanagerteacher.ui.home

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.navigation.NavigationView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.utils.Preference.SharetdPreferenceUtil
import com.norvivel.schoolmanagerteacher.ui.vacations.CreateVacationRequestActivity
import com.norvivel.schoolmanagerteacher.ui.vacations.ListVacationRequestActivity
import com.norvivel.schoolmanagerteacher.ui.vacations.VacationActivity
import com.norvivel.schoolmanagerteacher.ui.vacations.VacationDetailActivity
import com.norvivel.schoolmanagerteacher.ui.vacations.VacationRequestDetailActivity
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** From the start: log in and open the vacations from the drawer, once the balance has come. */
private fun openVacations(): Activity {
    // Sets the Android clock to the JVM's current time, so the app's notion of now agrees with the
    // YearMonth.now() and LocalDate.now() used by these tests.
    android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    val menu = AppHost.login()
    menu.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.navVacation, 0)
    val vac = AppHost.next()!!
    assertEquals(VacationActivity::class.java, vac.javaClass)
    // Each balance card's title starts with its count, so a title starting with "7 " shows that
    // the balance has loaded.
    AppHost.until { card(vac, R.id.vacationMsn).startsWith("7 ") }
    return vac
}

/** The text of the balance card [id]. */
private fun card(vac: Activity, id: Int) = vac.findViewById<View>(id).findViewById<TextView>(R.id.lblTitle).text.toString()

private fun tapCard(vac: Activity, id: Int) {
    vac.findViewById<View>(id).findViewById<View>(R.id.cvItem).performClick()
    AppHost.settle(300)
}

/** The colour of the shown month's day [day] when it is marked, else null. */
private fun dayColor(vac: Activity, day: Int): Int? {
    // The grid has 42 cells, day1 to day42, which are found by field name through reflection on
    // R.id, so renaming those ids breaks this helper.
    for (i in 1..42) {
        val cell = vac.findViewById<View>(R.id::class.java.getField("day$i").getInt(null))
        // A cell counts only if its number is visible and equals [day], so cells with a hidden
        // number are skipped.
        if (cell.findViewById<TextView>(R.id.titleSimple).let { it.visibility == View.VISIBLE && it.text.toString() == "$day" }) {
            val card = cell.findViewById<MaterialCardView>(R.id.cvItem)
            // A matching day whose card is hidden is unmarked, which gives null rather than a
            // colour.
            return if (card.visibility == View.VISIBLE) card.cardBackgroundColor.defaultColor else null
        }
    }
    // Reached only when no cell of the shown month has [day] visible.
    error("no day $day in the grid")
}

/** Pages the month grid with its arrows from [from] to [to]. */
private fun page(vac: Activity, from: YearMonth, to: YearMonth): YearMonth {
    // n is signed: from the current month to a month five later it is 5, so imgNext is tapped five
    // times. Going backwards it is negative, and imgPrevius is tapped |n| times.
    val n = ChronoUnit.MONTHS.between(from, to)
    repeat(Math.abs(n).toInt()) { AppHost.tap(vac, if (n > 0) R.id.imgNext else R.id.imgPrevius, 400) }
    // A single settle after all the taps gives the final month's marks time to appear before they
    // are read.
    AppHost.settle(1000)
    // Returning [to] lets callers track the shown month for their next call.
    return to
}

/**
 * GREY marks a non-working day, AMBER the days of a pending request and GREEN those of an accepted
 * one, as the tests below pair them.
 */
private val GREY = Color.parseColor("#BDBDBD")
private val AMBER = Color.parseColor("#FFC107")
private val GREEN = Color.parseColor("#4CAF50")

@RunWith(RobolectricTestRunner::class)
class VacationTest {
    @Test
    fun dashboardShowsTheBalanceAndColoursTheMonthsAndYears() {
        val vac = openVacations()
        // 12 days + 2 additional, 5 taken, 2 requested (stubs/server/data/home.json).
        assertTrue(card(vac, R.id.useDay).startsWith("5 "))
        // The requested card counts pending requests, not days: one pending request of two days
        // reads "1 ".
        assertTrue(card(vac, R.id.vacationRequested).startsWith("1 "))
        // Paging starts from the current month, which is the month the dashboard opens on.
        var shown = page(vac, YearMonth.now(), YearMonth.of(2026, 12))
        assertEquals(GREY, dayColor(vac, 25))
        assertEquals(AMBER, dayColor(vac, 28))
        assertEquals(AMBER, dayColor(vac, 29))
        // The day before the holiday is unmarked, so marks stop at the edges of each event.
        assertNull(dayColor(vac, 24))
        shown = page(vac, shown, YearMonth.of(2026, 7))
        assertEquals(GREEN, dayColor(vac, 20))
        assertEquals(GREEN, dayColor(vac, 24))
        // The day after the accepted range is unmarked.
        assertNull(dayColor(vac, 25))
        // Another year from the strip: its own events (a non-working 25 December 2027, no requests).
        val years = vac.findViewById<RecyclerView>(R.id.rvYear)
        // Only bound rows are searched on the next lines, so the strip is scrolled first to bring
        // the wanted year's row into the children.
        years.scrollToPosition(3)
        AppHost.settle(300)
        (0 until years.childCount).map { years.getChildAt(it).findViewById<TextView>(R.id.titleSimple) }
            .first { it.text.toString() == "2027" }.performClick()
        // Picking a year reloads that year's events, so the grid is read only after a longer
        // settle.
        AppHost.settle(1500)
        // The test expects the grid to keep the shown month number in the picked year, so paging
        // starts from that month of 2027.
        shown = page(vac, YearMonth.of(2027, shown.monthValue), YearMonth.of(2027, 12))
        assertEquals(GREY, dayColor(vac, 25))
        // The other year has no request marks, so the first year's marks do not carry over.
        assertNull(dayColor(vac, 28))
    }

    @Test
    fun theBalanceCardsOpenTheirDetail() {
        val vac = openVacations()
        tapCard(vac, R.id.vacationMsn)
        val available = AppHost.next()!!
        assertEquals(VacationDetailActivity::class.java, available.javaClass)
        // tvDays 12 plus tvDays2 2 gives tvTotalDays 14; 14 less 5 used and 2 requested leaves
        // tvAvailableInt 7.
        assertEquals(listOf("12", "2", "14", "7"), listOf(R.id.tvDays, R.id.tvDays2, R.id.tvTotalDays, R.id.tvAvailableInt)
            .map { available.findViewById<TextView>(it).text.toString() })
        tapCard(vac, R.id.useDay)
        val used = AppHost.next()!!
        // The used detail shows 5 + 0 = 5 and has no available figure.
        assertEquals(listOf("5", "0", "5"), listOf(R.id.tvDays, R.id.tvDays2, R.id.tvTotalDays)
            .map { used.findViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, used.findViewById<View>(R.id.clAvailable).visibility)
    }

    @Test
    fun aRequestForARangeIsSentAndTheDashboardReloads() = keeping("vacationRequests") {
        val vac = openVacations()
        AppHost.tap(vac, R.id.fabAction)
        val create = AppHost.next()!!
        assertEquals(CreateVacationRequestActivity::class.java, create.javaClass)
        // No range yet: the app asks for one and sends nothing.
        AppHost.tap(create, R.id.fabSave, 1000)
        // Saving with no range shows a dialog instead of sending.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(create.getString(R.string.CaptureDate), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Still only the two seeded requests, so the warning kept the form from sending anything.
        assertEquals(2, AppHost.server.rows("vacationRequests").size)

        AppHost.tap(create, R.id.txtDate, 500)
        @Suppress("UNCHECKED_CAST")
        val picker = (create as AppCompatActivity).supportFragmentManager.findFragmentByTag("d") as MaterialDatePicker<Any>
        // The start is midnight UTC 40 days ahead, in epoch milliseconds as MaterialDatePicker
        // selections use. Adding 86,400,000 ms gives the next midnight, so the pair spans two
        // days.
        val start = LocalDate.now().plusDays(40).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        // The picker's private dateSelector field is opened by reflection so the range can be set
        // without driving the calendar views.
        val field = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(picker) as DateSelector<Any>).setSelection(androidx.core.util.Pair(start, start + 86_400_000L))
        // The confirm button hands the selection to the form's listener, which writes the range
        // into the date field.
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        AppHost.settle(300)
        // The chosen range appears in the form as text joined by " - ".
        assertTrue(AppHost.texts(create).any { it.contains(" - ") })
        AppHost.tap(create, R.id.fabSave, 1500)
        // The new request is the only row whose id is neither of the two seeded ones.
        val made = AppHost.server.rows("vacationRequests").single { it.get("idVacationEmployee").asString !in listOf("hom-vr-01", "hom-vr-02") }
        assertEquals("PENDING", made.get("status").asString)
        // Two days, one for each end of the selection.
        assertEquals(2, made.get("daysRequested").asInt)

        // Back on the dashboard it reloads: 2 pending requests, 2 days fewer available.
        create.finish()
        // Pausing and resuming runs the dashboard's resume path, which reloads its counts.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(vac)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(vac)
        AppHost.until { card(vac, R.id.vacationRequested).startsWith("2 ") }
        // The available balance falls by the two requested days, from 7 to 5.
        assertTrue(card(vac, R.id.vacationMsn).startsWith("5 "))
    }

    @Test
    fun aRequestAnsweredMeanwhileTakesItsNewColourOnTheReload() = keeping("vacationRequests") {
        val vac = openVacations()
        page(vac, YearMonth.now(), YearMonth.of(2026, 12))
        assertEquals(AMBER, dayColor(vac, 28))

        // The pending request of 28-29 December is approved; a screen flags the list as changed.
        AppHost.server.rows("vacationRequests").single { it.get("idVacationEmployee").asString == "hom-vr-02" }
            .addProperty("status", "ACCEPTED")
        // The flag is stored before the pause and resume below, so it is already present when the
        // dashboard resumes.
        SharetdPreferenceUtil(vac).addPreference("SMACTIONEXECUTE", "SM_FIND_VACATION_LIST")
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(vac)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(vac)
        // "0 " because the only pending request has just been accepted.
        AppHost.until { card(vac, R.id.vacationRequested).startsWith("0 ") }
        // The count can change before the grid is recoloured, so the colour is read after a
        // further settle.
        AppHost.settle(1500)
        assertEquals(GREEN, dayColor(vac, 28))
    }

    @Test
    fun theRequestListOpensTheDetailOfAnAnsweredRequest() {
        val vac = openVacations()
        tapCard(vac, R.id.vacationRequested)
        val list = AppHost.next()!!
        assertEquals(ListVacationRequestActivity::class.java, list.javaClass)
        // The list is read only once the accepted request's row has loaded.
        AppHost.until { textView(list, "20/07/2026 - 24/07/2026") != null }
        // A pending request has no detail yet.
        tapAround(textView(list, "28/12/2026 - 29/12/2026")!!, R.id.cvItem)
        // No activity is started from a pending request.
        assertNull(AppHost.nextIntent())
        tapAround(textView(list, "20/07/2026 - 24/07/2026")!!, R.id.cvItem)
        val detail = AppHost.next()!!
        assertEquals(VacationRequestDetailActivity::class.java, detail.javaClass)
        assertEquals("20/07/2026 - 24/07/2026", detail.findViewById<TextView>(R.id.lblPeriod).text.toString())
        // An accepted request shows the statusComplete text.
        assertEquals(detail.getString(R.string.statusComplete), detail.findViewById<TextView>(R.id.lblStatus).text.toString())
        assertEquals("Rosa Méndez Ruiz", detail.findViewById<TextView>(R.id.lblNameAvatar).text.toString())
    }
}
