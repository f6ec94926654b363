package com.norvivel.schoolmanagerteacher.ui.vacations

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.CalendarFunctionUtil
import com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar.ListYearAdapter
import com.norvivel.schoolmanagerteacher.databinding.VacationLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.adapters.calendar.CalendarAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.humanResources.CalendarListEventsResponse
import com.norvivel.schoolmanagerteacher.services.response.humanResource.EmployeeVacationInfoResponse
import com.norvivel.schoolmanagerteacher.services.response.humanResource.VacationEmployeeResponse

class VacationActivity : AppCompatActivity(), View.OnClickListener, ListYearAdapter.OnItemCLickListener {
    private lateinit var binding: VacationLayoutBinding
    /**
     * Replaced in onCreate with the inflated layout's context; this initializer runs before
     * onCreate.
     */
    private var util: Utilities = Utilities(this)
    private var year = 0
    private val calendar = CalendarFunctionUtil()
    private var adapterYear: ListYearAdapter? = null
    lateinit var employeeVacationInfoResponse: EmployeeVacationInfoResponse
    lateinit var servicesWS: ServicesWS
    var listVacation: List<CalendarAdapterModel> = ArrayList<CalendarAdapterModel>()
    var listVacationResponse: List<VacationEmployeeResponse?> = ArrayList()
    var listCalendarEventsResponse: List<CalendarListEventsResponse?> = ArrayList()
    var idEmployee = ""
    var yearCurrent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VacationLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        servicesWS = ServicesWS(binding.root.context)
        util = Utilities(binding.root.context)
        util.hasNavigationBar(binding.root)
        binding.tbrApp.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        year = util.dateTimeUtil.currentYear()
        binding.includeCalendar.imgNext.setOnClickListener { UpNext() }
        binding.includeCalendar.imgPrevius.setOnClickListener { UpPrevius() }
        refreshData()
    }
    /**
     * _init_ resets the labels and listeners before validateVacation, so every refresh starts from
     * the zero state.
     */
    fun refreshData(){
        _init_()
        validateVacation()
    }
    override fun onResume() {
        super.onResume()
        // Reload when another screen flagged the vacation list as changed; the flag is always cleared
        try {
            if(util.preferences?.getPreference("SMACTIONEXECUTE") == "SM_FIND_VACATION_LIST")
                refreshData()
        }catch (ex: Exception){
        }
        finally {
            util.preferences?.remove("SMACTIONEXECUTE")
        }
    }
    /**
     * Runs on each refresh. setOnClickListener replaces any earlier listener, so repeated calls
     * don't stack handlers.
     */
    private fun _init_() {
        // The SMISEMPLOYEE flag picks the id source. If the chosen preference is absent,
        // toString() yields the text "null", not an empty string.
        idEmployee = if (util.preferences?.getBooleanPreference("SMISEMPLOYEE") == true)
            util.preferences?.getPreference("SMUSERID").toString()
        else
            util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()

        loadYear()
        loadCalendar()
        // Counters show 0 until set again after this reset.
        binding.vacationMsn.lblTitle.text = "0 ${binding.root.context.getString(R.string.vacationDaysAvailable)}"
        binding.useDay.lblTitle.text = "0 ${binding.root.context.getString(R.string.daysUsed)}"
        binding.vacationRequested.lblTitle.text = binding.root.context.getString(R.string.requests)
        binding.vacationMsn.lteItem.setAnimation(R.raw.beach)
        binding.useDay.lteItem.setAnimation(R.raw.calendar_success_add)
        binding.useDay.lteItem.loop(false)
        binding.vacationRequested.lteItem.setAnimation(R.raw.date_range_mark)
        binding.vacationRequested.cvItem.setOnClickListener {
            val intent = Intent(this, ListVacationRequestActivity::class.java)
            // Serialized when tapped, so the request list passes whatever listVacationResponse
            // holds at that moment.
            intent.putExtra("SMJSONEXTRA", util.gson.toJson(listVacationResponse))
            startActivity(intent)
        }
        binding.fabAction.setOnClickListener {
            startActivity(Intent(this, CreateVacationRequestActivity::class.java))
        }
        // employeeVacationInfoResponse is lateinit and must be assigned before this card or the
        // available-days card is tapped. Reading it unassigned throws
        // UninitializedPropertyAccessException.
        binding.useDay.cvItem.setOnClickListener {
            val intent = Intent(this, VacationDetailActivity::class.java)
            intent.putExtra("SMJSONEXTRA", util.gson.toJson(employeeVacationInfoResponse))
            // Same detail screen as the available-days card. SMDAYSVACDETAIL false selects used
            // days, true selects available days.
            intent.putExtra("SMDAYSVACDETAIL", false)
            startActivity(intent)
        }
        binding.vacationMsn.cvItem.setOnClickListener {
            val intent = Intent(this, VacationDetailActivity::class.java)
            intent.putExtra("SMJSONEXTRA", util.gson.toJson(employeeVacationInfoResponse))
            intent.putExtra("SMDAYSVACDETAIL", true)
            startActivity(intent)
        }
    }
}
