package com.norvivel.schoolmanagerteacher.ui.vacations

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.CalendarFunctionUtil
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.ListYearAdapter
import com.norvivel.schoolmanagerteacher.databinding.VacationLayoutBinding
import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindCalendarEventsRequest
import java.text.SimpleDateFormat
import java.time.YearMonth
import java.util.Calendar

class VacationActivity : AppCompatActivity(), View.OnClickListener,
    ListYearAdapter.OnItemCLickListener {

    private lateinit var binding: VacationLayoutBinding
    private var idEmployee: String = ""
    private var yearCurrent: String = ""
    private var calendar: CalendarFunctionUtil = CalendarFunctionUtil()

    fun UpNext() {
        with(calendar) {
            // Calendar.add carries into the year, so December plus one month becomes January of
            // the next year and triggers a fetch.
            calendarInstance.add(Calendar.MONTH, 1)
            ReloadCalendarEvents(this)
        }
    }

    fun UpPrevius() {
        with(calendar) {
            calendarInstance.add(Calendar.MONTH, -1)
            ReloadCalendarEvents(this)
        }
    }

    private fun getLastDay(month: Int, year: Int): Int {
        val yearMonth = YearMonth.of(year, month)
        val endDayMonth = yearMonth.atEndOfMonth()
        val lastDay = endDayMonth.toString()
        val timeList = lastDay.split("-")
        // The text is ISO "yyyy-MM-dd", so February 2024 gives 29. Anything not splitting into
        // three parts returns 0.
        return if (timeList.size == 3) {
            timeList[2].toInt()
        } else {
            0
        }
    }

    // Events are fetched for a whole year; within the same year only the calendar is redrawn.
    private fun ReloadCalendarEvents(calendar: CalendarFunctionUtil) {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val calendarInstance = calendar.calendarInstance
        val date = calendarInstance.time
        val dataString = formatter.format(date)
        val timeList = dataString.split("-")
        val dateTimeFirstYear: String
        val dateTimeLastYear: String
        val getYear = if (timeList.size == 3) {
            timeList[0]
        } else {
            ""
        }

        // yearCurrent starts empty, so the first reload always fetches. After that, events are
        // fetched again only when paging crosses into another year.
        if (yearCurrent != getYear) {
            yearCurrent = getYear
            // The range runs from the first to the last day of the year, each at midnight with a
            // fixed -0500 offset. For example, "2024" gives "2024-01-01T00:00:00-0500" to
            // "2024-12-31T00:00:00-0500".
            dateTimeFirstYear = yearCurrent.plus("-01-01T00:00:00-0500")
            dateTimeLastYear = yearCurrent.plus("-12-31T00:00:00-0500")

            findCalendarEvents(
                FindCalendarEventsRequest(
                    idEmployee,
                    dateTimeFirstYear,
                    dateTimeLastYear
                )
            )
        } else {
            loadCalendar()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgNext -> UpNext()
            R.id.imgPrevius -> UpPrevius()
        }
    }

    override fun onItemClick(v: View, position: Int, year: Int) {
        val currentYear = calendar.calendarYear
        val validYears = year - currentYear
        // Shifting by the difference keeps the shown month. For example, going from 2023 to 2025
        // adds 2 years.
        calendar.calendarInstance.add(Calendar.YEAR, validYears)
        loadCalendar()
    }

    private fun ltoPlay() {
        binding.includeLoadCalendar.lteLoad.playAnimation()
        binding.includeLoadCalendar.load.visibility = View.VISIBLE
    }

    private fun ltoPause() {
        binding.includeLoadCalendar.lteLoad.pauseAnimation()
        binding.includeLoadCalendar.load.visibility = View.GONE
    }
}
