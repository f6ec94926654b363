/*
 * Checks the schedule screen opened from the main menu. It must show the seeded subject, its date
 * picker must move the day, and its row must open a detail screen naming the subject and the
 * chosen weekday. The test switches the default time zone to one west of UTC, and the @After hook
 * restores the zone saved when the test instance was built.
 */
package com.norvivel.schoolmanagerteacher.ui.schedule

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    /**
     * Captured when the test instance is created, before the test changes it. TimeZone.setDefault
     * is process-wide and would otherwise leak into later tests.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun homesCardShowsTheEntryThePickerChangesTheDayAndTheRowOpensTheDetail() {
        // A device in Mexico City (west of UTC, where the picker's UTC midnight is still the day before).
        TimeZone.setDefault(TimeZone.getTimeZone("America/Mexico_City"))
        val menu = AppHost.login()
        menu.findViewById<View>(R.id.itemConfigurationSchedule).findViewById<View>(R.id.cvListItemView).performClick()
        val schedule = AppHost.next()!! as AppCompatActivity
        assertEquals(ScheduleActivity::class.java, schedule.javaClass)
        assertTrue(AppHost.texts(schedule).contains("Matematicas"))

        // The user types a day three days on into the picker's text field and confirms.
        val day = LocalDate.now(ZoneId.of("America/Mexico_City")).plusDays(3)
        AppHost.tap(schedule, R.id.grpCalendar)
        // The screen shows its picker under the tag "d", and requireDialog fails if that picker is
        // not showing.
        val picker = schedule.supportFragmentManager.findFragmentByTag("d") as MaterialDatePicker<*>
        val dialog = picker.requireDialog()
        // The header toggle switches the picker from calendar mode to text-input mode, so the day
        // can be typed instead of reached by paging through months.
        dialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        AppHost.settle(300)
        dialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_text_input_date)
            .let { (it as com.google.android.material.textfield.TextInputLayout).editText as EditText }
            .setText(day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        AppHost.settle(300)
        dialog.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        AppHost.settle(300)
        val title = schedule.findViewById<TextView>(R.id.txtCalendarDateTitle).text.toString()
        // Passing title as the message shows the actual header when the check fails. The expected
        // day/full month name/year shows that the picker's UTC midnight was turned back into the
        // same local day, not the day before.
        assertTrue(title, title.contains(day.format(DateTimeFormatter.ofPattern("dd/MMMM/yyyy", Locale.getDefault()))))

        schedule.findViewById<View>(R.id.grpItemSchedule).performClick()
        val detail = AppHost.next()!!
        assertEquals(ScheduleDetailActivity::class.java, detail.javaClass)
        assertTrue(AppHost.texts(detail).contains("Matematicas II"))
        val dayName = day.format(DateTimeFormatter.ofPattern("EEEE", Locale.getDefault()))
        // The weekday is matched ignoring case, since the detail may capitalize it differently
        // from the formatter.
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).any { it.startsWith(dayName, ignoreCase = true) })
    }
}
