/*
 * Runs the vacation screen for the signed-in employee or teacher. It loads a vacation balance,
 * then one whole year of calendar events, turns those events into one colored mark per day, and
 * draws the shown month into 42 day cells. Control starts in refreshData, which resets the screen
 * and chains findVacationInfo into findCalendarEvents; the second call rebuilds listVacation and
 * hands off to reloadCalendar, which fills the three summary cards and redraws the month. The
 * month arrows and the year list move the shared calendar object and go through
 * ReloadCalendarEvents, which fetches again only when the shown year differs from yearCurrent and
 * otherwise redraws from the marks already held. Drawing goes loadCalendar, clearCalendar,
 * setDayCalendar, then itemCalendar, which matches each cell to listVacation by its date text.
 * While a request runs, the FAB, cards and arrows are switched off; restoreLoadingState or
 * showSummaryAndArrows turn them back on.
 */
package com.norvivel.schoolmanagerteacher.ui.vacations

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.CalendarFormatAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.CalendarFunctionUtil
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.ListYearAdapter
import com.norvivel.schoolmanagerteacher.databinding.VacationLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.adapters.calendar.CalendarAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.humanResources.CalendarListEventsResponse
import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindCalendarEventsRequest
import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindEmployeeVacationRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.humanResource.EmployeeVacationInfoBaseResponse
import com.norvivel.schoolmanagerteacher.services.response.humanResource.EmployeeVacationInfoResponse
import com.norvivel.schoolmanagerteacher.services.response.humanResource.VacationEmployeeResponse
import io.ktor.http.HttpStatusCode
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Teacher vacation calendar: it loads calendar events per request and colors each day as accepted,
 * pending or non-working. It also handles clicks on the view and on year list items.
 *
 * Screen that shows the calendar grid. The activity registers as its own click listener for views
 * and for ListYearAdapter items, so both kinds of callback arrive in this class.
 *
 * Screen that lays out a list of days in the includeCalendar grid of 42 cells (day1 to day42). It
 * also listens for view clicks and ListYearAdapter item clicks.
 */
class VacationActivity : AppCompatActivity(), View.OnClickListener, ListYearAdapter.OnItemCLickListener {
/*****************************************************************************************
 * DATA OBJECTS, COMMON VARIABLES, AND SERVICES
 ****************************************************************************************/
    /**
     * Set only after the layout is inflated. Reading it any earlier throws
     * UninitializedPropertyAccessException, so clearCalendar must not run before that point.
     * setDayCalendar reads this binding, so it must be assigned before that call. Reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: VacationLayoutBinding
    /**
     * Built with the activity itself when the object is constructed. onCreate then replaces it
     * with one built from the root view's context before any other method reads it.
     */
    private var util: Utilities = Utilities(this)
    private var year = 0
    /**
     * Holds calendarInstance, the month being shown. UpNext, UpPrevius and onItemClick move it,
     * and loadCalendar and ReloadCalendarEvents read it, so every draw reflects the latest move.
     */
    private val calendar = CalendarFunctionUtil()
    /**
     * Assigned in loadYear. loadCalendar calls selectCurrentyear on it, so loadYear has to run
     * before the first loadCalendar, which is the order _init_ uses.
     */
    private lateinit var adapterYear: ListYearAdapter
    /**
     * Assigned only when findVacationInfo gets code "999". reloadCalendar and the detail-card
     * listeners read it. restoreLoadingState checks isInitialized before touching anything that
     * needs it.
     */
    lateinit var employeeVacationInfoResponse: EmployeeVacationInfoResponse
    lateinit var servicesWS: ServicesWS
    /**
     * One entry per marked day, keyed by its date text. findCalendarEvents is the only method that
     * fills it; it clears the list and then adds each date at most once. itemCalendar compares
     * these dates with each cell's calendarStr, so both must use the same text format.
     */
    var listVacation: MutableList<CalendarAdapterModel> = ArrayList<CalendarAdapterModel>()
    /**
     * Serialized to JSON and passed as SMJSONEXTRA when the requests card opens
     * ListVacationRequestActivity.
     */
    var listVacationResponse: List<VacationEmployeeResponse?> = ArrayList()
    /**
     * Replaced with the parsed event groups on every successful events response.
     */
    var listCalendarEventsResponse: List<CalendarListEventsResponse?> = ArrayList()
    /**
     * Resolved from preferences in _init_ and sent in every calendar-events request, both from
     * findVacationInfo and from ReloadCalendarEvents.
     */
    var idEmployee = ""
    /**
     * Four-digit year whose events are in listVacation. findVacationInfo sets it to today's year,
     * and ReloadCalendarEvents updates it when navigation leaves that year, so comparing against
     * it decides whether a move needs a new request.
     */
    var yearCurrent = ""

