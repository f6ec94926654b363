/*
 * Shows the support tickets assigned to the current user's agent and lets the user narrow them by
 * creation date range and status. On view creation, refreshData starts the status and agent
 * lookups in parallel. The agent lookup always ends by calling loadValidation, which turns the
 * filter fields and stored preferences into a FindWebSupportTicketRequest. findAssignedTicket then
 * fetches that request and maps each record to a list row. The filter dialog keeps its picks in
 * temporary fields until Apply copies them into the applied fields and calls reset, which empties
 * the list and queries again. Pull-to-refresh and a pending preference flag read in onResume also
 * go through reset.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ticket.ListItemTicketAdapter
import com.norvivel.schoolmanagerteacher.databinding.NotificationViewTabTicketLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeFormatWS
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.AdapterTicketModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindAgentRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindMobileSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindWebSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.AgentResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.StatusSupportTicketResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.SupportTicketAssignmentResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.SupportTicketMobileResponse
import com.norvivel.schoolmanagerteacher.ui.Ticket.CreateTicketActivity
import com.norvivel.schoolmanagerteacher.ui.Ticket.TicketMessengerActivity
import io.ktor.http.HttpStatusCode
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives the create button's clicks through onClick, ticket row taps through onItemClick, and
 * status check toggles through onItemCheckClick.
 */
