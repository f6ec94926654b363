/*
 * Shows one student's attendance for one unit: the list of attendance dates with their status,
 * plus the summed attendance and absence percentages. Init reads the student, teaching and unit
 * identifiers and the unit's date range from the launching intent, then calls reset, which clears
 * the list and requests the detail for that range. The filter icon opens a date-range dialog whose
 * Apply button sends the same request with the picked days instead. Every request goes through
 * findAssistanceDetail, which runs the service call on the IO dispatcher and then fills the labels
 * and swaps in a fresh list adapter on the main thread.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.assistance.ListAssistanceDetailAdapter
import com.norvivel.schoolmanagerteacher.databinding.AssistanceDetailLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeUtil
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AssistanceDetailItemModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.FindAssistanceDetailRequest
import com.norvivel.schoolmanagerteacher.services.response.academic.AssistanceDetailBaseResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AssistanceDetailResponse
import io.ktor.http.HttpStatusCode
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AssistanceDetailActivity : AppCompatActivity() {
    private lateinit var binding: AssistanceDetailLayoutBinding
    private lateinit var adapter : ListAssistanceDetailAdapter
    /**
     * Built when the activity object is constructed, with the activity itself as context, before
     * onCreate runs.
     */
    var servicesWS = ServicesWS(this)
    private var assistanceDetailResponse = AssistanceDetailResponse()
    private lateinit var dialogView: View
    private lateinit var dialog: Dialog
    /**
     * Set by Init from intent extras and sent unchanged in every request, whether it comes from
     * reset or from the filter dialog.
     */
    private var TeacherTeachesID = ""
    private var AlumnID = ""
    private var UnitNumber = ""
    private var DateInit=""
    private var DateFinish=""
    private var pagination = Pagination()
    private var util = Utilities(this)
    private val dateTimeUtil = DateTimeUtil()
    /**
     * The range last confirmed with Apply; the dialog shows it again when it is reopened.
     */
    private var currentStartCalendar: Calendar = Calendar.getInstance(Locale.getDefault())
    private var currentEndCalendar: Calendar = Calendar.getInstance(Locale.getDefault())
    /**
     * Written by the date picker and copied into the confirmed calendars only when Apply is
     * pressed, so closing with Cancel leaves the confirmed range unchanged.
     */
    private var currentCalendarStartTemp: Calendar = Calendar.getInstance(Locale.getDefault())
    private var currentCalendarEndTemp: Calendar = Calendar.getInstance(Locale.getDefault())

    /**
     * Labels of the confirmed range; a non-empty start marks that a range has been applied and
     * makes DialogFilter prefill the date field.
     */
    var dateStartSelect = ""
    var dateEndSelect =""

    /**
     * Labels of the last picked range. They outlive a cancelled dialog, so pressing Apply in a
     * later dialog without a new pick reuses them.
     */
    var dateTempStart = ""
    var dateTempEnd = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AssistanceDetailLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)
        binding.mtAssis.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Each tap builds and shows a new filter dialog; findAssistanceDetail disables the icon
        // while a request runs.
        binding.imgFIlter.setOnClickListener{
            DialogFilter()
        }
        Init()
    }

    /**
     * Runs once from onCreate after the binding is set, because it writes to the header views and
     * ends by starting the first load through reset.
     */
    fun Init(){
        try{
            var bundle  = intent
            // A missing extra is turned into the text "null", except the dates, which become an
            // empty string so the checks below treat them as absent.
            TeacherTeachesID= bundle.getStringExtra("SMTEACHERTEACHESID").toString()
            UnitNumber= bundle.getStringExtra("SMUNITI").toString()
            AlumnID= bundle.getStringExtra("SMALUMNID").toString()
            DateInit= bundle.getStringExtra("STARTDATE").orEmpty()
            DateFinish=bundle.getStringExtra("FINISHDATE").orEmpty()
            binding.txtAlumn.setText(bundle.getStringExtra("NAMEALUMN"))
            binding.txtUnitValue.setText(UnitNumber)
            // Only the first ten characters, the year-month-day part, are used, reordered into
            // day/month/year for the header. Any exception here, such as a date shorter than ten
            // characters, is swallowed and also skips reset, so no request is made.
            if (!DateInit.isNullOrEmpty() && !DateFinish.isNullOrEmpty())
            {
                val StartDate = DateInit.subSequence(0, 10).toString().split("-")
                val FinishDate = DateFinish.subSequence(0, 10).toString().split("-")
                binding.txtUnitDates.setText( "${StartDate[2]}/${StartDate[1]}/${StartDate[0]} - ${FinishDate[2]}/${FinishDate[1]}/${FinishDate[0]}")
            }
            reset()
        }catch (e:Exception)
        {
        }
    }
    /**
     * Shows the loader and sends one request whose pagination asks for the next page with a page
     * size of "1000". Success fills the percentage labels and the list; every other outcome shows
     * a message through resolverMessage or is logged.
     */
    private fun findAssistanceDetail(request: FindAssistanceDetailRequest)
    {
        ltoPlay()
        // Re-enabled in finally, so a second filter cannot start a request while one is running,
        // and a failing request does not leave the icon disabled.
        binding.imgFIlter.isEnabled = false
        val paginationRequest = PaginationRequest(pagination.getNextPage,"1000")
        paginationRequest.includesRelations = mutableListOf("")
        request.pagination = paginationRequest

        // The coroutine is tied to the activity's lifecycle, so it is cancelled when the activity
        // is destroyed; only the service call moves to the IO dispatcher, and the view updates
        // below run on the main thread.
        lifecycleScope.launch {
            try {
                val wsResponse = withContext(Dispatchers.IO) {
                    servicesWS.assistanceService().FindAssistanceDetail(request)
                }
                // The body is parsed before the status check so that error codes in the body can
                // be shown for non-OK responses. A body that cannot be read shows the HTTP status
                // message for non-OK responses and is only logged otherwise.
                val wsAssistanceDetailResponse = try {
                    util.gson.fromJson(wsResponse.result, AssistanceDetailBaseResponse::class.java)
                } catch (e: Exception) { null }
                if (wsAssistanceDetailResponse == null) {
                    if (wsResponse.status != HttpStatusCode.OK) util.resolverMessage?.messageStatusCode(wsResponse.status)
                    else Log.d("AssistanceDetail", "Unreadable response")
                    return@launch
                }
                if (wsResponse.status == HttpStatusCode.OK) {
                    // "999" is the body code this screen treats as success; any other code that
                    // arrives with HTTP OK is shown together with its message.
                    if (wsAssistanceDetailResponse.code == "999") {
                        //success
                        assistanceDetailResponse = wsAssistanceDetailResponse.records
                        val lst :MutableList<AssistanceDetailItemModel> =       mutableListOf()
                        // Whether there is data is decided by lineAssistance, but the percentages
                        // are summed from line.
                        if (assistanceDetailResponse.lineAssistance.count() > 0) {
                            var Assist= 0
                            var Lack= 0
                            // Each load totals the percentages afresh, whatever the labels
                            // showed before.
                            var AssistText = binding.txtPercentageAssist.text.toString()
                            var LackText = binding.txtPercentageLack.text.toString()
                            binding.txtPercentageAssist.setText("0%")
                            binding.txtPercentageLack.setText("0%")
                            // Example: two "Asistio" items of 10 and 15 and one "Falta" item of 5
                            // give labels of 25% and 5%. Items with any other status, or with a
                            // percentage of zero or less, are skipped.
                            for (item in assistanceDetailResponse.line)
                            {
                                var porcentaje=0
                                when (item.statusAssistance) {
                                    "Asistio", "Asistio con retardo" -> {
                                        // Only items with a positive percentage change a label,
                                        // which starts each load at 0%.
                                        if (item.assitangePercentage > 0) {
                                            porcentaje = item.assitangePercentage
                                            Assist += porcentaje
                                            binding.txtPercentageAssist.setText(Assist.toString()+"%")
                                        }
                                    }
                                    "Falta" -> {
                                        if (item.assitangePercentage > 0) {
                                            porcentaje = item.assitangePercentage
                                            Lack += porcentaje
                                            binding.txtPercentageLack.setText( Lack.toString()+"%")
                                        }
                                    }
                                    else -> {

                                    }
                                }
                            }

                            // The first ten characters of each entry's date are split on "-"; a
                            // month part of "03" gives index 2 and a text of the form day de Marzo
                            // de year. A date shorter than ten characters throws, which ends the
                            // load in the outer catch.
                            for (item1 in assistanceDetailResponse.lineAssistance)
                            {
                                var dateText= ""
                                val splitDate = item1.date.subSequence(0, 10).toString().split("-")
                                // With any other number of parts the entry is still listed, but
                                // with an empty date text.
                                if (splitDate.size == 3) {
                                    var countDate = splitDate[1].toInt() - 1
                                    var month = getMonthText(countDate)
                                    dateText = "${splitDate[2]} de ${month} de ${splitDate[0]}"
                                }
                                lst.add(AssistanceDetailItemModel(dateText,item1.status))
                            }
                            // A fresh adapter replaces the previous one, so rows from an earlier
                            // filter do not mix with these.
                            loadAdapterClear()
                            loadAdapter(lst)
                        } else {
                            loadAdapterClear()
                            binding.txtPercentageAssist.setText("0%")
                            binding.txtPercentageLack.setText("0%")
                            // An empty result clears the list and resets both labels before the
                            // "008" message is shown.
                            util.resolverMessage?.
                            messageStatusCodeSM("008", "Data not found")
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(wsAssistanceDetailResponse.code, wsAssistanceDetailResponse.message)
                    }
                } else {
                    // A non-OK body without its own code falls back to the message for the HTTP
                    // status.
                    if (wsAssistanceDetailResponse.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(wsResponse.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(wsAssistanceDetailResponse.code, wsAssistanceDetailResponse.message)
                    }
                }

            } catch (e: Exception) {
                Log.d("AssistanceDetail", e.message.toString())
            } finally {
                // Runs after success, failure, the early return and exceptions alike, so the
                // loader is hidden and the filter icon usable again.
                ltoPause()
                binding.imgFIlter.isEnabled = true
            }
        }
    }

    /**
     * Sets a new layout manager and adapter on every call instead of updating the old adapter in
     * place.
     */
    fun loadAdapter(list : MutableList<AssistanceDetailItemModel>){
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = ListAssistanceDetailAdapter(list)
    }
    /**
     * Installs an empty adapter so the list shows nothing until a load finishes.
     */
    fun  loadAdapterClear()
    {

        val lst  : MutableList<AssistanceDetailItemModel> = mutableListOf()

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = ListAssistanceDetailAdapter(lst)
    }
    /**
     * Takes a zero-based month index from 0 to 11; any other value throws
     * IndexOutOfBoundsException.
     */
    fun getMonthText(index: Int ): String{
        var listMonth = mutableListOf<String>("Enero","Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio","Agosto","Septiembre","Octubre","Noviembre","Diciembre")
        return listMonth[index]
    }

    /**
     * Builds a new dialog on each call, holding only the date field, because the status field is
     * hidden.
     */
    @SuppressLint("SetTextI18n", "MissingInflatedId")
    private fun DialogFilter() {

        dialog = Dialog(binding.root.context)
        dialogView = View.inflate(binding.root.context, R.layout.dialog_filter_date_status, null)
        var txtDate = dialogView.findViewById<EditText>(R.id.txtDate)
        var txtStatus = dialogView.findViewById<EditText>(R.id.txtStatus)
        txtStatus.visibility=View.GONE

        // Shows the confirmed range, not any pick left over from a cancelled dialog.
        if(!dateStartSelect.isNullOrEmpty()){
            txtDate.setText("${dateTimeUtil.date.format(currentStartCalendar.timeInMillis).capitalized()} - ${dateTimeUtil.date.format(currentEndCalendar.timeInMillis).capitalized()}")
        }

        txtDate.setOnClickListener {

            val builder = MaterialDatePicker
                .Builder.dateRangePicker()
                .setTheme(com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialCalendar).build()

            builder.show(supportFragmentManager, "d")
            // The picker returns the start and end as a pair of millisecond values; they go only
            // into the temporary fields and the text box.
            builder.addOnPositiveButtonClickListener {
                dateTempStart = dateTimeUtil.date.format(it.first).capitalized()
                currentCalendarStartTemp.timeInMillis = it.first
                dateTempEnd = dateTimeUtil.date.format(it.second).capitalized()
                currentCalendarEndTemp.timeInMillis = it.second
                txtDate.setText("$dateTempStart - $dateTempEnd")
            }
        }
        val dialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(binding.root.context)

        // Apply clones the temporary calendars, so a later pick, which writes into the temporary
        // ones, cannot change the confirmed range.
        dialogBuilder.setPositiveButton(R.string.apply) { dialogInterface, _ ->
            currentStartCalendar = currentCalendarStartTemp.clone() as Calendar
            currentEndCalendar = currentCalendarEndTemp.clone() as Calendar
            dateStartSelect = dateTempStart
            dateEndSelect = dateTempEnd
            // The picked days (UTC midnights, read in UTC like the label) with a fixed midnight at
            // offset -0500. If no range was picked, the date is sent as empty.
            var StartDate = if (!dateStartSelect.isNullOrEmpty()){dateTimeUtil.dateOnlyInWS.format(currentStartCalendar.timeInMillis)+"T00:00:00-0500"}else{""}
            var EndDate = if (!dateEndSelect.isNullOrEmpty())  {dateTimeUtil.dateOnlyInWS.format(currentEndCalendar.timeInMillis)+"T00:00:00-0500"}else{""}
            findAssistanceDetail(FindAssistanceDetailRequest(AlumnID, TeacherTeachesID,StartDate,EndDate))
            dialogInterface.dismiss()
        }
        dialogBuilder.setNegativeButton(R.string.dialogButtonCancel) { dialogInterface, i ->
            dialogInterface.dismiss()
        }
        dialogBuilder.setOnDismissListener { dialogInterface ->
        }

        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        alertDialog.setTitle(R.string.selectFilters)
        alertDialog.show()
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
    }
    /**
     * Clears the list and requests the unit's whole range from the intent; each date's first ten
     * characters get the same fixed midnight and offset that the filter uses. If either date is
     * missing, both are sent empty.
     */
    private fun reset(){
        loadAdapterClear()
        var StartDate =     ""
        var EndDate =       ""

        if (!DateInit.isNullOrEmpty() && !DateFinish.isNullOrEmpty())
        {
            StartDate = DateInit.subSequence(0, 10).toString()+"T00:00:00-0500"
            EndDate = DateFinish.subSequence(0, 10).toString()+"T00:00:00-0500"
        }



        findAssistanceDetail(FindAssistanceDetailRequest(AlumnID, TeacherTeachesID,StartDate,EndDate))
    }
    /**
     * Starts the loader animation over the screen; ltoPause stops it and hides the loader again.
     */
    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility= View.GONE
    }
}