    /**
     * Order matters here: the binding is inflated and set as content before anything reads it, and
     * util and servicesWS are rebuilt from the root context before refreshData uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VacationLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        servicesWS = ServicesWS(binding.root.context)
        util = Utilities(binding.root.context)
        util.hasNavigationBar(binding.root)
        // The toolbar acts as a back button through the back-pressed dispatcher.
        binding.tbrApp.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        year = util.dateTimeUtil.currentYear()
        // The arrows get their own lambdas here; onClick maps the same view ids to the same two
        // methods.
        binding.includeCalendar.imgNext.setOnClickListener { UpNext() }
        binding.includeCalendar.imgPrevius.setOnClickListener { UpPrevius() }
        // Starts the first load. onResume runs right after this, so a pending SMACTIONEXECUTE flag
        // at launch starts a second refresh on top of this one.
        refreshData()
    }
    /**
     * Full reload: _init_ rebuilds the year list, draws the month and resets labels and listeners,
     * then validateVacation starts the balance-then-events request chain. listVacation is not
     * cleared here, so marks from a previous load stay drawn until the new events arrive.
     */
    fun refreshData(){
        _init_()
        validateVacation()
    }
    override fun onResume() {
        super.onResume()
        // Reload when another screen flagged the vacation list as changed; the flag is always cleared
        try {
            // A null preferences object makes the comparison false, so no refresh runs. An
            // exception thrown while reading is swallowed, so the screen keeps its current data.
            if(util.preferences?.getPreference("SMACTIONEXECUTE") == "SM_FIND_VACATION_LIST")
                refreshData()
        }catch (ex: Exception){
        }
        finally {
            util.preferences?.remove("SMACTIONEXECUTE")
        }
    }
    /**
     * Prepares the screen before any request. It sets idEmployee, builds the year list, draws the
     * current month from whatever listVacation holds, shows zero counts, and wires the card and
     * FAB listeners.
     */
    private fun _init_() {
        // With SMISEMPLOYEE true the id comes from SMUSERID, and in every other case (false,
        // absent or null preferences) from SMTEACHEREMPLOYEEUSERID. toString on a null value gives
        // the text "null".
        idEmployee = if (util.preferences?.getBooleanPreference("SMISEMPLOYEE") == true)
            util.preferences?.getPreference("SMUSERID").toString()
        else
            util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()

        // loadYear must come first, because loadCalendar uses adapterYear.
        loadYear()
        loadCalendar()
        // Zero placeholders until reloadCalendar writes the counts from the loaded balance.
        binding.vacationMsn.lblTitle.text = "0 ${binding.root.context.getString(R.string.vacationDaysAvailable)}"
        binding.useDay.lblTitle.text = "0 ${binding.root.context.getString(R.string.daysUsed)}"
        // The requests label shows no count until reloadCalendar prefixes requestsPending.
        binding.vacationRequested.lblTitle.text = binding.root.context.getString(R.string.requests)
        binding.vacationMsn.lteItem.setAnimation(R.raw.beach)
        binding.useDay.lteItem.setAnimation(R.raw.calendar_success_add)
        // Looping is turned off only for the used-days animation; the other two keep whatever the
        // view's default is.
        binding.useDay.lteItem.loop(false)
        binding.vacationRequested.lteItem.setAnimation(R.raw.date_range_mark)
        // The requests list gets listVacationResponse as JSON under SMJSONEXTRA.
        binding.vacationRequested.cvItem.setOnClickListener {
            val intent = Intent(this, ListVacationRequestActivity::class.java)
            intent.putExtra("SMJSONEXTRA", util.gson.toJson(listVacationResponse))
            startActivity(intent)
        }
        // Coming back from the creation screen reloads data only if SMACTIONEXECUTE is set to
        // SM_FIND_VACATION_LIST, which onResume checks.
        binding.fabAction.setOnClickListener {
            startActivity(Intent(this, CreateVacationRequestActivity::class.java))
        }
        // Serializing employeeVacationInfoResponse before it is set throws. The cards are hidden
        // while the first request runs, and restoreLoadingState keeps them hidden if the balance
        // never arrives. SMDAYSVACDETAIL false tells the detail screen this came from the
        // used-days card.
        binding.useDay.cvItem.setOnClickListener {
            val intent = Intent(this, VacationDetailActivity::class.java)
            intent.putExtra("SMJSONEXTRA", util.gson.toJson(employeeVacationInfoResponse))
            intent.putExtra("SMDAYSVACDETAIL", false)
            startActivity(intent)
        }
        // Same detail screen and JSON as the used-days card, but with SMDAYSVACDETAIL true for the
        // available-days card.
        binding.vacationMsn.cvItem.setOnClickListener {
            val intent = Intent(this, VacationDetailActivity::class.java)
            intent.putExtra("SMJSONEXTRA", util.gson.toJson(employeeVacationInfoResponse))
            intent.putExtra("SMDAYSVACDETAIL", true)
            startActivity(intent)
        }
    }


    /**
     * Writes the three card labels from employeeVacationInfoResponse and redraws the month. It
     * requires the balance to be set; callers reach it after "999", after the events request, or
     * through restoreLoadingState's isInitialized check.
     */
    private fun reloadCalendar() {

        binding.vacationMsn.lblTitle.text =
            "${employeeVacationInfoResponse.availableDays} ${binding.root.context.getString(R.string.vacationDaysAvailable)}"
        // Used days add taken and scheduled days. For example, 3 taken plus 2 scheduled shows "5"
        // before the daysUsed text.
        binding.useDay.lblTitle.text =
            "${(employeeVacationInfoResponse.daysTaken + employeeVacationInfoResponse.scheduledDays)} ${
                binding.root.context.getString(
                    R.string.daysUsed
                )
            }"
        binding.vacationRequested.lblTitle.text =
            "${employeeVacationInfoResponse.requestsPending} ${binding.root.context.getString(R.string.requests)}"

