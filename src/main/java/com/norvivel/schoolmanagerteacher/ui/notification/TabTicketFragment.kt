/*
 * Shows a paged, pull-to-refresh list of support tickets for a user id read from preferences, with
 * a dialog that filters by creation date range and status. onViewCreated wires the listeners and
 * calls refreshData, which loads the status catalogue, requests the first page and installs the
 * scroll listener that asks for later pages. loadValidation turns the committed filter fields into
 * a request, and findTicket fetches it off the main thread, maps records to rows and either
 * replaces the adapter (first page) or appends to it. reset empties the list and restarts at page
 * one; it runs on swipe, when filters are applied and on resume when a preference flag asks for
 * it. ticketRequestsInFlight counts running page requests so scrolling cannot start a second one.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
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
import com.norvivel.schoolmanagerteacher.services.request.sla.FindMobileSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.StatusSupportTicketResponse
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

class TabTicketFragment : Fragment(), View.OnClickListener,
    ListItemTicketAdapter.OnItemCLickListener, ListItemCheckAdapter.OnItemCheck {
    /**
     * Backing field for binding; set in onCreateView, so binding throws if read before then.
     */
    private var _binding: NotificationViewTabTicketLayoutBinding? = null
    private var ktorClient: KtorClient? = null
    /**
     * Replaced rather than cleared by reset and loadAdapter; later pages are appended to whichever
     * instance is current. The scroll listener reads its itemCount.
     */
    private lateinit var adapter: ListItemTicketAdapter
    private lateinit var util: Utilities
    lateinit var servicesWS: ServicesWS
    private lateinit var resolverMessage: ResolverMessage
    private val dateTimeUtil = DateTimeUtil()
    private val dateTimeFormatWS = DateTimeFormatWS()
    /**
     * A fresh Pagination marks the next response as a first load (adapter replaced); findTicket
     * swaps in the server's current and total pages with FirtsLoad false, and loadMoreData gates
     * the scroll listener.
     */
    private var pagination = Pagination()
    /**
     * Incremented in findTicket before the coroutine starts and decremented in its finally block,
     * so it returns to zero whatever the outcome.
     */
    private var ticketRequestsInFlight = 0
    /**
     * Status chosen in the dialog dropdown; null means no status filter. It is set as soon as an
     * item is picked, before Apply is pressed.
     */
    var currentStatus: StatusSupportTicketResponse? = null
    /**
     * Status catalogue filled by findStatusTicket; until that returns, the dialog dropdown holds
     * only the placeholder entry.
     */
    var statusSupportTicketResponse: List<StatusSupportTicketResponse> =
        java.util.ArrayList<StatusSupportTicketResponse>()
    var statusPositionSelect: Int = 0
    /**
     * Working checkbox selection of status ids, toggled by onItemCheckClick and reset from
     * statusSelectId when the dialog closes.
     */
    var statusSelectTemp: MutableList<String> = java.util.ArrayList<String>()
    var statusFilterSelectTemp: MutableList<String> = java.util.ArrayList<String>()
    /**
     * Committed status ids; statusFilterSelectTemp is appended to it on Apply and it is
     * de-duplicated on dismiss.
     */
    var statusSelectId: MutableList<String> = java.util.ArrayList<String>()
    /**
     * Formatted labels of the applied range; while empty, loadValidation falls back to its default
     * dates instead of the calendars.
     */
    var dateStartSelect: String = ""
    var dateEndSelect: String = ""
    /**
     * Picker result held until Apply copies it into the committed labels; Cancel leaves the
     * committed values untouched.
     */
    var dateTempStart: String = ""
    var dateTempEnd: String = ""
    /**
     * Semicolon-separated status descriptions built by onItemCheckClick and shown in the dialog's
     * status field.
     */
    var statusText: String = ""
    private lateinit var dialog: Dialog
    private lateinit var dialogView: View
    /**
     * Committed range bounds, read by loadValidation and the dialog prefill. The *Temp calendars
     * hold the picker's millis until Apply; if nothing was picked they still hold the creation
     * time, but dateStartSelect stays empty, so the default range is used.
     */
    private var currentStartCalendar = Calendar.getInstance(Locale.getDefault())
    private var currentEndCalendar = Calendar.getInstance(Locale.getDefault())
    private var currentCalendarStartTemp = Calendar.getInstance(Locale.getDefault())
    private var currentCalendarEndTemp = Calendar.getInstance(Locale.getDefault())
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The helpers are built from the view's context here, so anything using util, servicesWS
        // or resolverMessage must run after onCreateView.
        _binding = NotificationViewTabTicketLayoutBinding.inflate(inflater, container, false)
        val root: View = binding.root
        resolverMessage = ResolverMessage(binding.root.context)
        util = Utilities(root.context)
        servicesWS = ServicesWS(binding.root.context)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fabCreateTicket.setOnClickListener(this)
        // The filter card and the filter icon open the same dialog.
        binding.crdFilter.setOnClickListener {
            // Show your dialog
            DialogFilter()
        }
        binding.imgFilters.setOnClickListener {
            // Show your dialog
            DialogFilter()
        }
        binding.swipeRefresh.setColorSchemeResources(R.color.swipeRefreshColor)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white)
        // A swipe restarts the list from page one with the current filters.
        binding.swipeRefresh.setOnRefreshListener {
            reset()
        }
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Another screen can set this flag to ask for a reload; it is removed in finally, so
            // it triggers at most one reset even if reading or reset throws.
            if (util.preferences?.getPreference("SMACTIONEXECUTE") == "SM_FIND_TICKET_LIST") {
                reset()
            }
        } catch (_: Exception) {
        } finally {
            util.preferences?.remove("SMACTIONEXECUTE")
        }
    }

    private fun refreshData() {
        // A fresh Pagination makes the coming response a first load, so findTicket calls
        // loadAdapter instead of appending. The status and ticket requests run as separate
        // coroutines, and the ticket rows do not need the catalogue.
        pagination = Pagination()
        findStatusTicket()
        loadValidation()
        // Adds a new scroll listener on each call; refreshData runs once per view from
        // onViewCreated.
        loadInfinityScroll()
    }

    private fun Calendar() {
        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setTheme(com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialCalendar).build()
        picker.show(parentFragmentManager, "d")
        picker.addOnPositiveButtonClickListener {
        }
    }

    private fun DialogFilter() {
        // Builds a new dialog view on every open, prefilled from committed state.
        dialog = Dialog(binding.root.context)
        dialogView =
            View.inflate(
                binding.root.context,
                R.layout.dialog_filter_date_status,
                null
            )

        val txtDate = dialogView.findViewById<EditText>(R.id.txtDate)
        val txtStatus = dialogView.findViewById<AutoCompleteTextView>(R.id.txtStatus)
        txtStatus.setText(statusText)
        // Example: with an applied range, the field shows the two committed calendar dates,
        // formatted and capitalized, joined by " - ".
        if (dateStartSelect.isNotEmpty()) {
            txtDate.setText("${dateTimeUtil.date.format(currentStartCalendar.timeInMillis).capitalized()} - ${dateTimeUtil.date.format(currentEndCalendar.timeInMillis).capitalized()}")
        }
        //Data
        val init: MutableList<String> = java.util.ArrayList<String>()
        // Position 0 is the placeholder; the unrated-closed status is left out, so dropdown
        // position p maps to index p - 1 of the filtered catalogue.
        init.add(getString(R.string.select))
        statusSupportTicketResponse.forEach {
            if (it.description != TabTicketFragment.CERRADOSINCALIFICACION)
                init.add(it.description)
        }
        txtStatus.setAdapter(
            ArrayAdapter(
                binding.root.context,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                init
            )
        )
        txtStatus.setOnItemClickListener { _, _, position, _ ->
            currentStatus = null
            if (position > 0) {
                // Example: catalogue [PENDIENTE, CERRADO SIN CALIFICACION, CERRADO] gives dropdown
                // [select, PENDIENTE, CERRADO]; position 2 picks filtered[1], CERRADO, and
                // loadValidation then adds the unrated id too. Picking the placeholder leaves
                // currentStatus null.
                currentStatus = statusSupportTicketResponse.filter { it.description != TabTicketFragment.CERRADOSINCALIFICACION }[position - 1]
            }
        }
        txtDate.setOnClickListener {
            val picker = MaterialDatePicker.Builder.dateRangePicker().setTheme(
                com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialCalendar
            ).build()
            picker.show(parentFragmentManager, "d");
            // The range picker returns a pair of millisecond values; only the temp fields change
            // here, so cancelling the dialog discards the choice.
            picker.addOnPositiveButtonClickListener {
                //Date temp
                dateTempStart =
                    dateTimeUtil.date.format(it.first).capitalized()
                currentCalendarStartTemp.timeInMillis = it.first
                dateTempEnd = dateTimeUtil.date.format(it.second).capitalized()
                currentCalendarEndTemp.timeInMillis = it.second
                txtDate.setText(
                    "$dateTempStart - $dateTempEnd"
                )
            }
        }


        val dialogBuilder = AlertDialog.Builder(binding.root.context)
        // Commits the temp range, then reset reloads from page one with the new filters;
        // currentStatus was already set by the dropdown.
        dialogBuilder.setPositiveButton(R.string.apply) { dialog, which ->
            currentStartCalendar.timeInMillis = currentCalendarStartTemp.timeInMillis
            currentEndCalendar.timeInMillis = currentCalendarEndTemp.timeInMillis
            dateStartSelect = dateTempStart
            dateEndSelect = dateTempEnd
            statusSelectId.addAll(statusFilterSelectTemp)
            reset()
            dialog.dismiss()
        }
        dialogBuilder.setNegativeButton(
            R.string.dialogButtonCancel
        ) { dialog, _ -> dialog.dismiss() }

        // Runs after both Apply and Cancel. Net effect: statusSelectId becomes the de-duplicated
        // list taken at the top, statusFilterSelectTemp is emptied, and statusSelectTemp becomes a
        // copy of statusSelectId.
        dialogBuilder.setOnDismissListener {
            var task = statusSelectId.distinct()
            if (statusSelectId != statusSelectTemp) {
                statusSelectId = statusSelectTemp
            }
            statusSelectId = task.toMutableList()
            statusFilterSelectTemp.clear()
            statusSelectTemp.clear()
            statusSelectTemp.addAll(statusSelectId)
        }
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        alertDialog.setTitle(R.string.selectFilters)
        alertDialog.show()
        // The button is read after show(), since AlertDialog creates its buttons only then.
        this.context?.let {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(it.getColor(R.color.gray))
        }
    }

    /**
     * Toggles a status id in the checkbox selection, keeps the unrated-closed id in step with
     * CERRADO, and rebuilds statusText.
     */
    override fun onItemCheckClick(v: View?, position: Int, obj: AdapterItemListModel) {
        val exist = statusSelectTemp.any { it == obj.id }
        // De-duplicating before the toggle means one remove() clears the id completely.
        statusSelectTemp = statusSelectTemp.distinct().toMutableList()
        if (exist) {
            statusSelectTemp.remove(obj.id)
        } else {
            statusSelectTemp.add(obj.id)
        }

        var statusSelected = ""
        var statusClosed = ""
        var statusClosedWithoutRating = ""
        // For each catalogue item the ids of CERRADO and CERRADO SIN CALIFICACION are recorded
        // (only when the selection is non-empty), then the unrated id is added if the closed id is
        // selected and removed otherwise; the pass over the last item decides. Example: selecting
        // CERRADO adds both ids, unselecting it removes both.
        statusSupportTicketResponse.forEach { item ->
            for (status in statusSelectTemp) {
                if (item.description == TabTicketFragment.CERRADO) {
                    statusClosed = item.idStatusSupportTicket
                }

                if (item.description == TabTicketFragment.CERRADOSINCALIFICACION) {
                    statusClosedWithoutRating = item.idStatusSupportTicket
                }
            }
            if (statusSelectTemp.any { it == statusClosed }) {
                if (statusClosedWithoutRating != "") {
                    if (!statusSelectTemp.contains(statusClosedWithoutRating)) {
                        statusSelectTemp.add(statusClosedWithoutRating)
                    }
                }
            } else {
                if (statusClosedWithoutRating != "") {
                    if (statusSelectTemp.contains(statusClosedWithoutRating)) {
                        statusSelectTemp.remove(statusClosedWithoutRating)
                    }
                }
            }

            // Descriptions are appended in catalogue order with the unrated status hidden, e.g.
            // "PENDIENTE;CERRADO;".
            statusSelectTemp.forEach {
                if (it == item.idStatusSupportTicket && item.description != TabTicketFragment.CERRADOSINCALIFICACION) {
                    statusSelected += "${item.description};"
                }
            }
        }
        this.statusText = statusSelected
    }

    /**
     * The extra carries the whole ticket as JSON, produced by findTicket when it built the row.
     */
    override fun onItemClick(v: View, position: Int, obj: AdapterTicketModel) {
        val intent = Intent(this.context, TicketMessengerActivity::class.java)
        intent.putExtra("SMTITLE", obj.title)
        intent.putExtra("SMJSONEXTRA", obj.value)
        intent.putExtra("IS_ASSIGNED", false)
        startActivity(intent)
    }

    /**
     * Only the create-ticket button is routed here; other views have lambda listeners.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fabCreateTicket -> {
                startActivity(
                    Intent(
                        this.context,
                        CreateTicketActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Compared with server descriptions by exact string equality, so they must match the catalogue
     * text exactly.
     */
    companion object {
        const val PENDIENTE = "PENDIENTE"
        const val RESUELTO = "RESUELTO"
        const val CERRADOSINCALIFICACION = "CERRADO SIN CALIFICACION"
        const val ATENDIENDO = "ATENDIENDO"
        const val CERRADO = "CERRADO"
    }

    /**
     * Builds the ticket request from the committed filters and sends it through findTicket; used
     * for the first page and for each later page.
     */
    private fun loadValidation() {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val currentMonth = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString().padStart(2, '0')
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DATE, 1)
        // Tomorrow in the device zone; on the last day of a year it rolls into the next year, so
        // the default range still covers the whole current year.
        val tomorrow = calendar.time.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        // By default, from the start of the current year up to tomorrow
        val startDate = if (dateStartSelect.isNotEmpty()) {
            dateTimeUtil.dateInWSSimpleFormatGo.format(currentStartCalendar.timeInMillis)
        } else {
            "$currentYear-01-01T00:00:00.000Z"
        }
        val endDate = if (dateEndSelect.isNotEmpty()) {
            dateTimeUtil.dateInWSSimpleFormatGo.format(currentEndCalendar.timeInMillis)
        } else {
            "${tomorrow.year}-${tomorrow.monthValue.toString().padStart(2, '0')}-${
                tomorrow.dayOfMonth.toString().padStart(2, '0')
            }T00:00:00.000Z"
        }
        val listFilters: MutableList<String> = java.util.ArrayList<String>()
        // An empty list means no status filter. CERRADO also brings in the unrated-closed id, but
        // only when exactly one catalogue entry has that description.
        if (currentStatus != null) {
            listFilters.add(currentStatus!!.idStatusSupportTicket)
            if (currentStatus?.description == CERRADO) {
                var lastStatus = statusSupportTicketResponse.filter { it.description == CERRADOSINCALIFICACION }
                if (lastStatus.size == 1) {
                    listFilters.add(lastStatus[0].idStatusSupportTicket)
                }
            }
        }
        // Teachers are looked up by their employee user id, other users by their own user id.
        val userId = if (util.preferences!!.getBooleanPreference("SMISTEACHER")) {
            util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()
        } else {
            util.preferences?.getPreference("SMUSERID").toString()
        }
        val model = FindMobileSupportTicketRequest(
            creationDateStart = startDate,
            creationDateFinal = endDate,
            listIdStatusSupportTicket = listFilters,
            idEmployee = userId
        )
        findTicket(model)
    }

    private fun loadInfinityScroll() {
        // Loads the next page when more pages exist, no request is running, and the last adapter
        // item is fully visible; e.g. with 20 rows, last visible position 19 triggers it.
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (pagination.loadMoreData && ticketRequestsInFlight == 0) {
                    if (layoutManager != null) {
                        val lastVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        if (lastVisibleItemPosition == adapter.itemCount - 1) {
                            // Carga más datos
                            loadValidation()
                        }
                    }
                }
                // The refresh gesture is enabled only while the first row is fully visible, so
                // pulling down mid-list scrolls instead of refreshing.
                binding.swipeRefresh.isEnabled =
                    layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0
            }
        })
    }

    /**
     * Swaps in an empty adapter at once so old rows vanish, then requests page one; the first-load
     * response replaces this adapter again.
     */
    private fun reset() {
        adapter = ListItemTicketAdapter(java.util.ArrayList<AdapterTicketModel>(), this)

        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
        // The divider is added only once, since RecyclerView keeps decorations across adapter
        // swaps.
        if (binding.rvList.itemDecorationCount == 0) binding.rvList.addItemDecoration(
            DividerItemDecoration(
                this.context,
                LinearLayoutManager.VERTICAL
            )
        )
        pagination = Pagination()
        loadValidation()
    }

    /**
     * Installs a new adapter holding the first page; later pages go through adapter.addAll
     * instead.
     */
    private fun loadAdapter(listAdapter: MutableList<AdapterTicketModel>) {
        adapter = ListItemTicketAdapter(listAdapter, this)

        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
        if (binding.rvList.itemDecorationCount == 0) binding.rvList.addItemDecoration(
            DividerItemDecoration(
                this.context,
                LinearLayoutManager.VERTICAL
            )
        )
    }

    /**
     * Fetches one page for the request, maps it into rows and updates pagination; errors are shown
     * through resolverMessage.
     */
    private fun findTicket(request: FindMobileSupportTicketRequest) {
        ltoPlay()
        ticketRequestsInFlight++
        val requestPage = mutableListOf<String>(
            "ListFiscalData",
            "ListFiscalData.Address"
        )
        request.pagination = PaginationRequest(
            currentPage = pagination.getNextPage,
            includesRelations = requestPage
        )
        lifecycleScope.launch {
            try {
                // The network call runs on the IO dispatcher; the rest of the coroutine resumes on
                // lifecycleScope's main dispatcher, where views may be touched.
                val resultRequest = withContext(Dispatchers.IO) {
                    servicesWS.ticketServices().findTicket(request)
                }
                // The body is parsed before the status check so error responses can supply their
                // own code and message.
                val baseResponse = util.gson.fromJson(resultRequest.result, BaseResponse::class.java)
                if (resultRequest.status == HttpStatusCode.OK) {
                    val listAdapter = java.util.ArrayList<AdapterTicketModel>()
                    // "999" is the success code in the body; any other code with HTTP 200 is
                    // reported as an error.
                    if (baseResponse.code == "999") {
                        // The dropdown status is kept, so later pages and refreshes are requested
                        // with the same filter.
                        val recordsValue = util.gson.toJson(baseResponse.records)
                        // records is untyped in BaseResponse, so it is re-serialized and parsed
                        // again as a typed array.
                        val records: Array<SupportTicketMobileResponse> =
                            util.gson.fromJson(recordsValue, Array<SupportTicketMobileResponse>::class.java)
                        /* Removemos los link's ya que no los utilizaremos en el listado */
                        records.forEach {
                            it.messageFirst?.listMessageFile = listOf()
                        }
                        records.forEach {
                            // Shown as dd/MM/yyyy, zero-padded.
                            val date = dateTimeFormatWS.dateTimeStringToLocalDateTime(it.date)
                            val stringDate =
                                "${date?.dayOfMonth.toString().padStart(2, '0')}/${
                                    date?.monthValue.toString().padStart(2, '0')
                                }/${date?.year}"
                            listAdapter.add(
                                AdapterTicketModel(
                                    subTitle = it.messageLast?.message ?: it.title,
                                    title = it.title,
                                    numberTicket = "#${it.ticketNumber}",
                                    date = stringDate,
                                    status = it.statusSupportTicket!!.description,
                                    value = util.gson.toJson(it),
                                    color = getColorId(it.statusSupportTicket!!.description)
                                )
                            )
                        }

                        // First load replaces the adapter; later pages are appended.
                        if (pagination.firtsLoad) {
                            loadAdapter(listAdapter)
                        } else {
                            adapter.addAll(listAdapter)
                        }
                        pagination = Pagination(
                            Current = baseResponse.currentPage,
                            TotalPage = baseResponse.totalPages,
                            FirtsLoad = false
                        )
                    } else {
                        resolverMessage.messageStatusCodeSM(baseResponse.code, baseResponse.message)
                    }
                } else {
                    // With no code in the body, the message falls back to the HTTP status.
                    if (baseResponse.code.isNullOrEmpty()) {
                        resolverMessage.messageStatusCode(resultRequest.status)
                    } else {
                        resolverMessage.messageStatusCodeSM(baseResponse.code, baseResponse.message)
                    }
                }
            } catch (e: Exception) {
                // Parsing failures land here as well as network failures.
                resolverMessage.messageStatusCodeSM(message = e.message.toString())
            } finally {
                // Runs on every path, so the spinner stops and the in-flight count returns to zero
                // even after an exception.
                binding.swipeRefresh.isRefreshing = false
                ticketRequestsInFlight--
                ltoPause()
            }
        }
    }

    /**
     * Loads the status catalogue used by the dropdown, checkbox logic and CERRADO handling;
     * results replace the list.
     */
    private fun findStatusTicket() {
        ltoPlay()
        lifecycleScope.launch {
            try {
                val resultRequest = withContext(Dispatchers.IO) {
                    servicesWS.ticketServices().getTicketStatus()
                }
                val baseResponse = util.gson.fromJson(resultRequest.result, BaseResponse::class.java)

                if (resultRequest.status == HttpStatusCode.OK) {
                    if (baseResponse.code == "999") {
                        val recordsValue = util.gson.toJson(baseResponse.records)
                        val records: Array<StatusSupportTicketResponse> = util.gson.fromJson(
                            recordsValue,
                            Array<StatusSupportTicketResponse>::class.java
                        )
                        statusSupportTicketResponse = records.toMutableList()
                    } else {
                        resolverMessage.messageStatusCodeSM(baseResponse.code, baseResponse.message)
                    }
                } else {
                    if (!baseResponse.code.isNullOrEmpty()) {
                        resolverMessage.messageStatusCodeSM(baseResponse.code, baseResponse.message)
                    } else {
                        resolverMessage.messageStatusCode(resultRequest.status)
                    }
                }
            } catch (_: Exception) {
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Both closed statuses share one color; an unknown description falls back to gray.
     */
    private fun getColorId(status: String): Int {
        return when (status) {
            TabTicketFragment.ATENDIENDO -> R.color.StatusAttending
            TabTicketFragment.PENDIENTE -> R.color.StatusPending
            TabTicketFragment.RESUELTO -> R.color.StatusComplete
            TabTicketFragment.CERRADOSINCALIFICACION -> R.color.StatusClosed
            TabTicketFragment.CERRADO -> R.color.StatusClosed
            else -> R.color.gray
        }
    }

    /**
     * Shows the loading overlay; ltoPause hides it.
     */
    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
    }
}
