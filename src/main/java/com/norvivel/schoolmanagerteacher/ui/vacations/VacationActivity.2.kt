package com.norvivel.schoolmanagerteacher.ui.vacations

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.ListYearAdapter
import com.norvivel.schoolmanagerteacher.databinding.VacationLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.adapters.calendar.CalendarAdapterModel
import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindCalendarEventsRequest
import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindEmployeeVacationRequest
import com.norvivel.schoolmanagerteacher.services.response.humanResource.EmployeeVacationInfoBaseResponse
import io.ktor.http.HttpStatusCode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VacationActivity : AppCompatActivity(), View.OnClickListener,
    ListYearAdapter.OnItemCLickListener {
    private lateinit var binding: VacationLayoutBinding

    private var util = Utilities(this)
    private var listVacation: List<CalendarAdapterModel> = ArrayList()

    private fun reloadCalendar() {

        binding.vacationMsn.lblTitle.text =
            "${employeeVacationInfoResponse.availableDays} ${binding.root.context.getString(R.string.vacationDaysAvailable)}"
        // Used days count both taken and scheduled days, e.g. 3 taken plus 2 scheduled shows 5.
        binding.useDay.lblTitle.text =
            "${(employeeVacationInfoResponse.daysTaken + employeeVacationInfoResponse.scheduledDays)} ${
                binding.root.context.getString(
                    R.string.daysUsed
                )
            }"
        binding.vacationRequested.lblTitle.text =
            "${employeeVacationInfoResponse.requestsPending} ${binding.root.context.getString(R.string.requests)}"

        // The calendar is only rebuilt when vacation entries are already loaded.
        if (listVacation.size > 0) {
            loadCalendar()
        }
    }

    private fun validateVacation() {
        val request = FindEmployeeVacationRequest()
        if (util.preferences?.getBooleanPreference("SMISEMPLOYEE") == true) {
            request.idEmployee = "${util.preferences?.getPreference("SMUSERID")}"
        }
        // If both flags are set, the teacher employee ID wins because it is assigned last; if
        // neither is set, idEmployee keeps the request's default.
        if (util.preferences?.getBooleanPreference("SMISTEACHER") == true) {
            request.idEmployee = "${util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID")}"
        }

        findVacationInfo(request)

    }

    private fun findVacationInfo(request: FindEmployeeVacationRequest) {
        // While loading, the action button and month arrows are disabled and greyed, and the
        // summary cards are hidden, so nothing can act on half-loaded data.
        ltoPlay()
        binding.fabAction.isEnabled = false
        binding.vacationMsn.root.visibility = View.GONE
        binding.useDay.root.visibility = View.GONE
        binding.vacationRequested.root.visibility = View.GONE
        binding.includeCalendar.imgPrevius.isEnabled = false
        binding.includeCalendar.imgNext.isEnabled = false
        binding.includeCalendar.imgPrevius.setColorFilter(getColor(R.color.gray))
        binding.includeCalendar.imgNext.setColorFilter(getColor(R.color.gray))

        lifecycleScope.launch {
            try {
                // The network call runs on the IO dispatcher; parsing and view updates resume on
                // the main thread.
                val response = withContext(Dispatchers.IO) {
                    requestVacationInfo(request)
                }
                // The body is parsed before the status check so a non-OK reply can still be
                // checked for its own code.
                val baseResponse: EmployeeVacationInfoBaseResponse =
                    util.gson.fromJson(
                        response.result,
                        EmployeeVacationInfoBaseResponse::class.java
                    )

                when (response.status) {
                    HttpStatusCode.OK -> {
                        // Only code "999" continues to the calendar request; any other code is
                        // shown as a message.
                        if (baseResponse.code == "999") {
                            employeeVacationInfoResponse = baseResponse.records

                            // Calendar events are requested for the whole current year
                            val today = Calendar.getInstance().time
                            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd")
                            val dateText: String = inputDateFormat.format(today)
                            val data = dateText.split("-")
                            // If the formatted date does not split into three parts, yearCurrent
                            // keeps its previous value.
                            if (data.size == 3) {
                                yearCurrent = data[0]
                            }

                            // The year's bounds use a fixed -0500 offset, whatever the device time
                            // zone is.
                            val fromDate = "$yearCurrent-01-01T00:00:00-0500"
                            val toDate = "$yearCurrent-12-31T00:00:00-0500"

                            val calendarRequest = FindCalendarEventsRequest(
                                idEmployee,
                                fromDate,
                                toDate
                            )

                            findCalendarEvents(calendarRequest)

                        } else {
                            ltoPause()
                            util.resolverMessage?.messageStatusCodeSM(
                                baseResponse.code,
                                baseResponse.message
                            )
                        }
                    }
                    else -> {
                        ltoPause()
                        // A generic status message is shown only when the body carries no code;
                        // otherwise no message is shown here.
                        if (baseResponse.code.isNullOrEmpty()) {
                            util.resolverMessage?.messageStatusCode(response.status)
                        }
                    }
                }
            } catch (ex: Exception) {
                util.resolverMessage?.messageStatusCodeSM(
                    message = ex.message.toString()
                )

                // After a failure the labels are redrawn from the data already held.
                reloadCalendar()
            }

        }

    }


}