        // An empty list is left to the caller: findCalendarEvents calls loadCalendar itself when
        // listVacation is empty and then calls this method, so each successful events load redraws
        // the month once.
        if (listVacation.size > 0) {
            loadCalendar()
        }
    }

    /**
     * Picks the employee id for the balance request from the role flags. If both SMISEMPLOYEE and
     * SMISTEACHER are true, the second assignment wins and the teacher key is used. If neither is
     * true, idEmployee keeps FindEmployeeVacationRequest's default.
     */
    private fun validateVacation() {
        val request = FindEmployeeVacationRequest()
        if (util.preferences?.getBooleanPreference("SMISEMPLOYEE") == true) {
            request.idEmployee = "${util.preferences?.getPreference("SMUSERID")}"
        }
        if (util.preferences?.getBooleanPreference("SMISTEACHER") == true) {
            request.idEmployee = "${util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID")}"
        }

        findVacationInfo(request)

    }

    /**
     * Fetches the vacation balance and, on success, starts the events request for the current
     * year. Before launching it puts the screen in its loading state: spinner on, FAB off, three
     * cards gone, arrows disabled and tinted gray.
     */
    private fun findVacationInfo(request: FindEmployeeVacationRequest) {
        ltoPlay()
        binding.fabAction.isEnabled = false
        binding.vacationMsn.root.visibility = View.GONE
        binding.useDay.root.visibility = View.GONE
        binding.vacationRequested.root.visibility = View.GONE
        binding.includeCalendar.imgPrevius.isEnabled = false
        binding.includeCalendar.imgNext.isEnabled = false
        binding.includeCalendar.imgPrevius.setColorFilter(getColor(R.color.gray))
        binding.includeCalendar.imgNext.setColorFilter(getColor(R.color.gray))

        // Runs in lifecycleScope, so the work is tied to this activity's lifecycle. The network
        // call runs on Dispatchers.IO and everything after it runs back on the main thread, where
        // the views can be touched.
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    findVacationInfoResponse(request)
                }
                // The body is parsed before the status is checked, so an unparsable body of any
                // status ends in the catch block.
                val baseResponse: EmployeeVacationInfoBaseResponse =
                    util.gson.fromJson(
                        response.result,
                        EmployeeVacationInfoBaseResponse::class.java
                    )

                when (response.status) {
                    HttpStatusCode.OK -> {
                        // Only code "999" is treated as success. Any other code in an OK response
                        // is shown to the user through messageStatusCodeSM.
                        if (baseResponse.code == "999") {
                            // From here on restoreLoadingState may show the cards, and
                            // reloadCalendar can read the balance.
                            employeeVacationInfoResponse = baseResponse.records

                            // Calendar events are requested for the whole current year
                            val today = Calendar.getInstance().time
                            // Today is formatted as yyyy-MM-dd and split on "-" to get the year.
                            // For example, 2024-05-17 gives "2024". If the split does not give
                            // three parts, yearCurrent keeps its previous value.
                            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd")
                            val dateText: String = inputDateFormat.format(today)
                            val data = dateText.split("-")
                            if (data.size == 3) {
                                yearCurrent = data[0]
                            }

                            // The range runs from the first to the last day of that year, with a
                            // fixed -0500 offset. For 2024 that is 2024-01-01T00:00:00-0500 to
                            // 2024-12-31T00:00:00-0500.
                            val fromDate = "$yearCurrent-01-01T00:00:00-0500"
                            val toDate = "$yearCurrent-12-31T00:00:00-0500"

                            // Uses the idEmployee that _init_ resolved, not the id placed in this
                            // method's balance request.
                            val calendarRequest = FindCalendarEventsRequest(
                                idEmployee,
                                fromDate,
                                toDate
                            )

                            // findCalendarEvents reapplies the loading state and clears it in its
                            // own finally block. On this path the spinner keeps running and the
                            // cards stay hidden until the events call ends.
                            findCalendarEvents(calendarRequest)

                        } else {
                            // Ends the loading state. The cards come back only if a balance was
                            // loaded on an earlier refresh.
                            ltoPause()
                            restoreLoadingState()
                            util.resolverMessage?.messageStatusCodeSM(
                                baseResponse.code,
                                baseResponse.message
                            )
                        }
                    }
                    else -> {
                        // Any non-OK status ends the loading state. A generic status message is
                        // shown only when the body has no code; a body that does carry a code
                        // produces no message here.
                        ltoPause()
                        restoreLoadingState()
                        if (baseResponse.code.isNullOrEmpty()) {
                            util.resolverMessage?.messageStatusCode(response.status)
                        }
                    }
                }
            } catch (ex: Exception) {
                // Any exception, from the network or from parsing, is shown as its message text; a
                // null message shows as "null".
                util.resolverMessage?.messageStatusCodeSM(
                    message = ex.message.toString()
                )

                ltoPause()
                // After a failure the labels are redrawn from the data already held, if any.
                restoreLoadingState()
            }

        }

    }



    /*****************************************************************************************
     * CALL SERVICE - NETWORK RESPONSE LOGIC
     ****************************************************************************************/
    private fun findCalendarEvents(request: FindCalendarEventsRequest) {
        // Same loading state as findVacationInfo. It is applied again because this method is also
        // called on its own from ReloadCalendarEvents when navigation crosses into another year.
        ltoPlay()
        binding.fabAction.isEnabled = false
        binding.vacationMsn.root.visibility = View.GONE
        binding.useDay.root.visibility = View.GONE
        binding.vacationRequested.root.visibility = View.GONE
        binding.includeCalendar.imgPrevius.isEnabled = false
        binding.includeCalendar.imgNext.isEnabled = false
        binding.includeCalendar.imgPrevius.setColorFilter(getColor(R.color.gray))
        binding.includeCalendar.imgNext.setColorFilter(getColor(R.color.gray))
        // Fetches one range of calendar events, rebuilds listVacation from it, and redraws.
        // Success, failure and exception all end in the finally block, which restores the FAB,
        // cards and arrows.
        lifecycleScope.launch {
            var baseResponse: BaseResponse? = null
            try {
                val response =
                    withContext(Dispatchers.IO) {
                        findCalendarEventsResponse(request)
                    }
                // The generic envelope is parsed first, so the status code and the records can be
                // read before the event types are known.
                baseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)

                when (response.status) {
                    HttpStatusCode.OK -> {
                        if (baseResponse.code == "999") {
                            // records is turned back into JSON text and parsed again as an array
                            // of CalendarListEventsResponse, which gives typed event groups from
                            // the generic envelope.
                            val listRecords = util.gson.toJson(baseResponse.records).toString()
/*****************************************************************************************
 * DECLARATION OF VARIABLES
 ****************************************************************************************/
                            val itemsTemp =
                                util.gson.fromJson(
                                    listRecords,
                                    Array<CalendarListEventsResponse>::class.java,
                                ).toMutableList()
                            // Cleared only on a "999" response, so failed or non-success calls
                            // leave the previous marks in place. Everything added below belongs to
                            // the newly fetched range.
                            listVacation.clear()
                            listCalendarEventsResponse = itemsTemp
/*****************************************************************************************
 * HOLIDAYS, USED DAYS, DAYS PENDING (VALIDATION) REQUESTED, DAYS REJECTED
 ****************************************************************************************/
                            for (list in itemsTemp) {
/*****************************************************************************************
 * HOLIDAY, USED DATE
 ****************************************************************************************/
                                for (vacation in list.listVacations ?: emptyList()) {
                                    // Both ends go through dateTimeStringNotFormat with true. The
                                    // result must match the dd/MM/yyyy pattern parsed below and
                                    // the calendarStr text that itemCalendar compares with.
                                    val dateFrom =
                                        util.dateTimeFormatWS.dateTimeStringNotFormat(vacation.start, true)
                                    val dateTo =
                                        util.dateTimeFormatWS.dateTimeStringNotFormat(vacation.end, true)
                                    // Si la solicitud de vacaciones es un rango de fechas
                                    if (dateFrom != dateTo) {
                                        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                                        // Convertir las fechas en LocalDate
                                        val dateInitTemp = LocalDate.parse(dateFrom, formatter)
                                        // A date string that does not fit dd/MM/yyyy throws here,
                                        // and the catch block then redraws with whatever was added
                                        // to listVacation before the failure.
                                        val dateEndTemp = LocalDate.parse(dateTo, formatter)
                                        // The day count excludes the start day. For example,
                                        // 10/03/2024 to 14/03/2024 gives 4: the start is added
                                        // just below and the loop adds the 11th to the 14th, so
                                        // both ends are marked. An end before the start gives a
                                        // negative count, and only the start is marked.
                                        val daysBetween = ChronoUnit.DAYS.between(dateInitTemp, dateEndTemp).toInt()
                                        // filter-then-isEmpty works as a membership test. A date
                                        // already marked keeps its first color, so accepted days,
                                        // which are added first, are not recolored by a later
                                        // pending or non-working entry for the same day.
                                        if (listVacation.filter { it.date == dateFrom }.isEmpty()) {
                                            listVacation.add(
                                                CalendarAdapterModel(
                                                    dateFrom,
                                                    dateFrom,
                                                    color = colorStatus("ACCEPTED"),
                                                ),
                                            )
                                        }
                                        // Agregar los días entre las dos fechas
                                        if (daysBetween > 0) {
                                            // plusDays crosses month and year ends. For example,
                                            // 30/12/2024 plus 2 gives 01/01/2025, so a range can
                                            // mark days outside the requested year.
                                            for (i in 1..daysBetween) {
                                                val newDate = dateInitTemp.plusDays(i.toLong())
                                                // newDate.toString() is ISO yyyy-MM-dd. Passing it
                                                // through the same formatter keeps its text
                                                // identical to dateFrom's format, so the duplicate
                                                // check and itemCalendar's match still work.
                                                val formattedNewDate =
                                                    util.dateTimeFormatWS.dateTimeStringNotFormat(
                                                        newDate.toString(),
                                                        true,
                                                    )
                                                if (listVacation.filter { it.date == formattedNewDate }.isEmpty()) {
                                                    listVacation.add(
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
                                        if (listVacation.filter { it.date == dateFrom }.isEmpty()) {
                                            listVacation.add(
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
                                    // Request entries are processed after approved vacations and
                                    // all get the pending color. The entry's own status is not
                                    // read here, so a day already marked as accepted stays
                                    // accepted.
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
                                        // First writer wins here too, so a pending start day that
                                        // is already accepted keeps the accepted color.
                                        if (listVacation.filter { it.date == dateFrom }.isEmpty()) {
                                            listVacation.add(
                                                CalendarAdapterModel(
                                                    dateFrom,
                                                    dateFrom,
                                                    color = colorStatus("PENDING") ,
                                                ),
                                            )
                                        }
                                        // Agregar los días entre las dos fechas
                                        if (daysBetween > 0) {
                                            // With a 3-day difference, i runs 1, 2, 3, which marks
                                            // the three days after the start in the pending color.
                                            for (i in 1..daysBetween) {
                                                val newDate = dateInitTemp.plusDays(i.toLong())
                                                val formattedNewDate =
                                                    util.dateTimeFormatWS.dateTimeStringNotFormat(
                                                        newDate.toString(),
                                                        true,
                                                    )
                                                if (listVacation.filter { it.date == formattedNewDate }.isEmpty()) {
                                                    listVacation.add(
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
                                        if (listVacation.filter { it.date == dateFrom }.isEmpty()) {
                                            // A single pending day is added only if no approved
                                            // vacation or earlier request has already marked it.
                                            listVacation.add(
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
                                    // Non-working days come last, so they color only dates that
                                    // neither a vacation nor a request marked in this pass.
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
                                        if (listVacation.filter { it.date == dateFrom }.isEmpty()) {
                                            // The color resource is read as text so it can be
                                            // stored in the model like the status colors;
                                            // itemCalendar later hands it to Color.parseColor.
                                            listVacation.add(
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
                                            // Same inclusive expansion. A range of 01/05 to 03/05
                                            // adds 02/05 and 03/05 here, after the start was added
                                            // above.
                                            for (i in 1..daysBetween) {
                                                val newDate = dateInitTemp.plusDays(i.toLong())
                                                val formattedNewDate =
                                                    util.dateTimeFormatWS.dateTimeStringNotFormat(
                                                        newDate.toString(),
                                                        true,
                                                    )
                                                if (listVacation.filter { it.date == formattedNewDate }.isEmpty()) {
                                                    listVacation.add(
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
                                        if (listVacation.filter { it.date == dateFrom }.isEmpty()) {
                                            // Single non-working day, added only if that date is
                                            // still unmarked.
                                            listVacation.add(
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
                            if (listVacation.isEmpty()) loadCalendar()
                            // Updates the card labels from the balance. Together with the
                            // empty-list check just above, the month is redrawn exactly once on
                            // success.
                            reloadCalendar()
                        } else {
                            // A non-"999" code leaves listVacation as it was and shows the
                            // service's code and message.
                            util.resolverMessage?.messageStatusCodeSM(
                                statusCode = baseResponse.code,
                                message = baseResponse.message,
                            )
                        }
                    }
                    else -> {
                        // For a non-OK status a message is shown only when the body has no code of
                        // its own.
                        if (baseResponse.code.isNullOrEmpty()) {
                            util.resolverMessage?.messageStatusCode(statusCode = response.status)
                        }
                    }
                }
            } catch (e: Exception) {
                // Also catches date-parsing errors from the loops above. reloadCalendar then
                // redraws with the marks added before the failure, or keeps the current month if
                // none were added.
                util.resolverMessage?.messageStatusCodeSM(
                    message = e.message.toString(),
                )
                // reset calendar
                reloadCalendar()
            } finally {
                // Runs for every outcome. Unlike findVacationInfo's failure path, it shows the
                // cards and enables the arrows without checking whether a balance was ever loaded.
                ltoPause()
                binding.fabAction.isEnabled = true
                showSummaryAndArrows()
            }
        }
    }


    /**
     * Status keys that colorStatus maps to color resources.
     */
    companion object {
        const val PENDING: String = "PENDING"
        const val ACCEPTED: String = "ACCEPTED"
        const val DECLINED: String = "DECLINED"
    }

    /**
     * Returns the color resource for a status as text, ready for Color.parseColor in itemCalendar.
     * Any other status gives an empty string, which Color.parseColor does not accept, so callers
     * must pass one of the three constants.
     */
    private fun colorStatus(status: String): String {
        when (status) {
            ACCEPTED -> return binding.root.context.getString(R.color.vacationApproved)
            PENDING -> return binding.root.context.getString(R.color.vacationApplication)
            DECLINED -> return binding.root.context.getString(R.color.vacationReject)
        }

        return String()
    }

    /**
     * Redraws the month held in calendar. It first resets all cells, then marks the shown year in
     * the year list, sets the month title, and places the month's days. Marks come from the
     * current listVacation, so calling this without a fetch reuses marks that are already loaded.
     */
    private fun loadCalendar() {
        clearCalendar()
        adapterYear.selectCurrentyear(calendar.calendarInstance)
        // The list of days for calendarInstance's month, in the form setDayCalendar expects.
        val day = calendar.dateOfMonthCalendar()
        binding.includeCalendar.txtDate.text = calendar.calendarMonth
        setDayCalendar(day)
    }

    /**
     * Rebuilds the horizontal year list from listYear on every refresh, replacing any earlier
     * adapter. Year taps reach onItemClick because the activity is passed in as the listener.
     */
    private fun loadYear() {
        val currentYear: List<Int> = util.dateTimeUtil.listYear()
        adapterYear = ListYearAdapter(currentYear, this)
        binding.rvYear.layoutManager = LinearLayoutManager(binding.root.context,
            LinearLayoutManager.HORIZONTAL, false)
        binding.rvYear.adapter = adapterYear
    }

    // Days that match a vacation date are shown on a card in the vacation's color.
    fun itemCalendar(text: TextView, textSimple: TextView, card: CardView, data: CalendarFormatAdapter?) {
        // Every cell starts hidden, so a null data value leaves a blank cell. clearCalendar relies
        // on this.
        text.visibility = View.INVISIBLE
        textSimple.visibility = View.INVISIBLE
        card.visibility = View.INVISIBLE
        if (data != null) {
            // textSimple is the plain day number shown for any day. text and the card are the
            // highlighted version and become visible only when a mark matches.
            textSimple.visibility = View.VISIBLE
            text.text = data.day
            textSimple.text = data.day
            // Cells are reused across months, so colors are reset to black on white before any
            // match can change them.
            text.setTextColor(
                Color.parseColor(binding.root.context.getString(R.color.black))
            )
            textSimple.setTextColor(
                Color.parseColor(binding.root.context.getString(R.color.black))
            )
            card.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.white
                )
            )
            if (listVacation.isNotEmpty()) {
                for (it in listVacation) {
                    // Plain string equality, so calendarStr and the stored dates must use the same
                    // text. Because findCalendarEvents stores each date once, at most one entry
                    // matches.
                    if (data.calendarStr == it.date) {
                        text.setTextColor(
                            Color.parseColor(
                                binding.root.context.getString(R.color.white)
                            )
                        )
                        textSimple.setTextColor(
                            Color.parseColor(
                                binding.root.context.getString(R.color.white)
                            )
                        )
                        text.visibility = View.VISIBLE
                        card.visibility = View.VISIBLE
                        // A color text that Color.parseColor does not accept throws here, on the
                        // main thread while drawing.
                        card.setCardBackgroundColor(
                            Color.parseColor(
                                it.color
                            )
                        )
                    }
                }
            }
        }
    }



    // Resets every day cell of the calendar grid (cells 1 to 42) to an empty state.
    fun clearCalendar() {

        // Index 0 matches no branch, so the loop resets cells 1 to 42 once each.
        for (day in 0..42){
            when(day){
                // The branches differ only in which day layout they pass. A cell added to the
                // layout needs a branch here and one in setDayCalendar.
                1->{
                    val text = binding.includeCalendar.day1.title
                    val textSimple = binding.includeCalendar.day1.titleSimple
                    val card = binding.includeCalendar.day1.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                2->{
                    val text = binding.includeCalendar.day2.title
                    val textSimple = binding.includeCalendar.day2.titleSimple
                    val card = binding.includeCalendar.day2.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                3->{
                    val text = binding.includeCalendar.day3.title
                    val textSimple = binding.includeCalendar.day3.titleSimple
                    val card = binding.includeCalendar.day3.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                4->{
                    val text = binding.includeCalendar.day4.title
                    val textSimple = binding.includeCalendar.day4.titleSimple
                    val card = binding.includeCalendar.day4.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                5->{
                    val text = binding.includeCalendar.day5.title
                    val textSimple = binding.includeCalendar.day5.titleSimple
                    val card = binding.includeCalendar.day5.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                6->{
                    val text = binding.includeCalendar.day6.title
                    val textSimple = binding.includeCalendar.day6.titleSimple
                    val card = binding.includeCalendar.day6.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                7->{
                    val text = binding.includeCalendar.day7.title
                    val textSimple = binding.includeCalendar.day7.titleSimple
                    val card = binding.includeCalendar.day7.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                8->{
                    val text = binding.includeCalendar.day8.title
                    val textSimple = binding.includeCalendar.day8.titleSimple
                    val card = binding.includeCalendar.day8.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                9->{
                    val text = binding.includeCalendar.day9.title
                    val textSimple = binding.includeCalendar.day9.titleSimple
                    val card = binding.includeCalendar.day9.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                10->{
                    val text = binding.includeCalendar.day10.title
                    val textSimple = binding.includeCalendar.day10.titleSimple
                    val card = binding.includeCalendar.day10.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                11->{
                    val text = binding.includeCalendar.day11.title
                    val textSimple = binding.includeCalendar.day11.titleSimple
                    val card = binding.includeCalendar.day11.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                12->{
                    val text = binding.includeCalendar.day12.title
                    val textSimple = binding.includeCalendar.day12.titleSimple
                    val card = binding.includeCalendar.day12.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                13->{
                    val text = binding.includeCalendar.day13.title
                    val textSimple = binding.includeCalendar.day13.titleSimple
                    val card = binding.includeCalendar.day13.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                14->{
                    val text = binding.includeCalendar.day14.title
                    val textSimple = binding.includeCalendar.day14.titleSimple
                    val card = binding.includeCalendar.day14.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                15->{
                    val text = binding.includeCalendar.day15.title
                    val textSimple = binding.includeCalendar.day15.titleSimple
                    val card = binding.includeCalendar.day15.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                16->{
                    val text = binding.includeCalendar.day16.title
                    val textSimple = binding.includeCalendar.day16.titleSimple
                    val card = binding.includeCalendar.day16.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                17->{
                    val text = binding.includeCalendar.day17.title
                    val textSimple = binding.includeCalendar.day17.titleSimple
                    val card = binding.includeCalendar.day17.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                18->{
                    val text = binding.includeCalendar.day18.title
                    val textSimple = binding.includeCalendar.day18.titleSimple
                    val card = binding.includeCalendar.day18.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                19->{
                    val text = binding.includeCalendar.day19.title
                    val textSimple = binding.includeCalendar.day19.titleSimple
                    val card = binding.includeCalendar.day19.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                20->{
                    val text = binding.includeCalendar.day20.title
                    val textSimple = binding.includeCalendar.day20.titleSimple
                    val card = binding.includeCalendar.day20.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                21->{
                    val text = binding.includeCalendar.day21.title
                    val textSimple = binding.includeCalendar.day21.titleSimple
                    val card = binding.includeCalendar.day21.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                22->{
                    val text = binding.includeCalendar.day22.title
                    val textSimple = binding.includeCalendar.day22.titleSimple
                    val card = binding.includeCalendar.day22.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                23->{
                    val text = binding.includeCalendar.day23.title
                    val textSimple = binding.includeCalendar.day23.titleSimple
                    val card = binding.includeCalendar.day23.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                24->{
                    val text = binding.includeCalendar.day24.title
                    val textSimple = binding.includeCalendar.day24.titleSimple
                    val card = binding.includeCalendar.day24.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                25->{
                    val text = binding.includeCalendar.day25.title
                    val textSimple = binding.includeCalendar.day25.titleSimple
                    val card = binding.includeCalendar.day25.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                26->{
                    val text = binding.includeCalendar.day26.title
                    val textSimple = binding.includeCalendar.day26.titleSimple
                    val card = binding.includeCalendar.day26.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                27->{
                    val text = binding.includeCalendar.day27.title
                    val textSimple = binding.includeCalendar.day27.titleSimple
                    val card = binding.includeCalendar.day27.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                28->{
                    val text = binding.includeCalendar.day28.title
                    val textSimple = binding.includeCalendar.day28.titleSimple
                    val card = binding.includeCalendar.day28.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                29->{
                    val text = binding.includeCalendar.day29.title
                    val textSimple = binding.includeCalendar.day29.titleSimple
                    val card = binding.includeCalendar.day29.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                30->{
                    val text = binding.includeCalendar.day30.title
                    val textSimple = binding.includeCalendar.day30.titleSimple
                    val card = binding.includeCalendar.day30.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                31->{
                    val text = binding.includeCalendar.day31.title
                    val textSimple = binding.includeCalendar.day31.titleSimple
                    val card = binding.includeCalendar.day31.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                32->{
                    val text = binding.includeCalendar.day32.title
                    val textSimple = binding.includeCalendar.day32.titleSimple
                    val card = binding.includeCalendar.day32.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                33->{
                    val text = binding.includeCalendar.day33.title
                    val textSimple = binding.includeCalendar.day33.titleSimple
                    val card = binding.includeCalendar.day33.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                34->{
                    val text = binding.includeCalendar.day34.title
                    val textSimple = binding.includeCalendar.day34.titleSimple
                    val card = binding.includeCalendar.day34.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                35->{
                    val text = binding.includeCalendar.day35.title
                    val textSimple = binding.includeCalendar.day35.titleSimple
                    val card = binding.includeCalendar.day35.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                36->{
                    val text = binding.includeCalendar.day36.title
                    val textSimple = binding.includeCalendar.day36.titleSimple
                    val card = binding.includeCalendar.day36.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                37->{
                    val text = binding.includeCalendar.day37.title
                    val textSimple = binding.includeCalendar.day37.titleSimple
                    val card = binding.includeCalendar.day37.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                38->{
                    val text = binding.includeCalendar.day38.title
                    val textSimple = binding.includeCalendar.day38.titleSimple
                    val card = binding.includeCalendar.day38.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                39->{
                    val text = binding.includeCalendar.day39.title
                    val textSimple = binding.includeCalendar.day39.titleSimple
                    val card = binding.includeCalendar.day39.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                40->{
                    val text = binding.includeCalendar.day40.title
                    val textSimple = binding.includeCalendar.day40.titleSimple
                    val card = binding.includeCalendar.day40.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                41->{
                    val text = binding.includeCalendar.day41.title
                    val textSimple = binding.includeCalendar.day41.titleSimple
                    val card = binding.includeCalendar.day41.cvItem
                    itemCalendar(text, textSimple, card, null)
                }
                42->{
                    val text = binding.includeCalendar.day42.title
                    val textSimple = binding.includeCalendar.day42.titleSimple
                    val card = binding.includeCalendar.day42.cvItem
                    itemCalendar(text, textSimple, card, null)
                }

            }
        }
    }


    // - Show and Data - //

    // Places each day in its calendar cell, shifted by the date number of the first day,
    // and passes that cell to itemCalendar.
    fun setDayCalendar(list: ArrayList<CalendarFormatAdapter>) {
        // day is the running cell number before the offset is added. An empty list skips the loop,
        // so list.first() is never called on it.
        var day = 0
        for (data in list) {
            // next records the unshifted counter plus one, so the offset below is added fresh on
            // each pass and does not pile up.
            val next = day + 1
            // The offset depends only on the first day, so it is the same on every pass; values 1
            // to 7 of calendarDateNumber add that same number. With calendarDateNumber 3, the days
            // go to cells 3, 4, 5 and so on. A value outside 1 to 7 adds nothing, so the first day
            // lands on cell 0, which has no branch, and is not drawn.
            when (list.first().calendarDateNumber - 1) {
                0 -> day += 1
                1 -> day += 2
                2 -> day += 3
                3 -> day += 4
                4 -> day += 5
                5 -> day += 6
                6 -> day += 7
            }

            // Logs each computed cell number under the tag "day".
            Log.d("day", day.toString())
            // A computed cell above 42 has no branch and is not drawn.
            when (day) {
                1 -> itemCalendar(
                    binding.includeCalendar.day1.title,
                    binding.includeCalendar.day1.titleSimple,
                    binding.includeCalendar.day1.cvItem,
                    data
                )

                2 -> {
                    itemCalendar(
                        binding.includeCalendar.day2.title,
                        binding.includeCalendar.day2.titleSimple,
                        binding.includeCalendar.day2.cvItem,
                        data
                    )

                }

                3 -> itemCalendar(
                    binding.includeCalendar.day3.title,
                    binding.includeCalendar.day3.titleSimple,
                    binding.includeCalendar.day3.cvItem,
                    data
                )

                4 -> itemCalendar(
                    binding.includeCalendar.day4.title,
                    binding.includeCalendar.day4.titleSimple,
                    binding.includeCalendar.day4.cvItem,
                    data
                )

                5 -> itemCalendar(
                    binding.includeCalendar.day5.title,
                    binding.includeCalendar.day5.titleSimple,
                    binding.includeCalendar.day5.cvItem,
                    data
                )

                6 -> itemCalendar(
                    binding.includeCalendar.day6.title,
                    binding.includeCalendar.day6.titleSimple,
                    binding.includeCalendar.day6.cvItem,
                    data
                )

                7 -> itemCalendar(
                    binding.includeCalendar.day7.title,
                    binding.includeCalendar.day7.titleSimple,
                    binding.includeCalendar.day7.cvItem,
                    data
                )

                8 -> itemCalendar(
                    binding.includeCalendar.day8.title,
                    binding.includeCalendar.day8.titleSimple,
                    binding.includeCalendar.day8.cvItem,
                    data
                )

                9 -> itemCalendar(
                    binding.includeCalendar.day9.title,
                    binding.includeCalendar.day9.titleSimple,
                    binding.includeCalendar.day9.cvItem,
                    data
                )

                10 -> itemCalendar(
                    binding.includeCalendar.day10.title,
                    binding.includeCalendar.day10.titleSimple,
                    binding.includeCalendar.day10.cvItem,
                    data
                )

                11 -> itemCalendar(
                    binding.includeCalendar.day11.title,
                    binding.includeCalendar.day11.titleSimple,
                    binding.includeCalendar.day11.cvItem,
                    data
                )

                12 -> itemCalendar(
                    binding.includeCalendar.day12.title,
                    binding.includeCalendar.day12.titleSimple,
                    binding.includeCalendar.day12.cvItem,
                    data
                )

                13 -> itemCalendar(
                    binding.includeCalendar.day13.title,
                    binding.includeCalendar.day13.titleSimple,
                    binding.includeCalendar.day13.cvItem,
                    data
                )

                14 -> itemCalendar(
                    binding.includeCalendar.day14.title,
                    binding.includeCalendar.day14.titleSimple,
                    binding.includeCalendar.day14.cvItem,
                    data
                )

                15 -> itemCalendar(
                    binding.includeCalendar.day15.title,
                    binding.includeCalendar.day15.titleSimple,
                    binding.includeCalendar.day15.cvItem,
                    data
                )

                16 -> itemCalendar(
                    binding.includeCalendar.day16.title,
                    binding.includeCalendar.day16.titleSimple,
                    binding.includeCalendar.day16.cvItem,
                    data
                )

                17 -> itemCalendar(
                    binding.includeCalendar.day17.title,
                    binding.includeCalendar.day17.titleSimple,
                    binding.includeCalendar.day17.cvItem,
                    data
                )

                18 -> itemCalendar(
                    binding.includeCalendar.day18.title,
                    binding.includeCalendar.day18.titleSimple,
                    binding.includeCalendar.day18.cvItem,
                    data
                )

                19 -> itemCalendar(
                    binding.includeCalendar.day19.title,
                    binding.includeCalendar.day19.titleSimple,
                    binding.includeCalendar.day19.cvItem,
                    data
                )

                20 -> itemCalendar(
                    binding.includeCalendar.day20.title,
                    binding.includeCalendar.day20.titleSimple,
                    binding.includeCalendar.day20.cvItem,
                    data
                )

                21 -> itemCalendar(
                    binding.includeCalendar.day21.title,
                    binding.includeCalendar.day21.titleSimple,
                    binding.includeCalendar.day21.cvItem,
                    data
                )

                22 -> itemCalendar(
                    binding.includeCalendar.day22.title,
                    binding.includeCalendar.day22.titleSimple,
                    binding.includeCalendar.day22.cvItem,
                    data
                )

                23 -> itemCalendar(
                    binding.includeCalendar.day23.title,
                    binding.includeCalendar.day23.titleSimple,
                    binding.includeCalendar.day23.cvItem,
                    data
                )

                24 -> itemCalendar(
                    binding.includeCalendar.day24.title,
                    binding.includeCalendar.day24.titleSimple,
                    binding.includeCalendar.day24.cvItem,
                    data
                )

                25 -> itemCalendar(
                    binding.includeCalendar.day25.title,
                    binding.includeCalendar.day25.titleSimple,
                    binding.includeCalendar.day25.cvItem,
                    data
                )

                26 -> itemCalendar(
                    binding.includeCalendar.day26.title,
                    binding.includeCalendar.day26.titleSimple,
                    binding.includeCalendar.day26.cvItem,
                    data
                )

                27 -> itemCalendar(
                    binding.includeCalendar.day27.title,
                    binding.includeCalendar.day27.titleSimple,
                    binding.includeCalendar.day27.cvItem,
                    data
                )

                28 -> itemCalendar(
                    binding.includeCalendar.day28.title,
                    binding.includeCalendar.day28.titleSimple,
                    binding.includeCalendar.day28.cvItem,
                    data
                )

                29 -> itemCalendar(
                    binding.includeCalendar.day29.title,
                    binding.includeCalendar.day29.titleSimple,
                    binding.includeCalendar.day29.cvItem,
                    data
                )

                30 -> itemCalendar(
                    binding.includeCalendar.day30.title,
                    binding.includeCalendar.day30.titleSimple,
                    binding.includeCalendar.day30.cvItem,
                    data
                )

                31 -> itemCalendar(
                    binding.includeCalendar.day31.title,
                    binding.includeCalendar.day31.titleSimple,
                    binding.includeCalendar.day31.cvItem,
                    data
                )

                32 -> itemCalendar(
                    binding.includeCalendar.day32.title,
                    binding.includeCalendar.day32.titleSimple,
                    binding.includeCalendar.day32.cvItem,
                    data
                )

                33 -> itemCalendar(
                    binding.includeCalendar.day33.title,
                    binding.includeCalendar.day33.titleSimple,
                    binding.includeCalendar.day33.cvItem,
                    data
                )

                34 -> itemCalendar(
                    binding.includeCalendar.day34.title,
                    binding.includeCalendar.day34.titleSimple,
                    binding.includeCalendar.day34.cvItem,
                    data
                )

                35 -> itemCalendar(
                    binding.includeCalendar.day35.title,
                    binding.includeCalendar.day35.titleSimple,
                    binding.includeCalendar.day35.cvItem,
                    data
                )

                36 -> itemCalendar(
                    binding.includeCalendar.day36.title,
                    binding.includeCalendar.day36.titleSimple,
                    binding.includeCalendar.day36.cvItem,
                    data
                )

                37 -> itemCalendar(
                    binding.includeCalendar.day37.title,
                    binding.includeCalendar.day37.titleSimple,
                    binding.includeCalendar.day37.cvItem,
                    data
                )

                38 -> itemCalendar(
                    binding.includeCalendar.day38.title,
                    binding.includeCalendar.day38.titleSimple,
                    binding.includeCalendar.day38.cvItem,
                    data
                )

                39 -> itemCalendar(
                    binding.includeCalendar.day39.title,
                    binding.includeCalendar.day39.titleSimple,
                    binding.includeCalendar.day39.cvItem,
                    data
                )

                40 -> itemCalendar(
                    binding.includeCalendar.day40.title,
                    binding.includeCalendar.day40.titleSimple,
                    binding.includeCalendar.day40.cvItem,
                    data
                )

                41 -> itemCalendar(
                    binding.includeCalendar.day41.title,
                    binding.includeCalendar.day41.titleSimple,
                    binding.includeCalendar.day41.cvItem,
                    data
                )

                42 -> itemCalendar(
                    binding.includeCalendar.day42.title,
                    binding.includeCalendar.day42.titleSimple,
                    binding.includeCalendar.day42.cvItem,
                    data
                )

            }
            // Restores the unshifted counter. On pass k (starting at 0), day becomes k plus the
            // offset.
            day = next
        }
    }



    /**
     * Moves the shown month forward by one. Calendar.add rolls December into January of the next
     * year, which makes ReloadCalendarEvents fetch that year.
     */
    fun UpNext() {
        with(calendar) {
            calendarInstance.add(Calendar.MONTH, 1)
            // Inside with, this is the CalendarFunctionUtil, the same object as the field
            // calendar.
            ReloadCalendarEvents(this)
        }
    }

    /**
     * Moves the shown month back by one. Going back from January crosses into the previous year
     * and triggers a fetch for it.
     */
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
        return if (timeList.size == 3) {
            timeList[2].toInt()
        } else {
            0
        }
    }

    // Events are fetched for a whole year; within the same year only the calendar is redrawn.
    private fun ReloadCalendarEvents(calendar: CalendarFunctionUtil) {
        // Formats the shown month's date as yyyy-MM-dd to read its year. For example, moving from
        // December 2024 to January 2025 gives "2025", which differs from yearCurrent "2024" and
        // fetches 2025. Moving within 2024 only redraws.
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

        // An empty year from a failed split also counts as a change.
        if (yearCurrent != getYear) {
            // Updated before the request runs, so another move inside the same year while the
            // request runs only redraws.
            yearCurrent = getYear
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
            // Same year: events are already in listVacation, so the month is redrawn without a
            // request.
            loadCalendar()
        }
    }

    /**
     * Maps the two arrow view ids to the same month moves as the lambdas set in onCreate; other
     * views are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgNext -> UpNext()
            R.id.imgPrevius -> UpPrevius()
        }
    }

    override fun onItemClick(v: View, position: Int, year: Int) {
        // The year parameter here hides the field year. currentYear is the year of the month being
        // shown.
        val currentYear = calendar.calendarYear
        val validYears = year - currentYear
        // Shifting by the difference keeps the shown month. For example, going from 2023 to 2025
        // adds 2 years. The chosen year's events are fetched when it differs from the loaded one.
        calendar.calendarInstance.add(Calendar.YEAR, validYears)
        ReloadCalendarEvents(calendar)
    }

    /**
     * Shows the loading overlay and starts its animation; ltoPause reverses both.
     */
    private fun ltoPlay() {
        binding.includeLoadCalendar.lteLoad.playAnimation()
        binding.includeLoadCalendar.load.visibility = View.VISIBLE
    }

    private fun ltoPause() {
        binding.includeLoadCalendar.lteLoad.pauseAnimation()
        binding.includeLoadCalendar.load.visibility = View.GONE
    }

    private fun restoreLoadingState() {
        // The FAB comes back in every case, because creating a request does not read the loaded
        // balance.
        binding.fabAction.isEnabled = true
        // The cards and the arrows lead to screens and redraws that read the balance, so without
        // it (its first request failed) they stay off.
        if (!::employeeVacationInfoResponse.isInitialized) return
        // Reached only with a balance loaded, so reloadCalendar can read
        // employeeVacationInfoResponse.
        showSummaryAndArrows()
        reloadCalendar()
    }

    /**
     * Undoes the loading state for the three cards and the arrows. The primaryColor tint replaces
     * the gray one to show the arrows are active again.
     */
    private fun showSummaryAndArrows() {
        binding.vacationMsn.root.visibility = View.VISIBLE
        binding.useDay.root.visibility = View.VISIBLE
        binding.vacationRequested.root.visibility = View.VISIBLE
        binding.includeCalendar.imgPrevius.isEnabled = true
        binding.includeCalendar.imgNext.isEnabled = true
        binding.includeCalendar.imgPrevius.setColorFilter(getColor(R.color.primaryColor))
        binding.includeCalendar.imgNext.setColorFilter(getColor(R.color.primaryColor))
    }
}
