package com.norvivel.schoolmanagerteacher.ui.vacations

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.ListYearAdapter
import com.norvivel.schoolmanagerteacher.databinding.VacationLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.adapters.calendar.CalendarAdapterModel
import com.norvivel.schoolmanagerteacher.services.request.humanResources.CalendarListEventsResponse
import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindCalendarEventsRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import io.ktor.http.HttpStatusCode
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Teacher vacation calendar: it loads calendar events per request and colors each day as accepted,
 * pending or non-working. It also handles clicks on the view and on year list items.
 */
class VacationActivity : AppCompatActivity(),
    View.OnClickListener,
    ListYearAdapter.OnItemCLickListener {
/*****************************************************************************************
 * DATA OBJECTS, COMMON VARIABLES, AND SERVICES
 ****************************************************************************************/
    private lateinit var binding: VacationLayoutBinding
    private var events = VacationServices()
    private var util = Utilities(this@VacationActivity)

    private var listVacation: MutableList<CalendarAdapterModel> = mutableListOf()

    /*****************************************************************************************
     * CALL SERVICE - NETWORK RESPONSE LOGIC
     ****************************************************************************************/
    private fun findCalendarEvents(request: FindCalendarEventsRequest) {
        // Loading state: the action button and the month arrows are disabled and greyed, and the
        // summary panels are hidden. This stops a second month from being requested while this one
        // loads, and the finally block undoes every step.
        ltoPlay()
        binding.fabAction.isEnabled = false
        binding.vacationMsn.root.visibility = View.GONE
        binding.useDay.root.visibility = View.GONE
        binding.vacationRequested.root.visibility = View.GONE
        binding.includeCalendar.imgPrevius.isEnabled = false
        binding.includeCalendar.imgNext.isEnabled = false
        binding.includeCalendar.imgPrevius.setColorFilter(getColor(R.color.gray))
        binding.includeCalendar.imgNext.setColorFilter(getColor(R.color.gray))
        // lifecycleScope cancels the request when the activity is destroyed, so no result is
        // applied to a dead view.
        lifecycleScope.launch {
            var baseResponse: BaseResponse? = null
            try {
                val response =
                    withContext(Dispatchers.IO) {
                        // The request runs on the IO dispatcher. Everything after withContext
                        // returns on the main thread, where the binding may be touched.
                        events.findCalendarEvents(this@VacationActivity, request)
                    }
                // The body is parsed before the status is checked, so the non-OK branch can also
                // read the code. A body that is not JSON throws here and goes to the catch.
                baseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)

                when (response.status) {
                    HttpStatusCode.OK -> {
                        // Only code "999" on an OK status rebuilds the calendar. Any other code
                        // shows the server message and leaves the list and calendar untouched.
                        if (baseResponse.code == "999") {
                            // The records are converted back to JSON and parsed again as
                            // CalendarListEventsResponse, turning the records of the generic
                            // BaseResponse into typed objects.
                            val listRecords = util.gson.toJson(baseResponse.records).toString()
/*****************************************************************************************
 * DECLARATION OF VARIABLES
 ****************************************************************************************/
                            val itemsTemp =
                                util.gson.fromJson(
                                    listRecords,
                                    Array<CalendarListEventsResponse>::class.java,
                                ).toMutableList()
                            // The parsed list is stored before the per-day entries are built, so
                            // it is kept even if a date below fails to parse.
                            setListCalendarEventsResponse(itemsTemp)
/*****************************************************************************************
 * HOLIDAYS, USED DAYS, DAYS PENDING (VALIDATION) REQUESTED, DAYS REJECTED
 ****************************************************************************************/
                            for (list in itemsTemp) {
/*****************************************************************************************
 * HOLIDAY, USED DATE
 ****************************************************************************************/
                                for (vacation in list.listVacations ?: emptyList()) {
                                    val dateFrom =
                                        util.dateTimeFormatWS.dateTimeStringNotFormat(vacation.start, true)
                                    val dateTo =
                                        util.dateTimeFormatWS.dateTimeStringNotFormat(vacation.end, true)
                                    // Si la solicitud de vacaciones es un rango de fechas
                                    if (dateFrom != dateTo) {
                                        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                                        // Convertir las fechas en LocalDate
                                        val dateInitTemp = LocalDate.parse(dateFrom, formatter)
                                        val dateEndTemp = LocalDate.parse(dateTo, formatter)
                                        // The count excludes the start day. A start on day 10 and
                                        // an end on day 13 gives 3, and the loop below adds days
                                        // 11, 12 and 13, while the start is added just above. If
                                        // the end is before the start the count is negative, and
                                        // only the start day is added.
                                        val daysBetween = ChronoUnit.DAYS.between(dateInitTemp, dateEndTemp).toInt()
                                        // Days are added in the order accepted vacations, then
                                        // pending or rejected requests, then non-working days. A
                                        // date is added only if no entry has it yet, so the first
                                        // category to claim a day keeps its color. A day in both
                                        // an accepted vacation and a request stays ACCEPTED, so
                                        // reordering these loops changes what the calendar shows.
                                        if (getListVacation().filter { it.date == dateFrom }.isEmpty()) {
                                            getListVacation().add(
                                                CalendarAdapterModel(
                                                    dateFrom,
                                                    dateFrom,
                                                    color = colorStatus("ACCEPTED"),
                                                ),
                                            )
                                        }
                                        // Agregar los días entre las dos fechas
                                        if (daysBetween > 0) {
                                            for (i in 1..daysBetween) {
                                                // LocalDate.toString() is ISO yyyy-MM-dd, so each
                                                // day is passed back through the same helper used
                                                // for start and end. That keeps the duplicate check
                                                // and the stored key in one form.
                                                val newDate = dateInitTemp.plusDays(i.toLong())
                                                val formattedNewDate =
                                                    util.dateTimeFormatWS.dateTimeStringNotFormat(
                                                        newDate.toString(),
                                                        true,
                                                    )
                                                // This scans the whole list for every day of every
                                                // range, so cost grows with both the list size and
                                                // the range length.
                                                if (getListVacation().filter { it.date == formattedNewDate }.isEmpty()) {
                                                    getListVacation().add(
                                                        CalendarAdapterModel(
                                                            formattedNewDate,
                                                            formattedNewDate,
                                                            color = colorStatus("ACCEPTED"),
                                                        ),
                                                    )
                                                }
                                            }
                                        }
                                    } else {
/*****************************************************************************************
 * BY DEFAULT, WHEN THE REQUESTED DATE IS A SINGLE DAY
 ****************************************************************************************/
                                        if (getListVacation().filter { it.date == dateFrom }.isEmpty()) {
                                            getListVacation().add(
                                                CalendarAdapterModel(
                                                    dateFrom,
                                                    dateTo,
                                                    color = colorStatus("ACCEPTED"),
                                                ),
                                            )
                                        }
                                    }
                                }
/*****************************************************************************************
 * REJECTED DATE, PENDING VALIDATION DATE
 ****************************************************************************************/
                                for (vacation in list.listVacationRequest ?: emptyList()) {
                                    val dateFrom =
                                        util.dateTimeFormatWS.dateTimeStringNotFormat(vacation.start, true)
                                    val dateTo =
                                        util.dateTimeFormatWS.dateTimeStringNotFormat(vacation.end, true)
                                    // Si la solicitud de vacaciones es un rango de fechas
                                    if (dateFrom != dateTo) {
                                        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                                        // Convertir las fechas en LocalDate
                                        val dateInitTemp = LocalDate.parse(dateFrom, formatter)
                                        val dateEndTemp = LocalDate.parse(dateTo, formatter)
                                        val daysBetween = ChronoUnit.DAYS.between(dateInitTemp, dateEndTemp).toInt()
                                        if (getListVacation().filter { it.date == dateFrom }.isEmpty()) {
                                            getListVacation().add(
                                                CalendarAdapterModel(
                                                    dateFrom,
                                                    dateFrom,
                                                    color = colorStatus("PENDING") ,
                                                ),
                                            )
                                        }
                                        // Agregar los días entre las dos fechas
                                        if (daysBetween > 0) {
                                            for (i in 1..daysBetween) {
                                                val newDate = dateInitTemp.plusDays(i.toLong())
                                                val formattedNewDate =
                                                    util.dateTimeFormatWS.dateTimeStringNotFormat(
                                                        newDate.toString(),
                                                        true,
                                                    )
                                                if (getListVacation().filter { it.date == formattedNewDate }.isEmpty()) {
                                                    getListVacation().add(
                                                        CalendarAdapterModel(
                                                            formattedNewDate,
                                                            formattedNewDate,
                                                            color = colorStatus("PENDING") ,
                                                        ),
                                                    )
                                                }
                                            }
                                        }
                                    } else {
/*****************************************************************************************
 * BY DEFAULT, WHEN THE REQUESTED DATE IS A SINGLE DAY
 ****************************************************************************************/
                                        if (getListVacation().filter { it.date == dateFrom }.isEmpty()) {
                                            getListVacation().add(
                                                CalendarAdapterModel(
                                                    dateFrom,
                                                    dateTo,
                                                    color = colorStatus("PENDING"),
                                                ),
                                            )
                                        }
                                    }
                                }
/*****************************************************************************************
 * NON-WORKING DATE
 ****************************************************************************************/
                                for (vacation in list.listNonWorkingDays ?: emptyList()) {
                                    val dateFrom =
                                        util.dateTimeFormatWS.dateTimeStringNotFormat(vacation.start, true)
                                    val dateTo =
                                        util.dateTimeFormatWS.dateTimeStringNotFormat(vacation.end, true)
                                    // Si la solicitud de vacaciones es un rango de fechas
                                    if (dateFrom != dateTo) {
                                        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                                        // Convertir las fechas en LocalDate
                                        val dateInitTemp = LocalDate.parse(dateFrom, formatter)
                                        val dateEndTemp = LocalDate.parse(dateTo, formatter)
                                        val daysBetween = ChronoUnit.DAYS.between(dateInitTemp, dateEndTemp).toInt()
                                        if (getListVacation().filter { it.date == dateFrom }.isEmpty()) {
                                            // Non-working days take their color from a resource
                                            // rather than from colorStatus, which sets them apart
                                            // from vacation and request days.
                                            getListVacation().add(
                                                CalendarAdapterModel(
                                                    dateFrom,
                                                    dateFrom,
                                                    color =
                                                        binding.root.context.getString(
                                                            R.color.nonWorking,
                                                        ),
                                                ),
                                            )
                                        }
                                        // Agregar los días entre las dos fechas
                                        if (daysBetween > 0) {
                                            for (i in 1..daysBetween) {
                                                val newDate = dateInitTemp.plusDays(i.toLong())
                                                val formattedNewDate =
                                                    util.dateTimeFormatWS.dateTimeStringNotFormat(
                                                        newDate.toString(),
                                                        true,
                                                    )
                                                if (getListVacation().filter { it.date == formattedNewDate }.isEmpty()) {
                                                    getListVacation().add(
                                                        CalendarAdapterModel(
                                                            formattedNewDate,
                                                            formattedNewDate,
                                                            color =
                                                                binding.root.context.getString(
                                                                    R.color.nonWorking,
                                                                ),
                                                        ),
                                                    )
                                                }
                                            }
                                        }
                                    } else {
/*****************************************************************************************
 * BY DEFAULT, WHEN THE REQUESTED DATE IS A SINGLE DAY
 ****************************************************************************************/
                                        if (getListVacation().filter { it.date == dateFrom }.isEmpty()) {
                                            getListVacation().add(
                                                CalendarAdapterModel(
                                                    dateFrom,
                                                    dateTo,
                                                    color =
                                                        binding.root.context.getString(
                                                            R.color.nonWorking,
                                                        ),
                                                ),
                                            )
                                        }
                                    }
                                }
                            }
                            // reset calendar
                            reloadCalendar()
                        } else {
                            // On an OK status with an unexpected code, resolverMessage may be
                            // null; in that case nothing is shown.
                            util.resolverMessage?.messageStatusCodeSM(
                                code = baseResponse.code,
                                msn = baseResponse.message,
                            )
                        }
                    }
                    else -> {
                        // For a non-OK status a generic message based on the HTTP status is shown
                        // only when the body carries no code. If a code is present, nothing is
                        // shown here.
                        if (baseResponse.code.isNullOrEmpty()) {
                            util.resolverMessage?.messageStatusCode(code = response.status)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, including bad JSON or a date that does not match the pattern, shows
                // the exception text. The calendar is still reloaded with whatever entries were
                // added before the failure.
                util.resolverMessage?.messageStatusCodeSM(
                    msn = e.message.toString(),
                )
                // reset calendar
                reloadCalendar()
            } finally {
                // This runs on success, on a caught error and on cancellation, so the controls
                // disabled at the start are always restored. The arrows go back to the primary
                // color to show they are active again.
                ltoPause()
                binding.fabAction.isEnabled = true
                binding.vacationMsn.root.visibility = View.VISIBLE
                binding.useDay.root.visibility = View.VISIBLE
                binding.vacationRequested.root.visibility = View.VISIBLE
                binding.includeCalendar.imgPrevius.isEnabled = true
                binding.includeCalendar.imgNext.isEnabled = true
                binding.includeCalendar.imgPrevius.setColorFilter(getColor(R.color.primaryColor))
                binding.includeCalendar.imgNext.setColorFilter(getColor(R.color.primaryColor))
            }
        }
    }
}