class TabTicketAssigmentFragment : Fragment(), View.OnClickListener,
    ListItemTicketAdapter.OnItemCLickListener, ListItemCheckAdapter.OnItemCheck {

    private var _binding: NotificationViewTabTicketLayoutBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private lateinit var resolverMessage: ResolverMessage
    private lateinit var util: Utilities
    private var ktorClient: KtorClient? = null
    private var dialog: Dialog? = null
    lateinit var servicesWS: ServicesWS
    private lateinit var adapter: ListItemTicketAdapter
    private val dateTimeUtil = DateTimeUtil()
    private val dateTimeFormatWS = DateTimeFormatWS()
    /**
     * Replaced with a fresh Pagination before each new query. After each successful page it is
     * rebuilt from the server's page numbers with FirtsLoad false, so the next result is appended
     * instead of replacing the list.
     */
    private var pagination: Pagination = Pagination()
    /**
     * Status picked in the dialog dropdown; null means no status filter. It is set as soon as an
     * item is picked, not when Apply is pressed.
     */
    var currentStatus: StatusSupportTicketResponse? = null
    /**
     * Filled by findStatusTicket and left empty until that call succeeds; the dropdown and the
     * CERRADO pairing logic both read from it.
     */
    var statusSupportTicketResponse: MutableList<StatusSupportTicketResponse> = ArrayList()
    /**
     * Status ids toggled by onItemCheckClick; reseeded from statusSelectId each time the dialog is
     * dismissed.
     */
    var statusSelectTemp: MutableList<String> = ArrayList()
    var statusFilterSelectTemp: MutableList<String> = ArrayList()
    var statusSelectId: MutableList<String> = ArrayList()
    /**
     * Label of the applied start date; empty means no range is applied, so loadValidation uses its
     * default range.
     */
    var dateStartSelect = ""
    var dateEndSelect = ""
    /**
     * Labels of the range picked in the open dialog, copied to the applied labels only on Apply.
     */
    var dateTempStart = ""
    var dateTempEnd = ""
    private lateinit var dialogView: View
    var statusPositionSelect = 0
    /**
     * Semicolon-joined status descriptions built by onItemCheckClick and shown in the dialog's
     * status field when it opens.
     */
    var statusText: String = ""
    /**
     * Applied range bounds that loadValidation reads; they are used only when the matching label
     * is not empty.
     */
    private var currentStartCalendar: Calendar = Calendar.getInstance(Locale.getDefault())
    private var currentEndCalendar: Calendar = Calendar.getInstance(Locale.getDefault())
    /**
     * Picker results land here and are cloned into the applied calendars on Apply.
     */
    private var currentCalendarStartTemp: Calendar = Calendar.getInstance(Locale.getDefault())
    private var currentCalendarEndTemp: Calendar = Calendar.getInstance(Locale.getDefault())
    /**
     * Empty until findAgents finds an agent; while empty, the request carries no agent filter.
     */
    private var idAgentCurrent: String = ""
    private var agentListResponse: MutableList<AgentResponse> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container because the fragment manager adds the
        // returned root itself.
        _binding = NotificationViewTabTicketLayoutBinding.inflate(inflater, container, false)
        val root = binding.root
        // These helpers are built from the view's context, so they exist only once the view is
        // created.
        resolverMessage = ResolverMessage(binding.root.context)
        util = Utilities(root.context)
        servicesWS = ServicesWS(binding.root.context)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fabCreateTicket.setOnClickListener(this)

        // The filter card and the filter icon open the same dialog.
        binding.crdFilter.setOnClickListener(View.OnClickListener {
            DialogFilter()
        })

        binding.imgFilters.setOnClickListener(View.OnClickListener {
            DialogFilter()
        })

        binding.swipeRefresh.setColorSchemeResources(
            R.color.swipeRefreshColor
        )
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(
            R.color.white
        )

        // A pull rebuilds the list from the first page with the filters that are currently
        // applied.
        binding.swipeRefresh.setOnRefreshListener {
            reset()
        }

        refreshData()

    }

    override fun onResume() {
        super.onResume()

        // The create button is hidden on every resume.
        binding.fabCreateTicket.visibility = View.GONE

        try {
            // The flag is removed in the finally block whatever happens. A list reload it triggers
            // therefore runs only on the first resume after it is set, and a failed read is
            // ignored.
            val smActionExecute = util.preferences?.getPreference("SMACTIONEXECUTE")

            if (smActionExecute == "SM_FIND_TICKET_LIST") {
                reset()
            }

        } catch (e: Exception) {
        } finally {
           util.preferences?.remove("SMACTIONEXECUTE")
        }

    }

    /**
     * The status and agent requests run concurrently. The ticket query is issued from findAgents'
     * finally block, so it waits for the agent lookup but not for the status list.
     */
    private fun refreshData() {
        pagination = Pagination()
        findStatusTicket()
        findAgents()
        loadInfinityScroll()
    }

    private fun Calendar() {
        val dateRangePicker =
            MaterialDatePicker.Builder.dateRangePicker()
                .setTheme(com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialCalendar).build()
        dateRangePicker.show(parentFragmentManager, "d")
        dateRangePicker.addOnPositiveButtonClickListener {
        }
    }

    /**
     * Builds a new dialog on each call and pre-fills it from the applied state: status text and,
     * if a range is applied, the formatted start and end dates.
     */
    private fun DialogFilter() {


        dialog = Dialog(binding.root.context)

        dialogView = View.inflate(binding.root.context, R.layout.dialog_filter_date_status, null)

        val dialogDate = dialogView.findViewById<EditText>(R.id.txtDate)

        val dialogCategory =
            dialogView.findViewById<AutoCompleteTextView>(R.id.txtStatus)

        dialogCategory.setText(statusText)

        if (dateStartSelect.isNotEmpty()) {

            dialogDate.setText(
                dateTimeUtil.date.format(currentStartCalendar.timeInMillis)
                    .capitalized() + " - " +
                        dateTimeUtil.date.format(currentEndCalendar.timeInMillis)
                            .capitalized()
            )
        }

        val itemsStatus: MutableList<String> = mutableListOf()

        // Position 0 is a placeholder, so picking it clears the status filter.
        itemsStatus.add(getString(R.string.select))

        // CERRADO SIN CALIFICACION is left out of the dropdown; loadValidation adds it to the
        // request whenever CERRADO is chosen.
        statusSupportTicketResponse.forEach { status ->
            if (status.description != CERRADOSINCALIFICACION) {
                itemsStatus.add(status.description)
            }

        }

        val statusAdapter: ArrayAdapter<String> = ArrayAdapter(
            binding.root.context,
            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, itemsStatus
        )
        dialogCategory.setAdapter(statusAdapter)
        dialogCategory.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            currentStatus = null
            if (position > 0) {
                // Dropdown positions sit one past the filtered status list. With statuses
                // [PENDIENTE, CERRADO SIN CALIFICACION, CERRADO], the items are [select,
                // PENDIENTE, CERRADO], and position 2 maps to filtered index 1, which is CERRADO.
                currentStatus = statusSupportTicketResponse.filter { it.description != CERRADOSINCALIFICACION }[position - 1]
            }
        }



        // Each tap opens a new range picker; its result only updates the temporary labels and
        // calendars and the text shown in the field.
        dialogDate.setOnClickListener {
            val dateRangePicker =
                MaterialDatePicker.Builder.dateRangePicker()
                    .setTheme(com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialCalendar).build()
            dateRangePicker.show(parentFragmentManager, "d")
            dateRangePicker.addOnPositiveButtonClickListener { result: Pair<Long?, Long?> ->

                dateTempStart =
                    dateTimeUtil.date.format(result.first).capitalized()
                // The picker reports the range ends as epoch milliseconds and its positive result
                // carries both ends, so the non-null assertions hold there.
                currentCalendarStartTemp.timeInMillis = result.first!!
                dateTempEnd =
                    dateTimeUtil.date.format(result.second).capitalized()
                currentCalendarEndTemp.timeInMillis = result.second!!
                dialogDate.setText("$dateTempStart - $dateTempEnd")
            }
        }

        val builder = AlertDialog.Builder(binding.root.context)
        // Apply commits the temporary range and any pending status ids, then reset clears the list
        // and runs a new query with the committed filters.
        builder.setPositiveButton(R.string.apply) { dialogInterface: DialogInterface, i: Int ->
            // Copies keep later picks in the dialog from changing the applied range
            currentStartCalendar = currentCalendarStartTemp.clone() as Calendar
            currentEndCalendar = currentCalendarEndTemp.clone() as Calendar
            dateStartSelect = dateTempStart
            dateEndSelect = dateTempEnd
            statusSelectId.addAll(statusFilterSelectTemp)
            reset()
            dialogInterface.dismiss()
        }
        builder.setNegativeButton(R.string.dialogButtonCancel) { dialogInterface: DialogInterface, i: Int ->
            dialogInterface.dismiss()
        }



        // Runs after both Apply and Cancel.
        builder.setOnDismissListener(DialogInterface.OnDismissListener {
            val distinct = statusSelectId.distinct()

            if (statusSelectId != statusSelectTemp) {
                statusSelectId = statusSelectTemp
            }

            // This reassignment replaces the one above, so statusSelectId ends as the
            // de-duplicated list it held when dismissal began. statusSelectTemp is then refilled
            // from it, which drops any toggles made since the last dismissal.
            statusSelectId = distinct.toMutableList()
            statusFilterSelectTemp.clear()
            statusSelectTemp.clear()
            statusSelectTemp.addAll(statusSelectId)
        })


        builder.setView(
            dialogView
        )

        val alertDialog = builder.create()
        alertDialog.setTitle(R.string.selectFilters)
        alertDialog.show()



        // AlertDialog buttons exist only after show(), so the cancel button is recoloured here.
        context?.let {
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(it.getColor(R.color.gray))
        }

    }

    /**
     * Toggles obj.id in statusSelectTemp, keeps CERRADO SIN CALIFICACION selected exactly when
     * CERRADO is, and rebuilds statusText from the statuses that end up selected.
     */
    override fun onItemCheckClick(v: View?, position: Int, obj: AdapterItemListModel) {


        val fundReferenceIdExists = statusSelectTemp.any {
            it == obj.id
        }

        // De-duplicating first lets one remove call fully unselect an id that had been added
        // twice.
        statusSelectTemp = statusSelectTemp.distinct().toMutableList()

        if (fundReferenceIdExists) {
            statusSelectTemp.remove(obj.id)
        } else {
            statusSelectTemp.add(obj.id)
        }

        var status = ""

        var closedId = ""
        var closedUnqualifiedId = ""

        // The ids are looked up inside the same pass. The CERRADO pairing check therefore runs
        // once per status, and only the checks after both ids are found see their real values.
        statusSupportTicketResponse.forEach { s ->

            statusSelectTemp.forEach { select ->
                if (s.description == CERRADO) {
                    closedId = s.idStatusSupportTicket
                }

                if (s.description == CERRADOSINCALIFICACION) {
                    closedUnqualifiedId = s.idStatusSupportTicket
                }
            }

            // CERRADO SIN CALIFICACION follows the selection of CERRADO
            if (statusSelectTemp.any { it == closedId }) {

                // The empty check skips the pairing until CERRADO SIN CALIFICACION has been seen.
                // Example: with CERRADO "5" and its unqualified status "6", checking 5 leaves [5,
                // 6] and the text "CERRADO;".
                if (closedUnqualifiedId != "" && !statusSelectTemp.contains(closedUnqualifiedId)) {
                    statusSelectTemp.add(closedUnqualifiedId)
                }

            } else {

                if (closedUnqualifiedId != "") {
                    if (statusSelectTemp.contains(closedUnqualifiedId)) {
                        statusSelectTemp.remove(closedUnqualifiedId)
                    }
                }

            }

            // The text follows server status order and never names CERRADO SIN CALIFICACION, so it
            // only reflects what the user checked directly.
            statusSelectTemp.forEach { select ->
                if (select == s.idStatusSupportTicket && s.description != CERRADOSINCALIFICACION) {
                    status += "${s.description};"
                }

            }

        }


        statusText = status
    }

    /**
     * Opens the conversation. IS_ASSIGNED marks that the ticket came from the assigned list; value
     * carries the ticket as JSON.
     */
    override fun onItemClick(v: View, position: Int, obj: AdapterTicketModel) {
        val intent = Intent(context, TicketMessengerActivity::class.java)
        intent.putExtra("SMTITLE", obj.title)
        intent.putExtra("SMJSONEXTRA", obj.value)
        intent.putExtra("IS_ASSIGNED", true)
        startActivity(intent)
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            // Opens ticket creation.
            R.id.fabCreateTicket -> {
                startActivity(Intent(context, CreateTicketActivity::class.java))
            }

        }

    }

    /**
     * Builds the ticket query from the applied filters. Without an applied range, it runs from
     * January 1 of the current year to midnight of tomorrow, both written with a Z suffix.
     */
    private fun loadValidation() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString().padStart(2, '0')
        val date = Date()
        val c: Calendar = Calendar.getInstance()
        c.time = date
        // Adding one day rolls over month and year ends, so on a year's last day the default end
        // falls in the next year.
        c.add(Calendar.DATE, 1)
        val dt = c.time
        val localDate =
            dt.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val y = localDate.year
        val m = localDate.monthValue.toString().padStart(2, '0')
        val d = localDate.dayOfMonth.toString().padStart(2, '0')

        // The applied calendars are used only when a range label is set, formatted with the
        // service's date pattern.
        val startDate =
            if (dateStartSelect.isNotEmpty()) dateTimeUtil.dateInWSSimpleFormatGo.format(
                currentStartCalendar.timeInMillis
            ) else "${year}-01-01T00:00:00.000Z"
        val endDate =
            if (dateEndSelect.isNotEmpty()) dateTimeUtil.dateInWSSimpleFormatGo.format(
                currentEndCalendar.timeInMillis
            ) else "${y}-${m}-${d}T00:00:00.000Z"

        val idStatusSupportTicket: MutableList<String> = mutableListOf()

        // An empty list means no status filter. CERRADO also brings CERRADO SIN CALIFICACION, but
        // only when exactly one status has that description.
        currentStatus?.let {
            idStatusSupportTicket.add(it.idStatusSupportTicket)

            if (it.description == CERRADO) {
                val status =
                    statusSupportTicketResponse.filter {
                        it.description == CERRADOSINCALIFICACION
                    }

                if (status.size == 1) {
                    idStatusSupportTicket.add(status[0].idStatusSupportTicket)
                }
            }

        }

        val user = if (util.preferences!!.getBooleanPreference("SMISTEACHER")) "${util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID")}" else  "${util.preferences?.getPreference("SMUSERID")}"

        val usersIdRegistered: MutableList<String> = mutableListOf()
        val agentId: MutableList<String> = mutableListOf()

        // Teacher accounts send their SMUSERID as the teacher filter; other accounts send an empty
        // teacher list.
        if (util.preferences!!.getBooleanPreference("SMISTEACHER")) {
            usersIdRegistered.add("${util.preferences?.getPreference("SMUSERID")}")
        }

        val employeeId = "${util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID")}"

        if (idAgentCurrent.isNotEmpty())
            agentId.add(idAgentCurrent)

        val request = FindWebSupportTicketRequest(
            creationDateStart = startDate,
            creationDateFinal = endDate,
            listIdAgent = agentId,
            listIdTeacher = usersIdRegistered,
            listIdStatusSupportTicket = idStatusSupportTicket
        )

       findAssignedTicket(request = request)
    }

    private fun loadInfinityScroll() {

        // Registered again on each call. Pull-to-refresh is enabled only while the first row is
        // fully visible, so the pull gesture does not take over ordinary scrolling up the list.
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager?
                if (pagination.loadMoreData && layoutManager != null) {
                    val visibleItemCount = layoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = adapter.itemCount
                }
                binding.swipeRefresh.isEnabled = layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0

            }


        })
    }

    /**
     * Installs an empty adapter so old rows disappear before the new query returns. It adds the
     * divider only once, and a fresh Pagination makes the result count as a first load.
     */
    private fun reset() {

        adapter = ListItemTicketAdapter(mutableListOf(),this)

        binding.rvList.layoutManager = LinearLayoutManager(context)

        binding.rvList.adapter = adapter

        if (binding.rvList.itemDecorationCount == 0) binding.rvList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        pagination = Pagination()
        loadValidation()
    }

    /**
     * Replaces the whole list with the given rows, using the same layout and divider setup as
     * reset.
     */
    private fun loadAdapter(listAdapter: MutableList<AdapterTicketModel>) {

        adapter = ListItemTicketAdapter(listAdapter,this)

        binding.rvList.layoutManager = LinearLayoutManager(context)

        binding.rvList.adapter = adapter

        if (binding.rvList.itemDecorationCount == 0) binding.rvList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    private fun findTicket(request: FindMobileSupportTicketRequest) {

        val includesRelations =
            mutableListOf("ListFiscalData",
                "ListFiscalData.Address")

        request.pagination= PaginationRequest(
            pagination.getNextPage,
            includesRelations = includesRelations)


        lifecycleScope.launch {
            try {

                val response = withContext(Dispatchers.IO) {
                    findTicketResponse(request)
                }

                val responseParse =
                    util.gson.fromJson(
                        response.result,
                        BaseResponse::class.java
                    )

                if (response.status == HttpStatusCode.OK) {
                    if (responseParse.code == "999") {

                        val resultString = util.gson.toJson(responseParse.records)
                        val ticketList =
                            util.gson.fromJson(resultString, Array<SupportTicketMobileResponse>::class.java)

                        ticketList.forEach {
                            // First-message attachments are dropped before each ticket is
                            // serialized into value.
                            it.messageFirst?.listMessageFile = listOf()


                        }


                        val adapterList = mutableListOf<AdapterTicketModel>()

                        ticketList.forEach { value ->

                            val creationDate = dateTimeFormatWS.dateTimeStringToLocalDateTime(
                                value.date
                            )
                            val formatDate =
                                "${creationDate?.dayOfMonth}".padStart(
                                    2,
                                    '0'
                                ) + "/" +
                                        "${creationDate?.monthValue}".padStart(
                                            2,
                                            '0'
                                        ) + "/" +
                                        "${creationDate?.year}"

                            adapterList.add(
                                AdapterTicketModel(
                                    title = value.title,
                                    subTitle = value.title,
                                    numberTicket = "#${value.ticketNumber}",
                                    date = formatDate,
                                    status = value.statusSupportTicket!!.description,
                                    value = util.gson.toJson(value),
                                    color = getColorId(value.statusSupportTicket!!.description)
                                )
                            )
                        }

                        if (pagination.firtsLoad) {
                            loadAdapter(
                                adapterList
                            )
                        } else {
                            adapter.addAll(adapterList)
                        }

                        pagination = Pagination(
                            Current = responseParse.currentPage,
                            TotalPage = responseParse.totalPages,
                            FirtsLoad = false
                        )
                    } else {
                        resolverMessage.messageStatusCodeSM(
                            responseParse.code,
                            responseParse.message
                        )
                    }
                } else {
                    if (responseParse.code.isNullOrEmpty()) {
                        resolverMessage.messageStatusCode(response.status)
                    }
                }

            } catch (e: Exception) {
                resolverMessage.messageStatusCodeSM(message = "${e.message}")
            } finally {
                binding.swipeRefresh.isRefreshing = false
                ltoPause()
            }
        }
    }

    /**
     * Asks for one agent record (page size "1", with Employee included) for the current employee
     * or user id, and keeps the first result's id as the agent filter.
     */
    private fun findAgents() {

        val request = FindAgentRequest()

        request.employeeId = if (util.preferences!!.getBooleanPreference("SMISTEACHER")) "${util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID")}" else "${util.preferences?.getPreference("SMUSERID")}"

        val includesRelations =
            mutableListOf("Employee")

        val pag = PaginationRequest()
        pag.perPager = "1"
        pag.includesRelations = includesRelations

        request.pagination = pag

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    findAgentsResponse(request)
                }

                val responseParse =
                    util.gson.fromJson(
                        response.result,
                        BaseResponse::class.java
                    )


                if (response.status == HttpStatusCode.OK) {
                    if (responseParse.code == "999") {

                        val resultString = util.gson.toJson(responseParse.records)

                        val agentListResult =
                            util.gson.fromJson(resultString, Array<AgentResponse>::class.java)

                        // An empty result keeps the previous agent id, and failures are ignored.
                        // Either way, the finally block still issues the ticket query, without an
                        // agent filter if no agent was ever found.
                        if (agentListResult.isNotEmpty()) {
                            agentListResponse = agentListResult.toMutableList()
                            idAgentCurrent = agentListResponse[0].idAgent
                        }


                    }
                }

            } catch (e: Exception) {
            } finally {
                loadValidation()
            }
        }
    }

    /**
     * Shows the loader and requests the next page with a page size of "10000". In this code a
     * success needs both HTTP OK and code "999"; any other result is sent to resolverMessage.
     */
    private fun findAssignedTicket(request: FindWebSupportTicketRequest) {

        ltoPlay()

        val includesRelations =
            mutableListOf("")

        request.pagination= PaginationRequest(
            pagination.getNextPage,
            "10000",
            includesRelations)


        lifecycleScope.launch {
            try {

                val response = withContext(Dispatchers.IO) {
                    findAssignedTicketResponse(request)
                }

                val responseParse =
                    util.gson.fromJson(
                        response.result,
                        BaseResponse::class.java
                    )

                if (response.status == HttpStatusCode.OK) {
                    if (responseParse.code == "999") {

                        val resultString = util.gson.toJson(responseParse.records)
                        val ticketList =
                            util.gson.fromJson(resultString, Array<SupportTicketAssignmentResponse>::class.java)

                        val adapterList = mutableListOf<AdapterTicketModel>()

                        ticketList.forEach { value ->

                            val creationDate = dateTimeFormatWS.dateTimeStringToLocalDateTime(
                                value.creationDate
                            )
                            // Formats the creation date as dd/MM/yyyy, so day 5 of month 3 becomes
                            // "05/03/" plus the year. If the date fails to parse, each part reads
                            // "null".
                            val formatDate =
                                "${creationDate?.dayOfMonth}".padStart(
                                    2,
                                    '0'
                                ) + "/" +
                                        "${creationDate?.monthValue}".padStart(
                                            2,
                                            '0'
                                        ) + "/" +
                                        "${creationDate?.year}"

                            adapterList.add(
                                AdapterTicketModel(
                                    title = value.title,
                                    subTitle = value.title,
                                    numberTicket = "#${value.ticketNumber}",
                                    date = formatDate,
                                    status = value.statusSupportTicket!!.description,
                                    value = util.gson.toJson(value),
                                    color = getColorId(value.statusSupportTicket!!.description)
                                )
                            )
                        }

                        // The first page replaces the adapter and later pages are appended to it.
                        if (pagination.firtsLoad) {
                            loadAdapter(
                                adapterList
                            )
                        } else {
                            adapter.addAll(adapterList)
                        }

                        pagination = Pagination(
                            Current = responseParse.currentPage,
                            TotalPage = responseParse.totalPages,
                            FirtsLoad = false
                        )
                    } else {
                        resolverMessage.messageStatusCodeSM(
                            responseParse.code,
                            responseParse.message
                        )

                    }
                } else {
                    // On a non-OK status, a body without a code is shown by its HTTP status, and a
                    // coded error body by its code, as in findStatusTicket.
                    if (responseParse.code.isNullOrEmpty()) {
                        resolverMessage.messageStatusCode(response.status)
                    } else {
                        resolverMessage.messageStatusCodeSM(
                            responseParse.code,
                            responseParse.message
                        )
                    }

                }

            } catch (e: Exception) {
                resolverMessage.messageStatusCodeSM(message = "${e.message}")
            } finally {
                // Runs on success, error and exception alike, so both the refresh spinner and the
                // loader always stop.
                binding.swipeRefresh.isRefreshing = false
                ltoPause()
            }
        }
    }

    /**
     * Fills the status list used by the dialog and by loadValidation. Exceptions are ignored,
     * leaving the previous list in place. The loader it shows is hidden by findAssignedTicket's
     * finally block.
     */
    private fun findStatusTicket() {

        ltoPlay()

        lifecycleScope.launch {
            try {

                val response = withContext(Dispatchers.IO) {
                    findStatusTicketResponse()
                }

                val responseParse =
                    util.gson.fromJson(
                        response.result,
                        BaseResponse::class.java
                    )

                if (response.status == HttpStatusCode.OK) {
                    if (responseParse.code == "999") {

                        val resultString = util.gson.toJson(responseParse.records)

                        val statusList =
                            util.gson.fromJson(resultString, Array<StatusSupportTicketResponse>::class.java)

                        statusSupportTicketResponse = statusList.toMutableList()

                    } else {

                        resolverMessage.messageStatusCodeSM(
                            responseParse.code,
                            responseParse.message
                        )
                    }
                } else {
                    if (responseParse.code.isNullOrEmpty()) {
                        resolverMessage.messageStatusCode(response.status)
                    } else {
                        resolverMessage.messageStatusCodeSM(
                            responseParse.code,
                            responseParse.message
                        )
                    }

                }

            } catch (e: Exception) {
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Maps a status description to a colour resource. Both closed variants share StatusClosed, and
     * any description not listed, including a different case, falls back to gray.
     */
    private fun getColorId(status: String): Int {
        return when (status) {
            PENDIENTE -> {
                R.color.StatusPending
            }

            RESUELTO -> {
                R.color.StatusComplete
            }

            CERRADOSINCALIFICACION -> {
                R.color.StatusClosed
            }

            ATENDIENDO -> {
                R.color.StatusAttending
            }

            CERRADO -> {
                R.color.StatusClosed
            }

            else -> {
                R.color.gray
            }
        }
    }

    /**
     * Shows and animates the shared loading overlay; ltoPause stops and hides it.
     */
    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
    }


    /**
     * Compared by exact string equality with the descriptions the status service returns.
     */
    companion object {
        const val PENDIENTE = "PENDIENTE"
        const val RESUELTO = "RESUELTO"
        const val CERRADOSINCALIFICACION = "CERRADO SIN CALIFICACION"
        const val ATENDIENDO = "ATENDIENDO"
        const val CERRADO = "CERRADO"
    }

}
