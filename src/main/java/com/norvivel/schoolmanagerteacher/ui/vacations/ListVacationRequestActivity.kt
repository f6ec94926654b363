/*
 * Lists the vacation requests of one employee and opens a detail screen for requests that have
 * been decided. onCreate inflates the layout and builds ServicesWS, then init picks the employee
 * id from preferences and calls findVacation. findVacation fetches the records on the IO
 * dispatcher, turns them into listVacationResponse and calls loadAdapter, which maps each record
 * to a VacationAdapterModel row. A loading overlay stays up for the whole request and is hidden in
 * a finally block, so it also goes away after error messages or exceptions.
 */
package com.norvivel.schoolmanagerteacher.ui.vacations

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerteacher.components.recycleradapter.vacation.VacationRequestAdapter
import com.norvivel.schoolmanagerteacher.databinding.VacationListRequestLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.adapters.calendar.CalendarAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.vacation.VacationAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindVacationemployeeRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.humanResource.VacationEmployeeResponse
import io.ktor.http.HttpStatusCode
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListVacationRequestActivity : AppCompatActivity(), View.OnClickListener,
    VacationRequestAdapter.OnItemCLickListener {

    private lateinit var binding: VacationListRequestLayoutBinding
    private lateinit var adapter: VacationRequestAdapter
    lateinit var servicesWS: ServicesWS
    private var util = Utilities(this)
    /**
     * Replaced as a whole on each successful fetch, not appended to.
     */
    var listVacationResponse: MutableList<VacationEmployeeResponse> = ArrayList()
    var listVacation: MutableList<CalendarAdapterModel> = ArrayList()
    var idEmployee: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VacationListRequestLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)
        binding.tbrApp.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Must be assigned before init runs, because findVacation uses it.
        servicesWS = ServicesWS(binding.root.context)
        init()
    }

    private fun init() {
        try {
            // When the SMISEMPLOYEE flag is true the SMUSERID preference is used; otherwise
            // SMTEACHEREMPLOYEEUSERID is used.
            idEmployee = if (util.preferences?.getBooleanPreference("SMISEMPLOYEE") == true) {
                util.preferences?.getPreference("SMUSERID").toString()
            } else {
                util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()
            }

            findVacation(FindVacationemployeeRequest(idEmployee))
        } catch (_: Exception) {
        }
    }

    override fun onClick(v: View?) {

    }

    /**
     * Builds a fresh row list and a new adapter on each call, and the rows keep the order of
     * listVacationResponse.
     */
    private fun loadAdapter(){
        val listVacationList: MutableList<VacationAdapterModel> = ArrayList()

        listVacationResponse.forEach {
            val dateTime = util.dateTimeFormatWS.dateTimeStringToLocalDateTime(it.modificationDate)
            // Day-month-year with a 12-hour clock and an AM/PM marker.
            val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a")
            val formattedDateTime = dateTime?.format(formatter)

            // Each row gets a fixed title, a "start - end" period string, the status, the
            // authorizer's name and avatar, the observation and the formatted modification time.
            // If modificationDate does not parse, the !! throws inside findVacation's try block,
            // and the catch there reports the error.
            listVacationList.add(VacationAdapterModel(
                "Vacation",
                "${util.dateTimeFormatWS.dateTimeStringNotFormat(it.startPeriod)} - ${util.dateTimeFormatWS.dateTimeStringNotFormat(it.endPeriod)}",
                it.status,
                it.authorizeName,
                it.authorizeAvatarUrl,
                it.observation,
                formattedDateTime!!
            ))
        }
        adapter = VacationRequestAdapter(listVacationList, this@ListVacationRequestActivity)
        binding.rvList.layoutManager = LinearLayoutManager(this@ListVacationRequestActivity)
        binding.rvList.adapter = adapter
    }

    override fun onItemClick(v: View, position: Int, data: VacationAdapterModel) {
        // Rows with any other status ignore the tap.
        if (data.status == "ACCEPTED" || data.status == "DECLINED") {
            val i = Intent(this@ListVacationRequestActivity, VacationRequestDetailActivity::class.java)
            // The whole row travels to the detail screen as JSON under the SMJSONEXTRA key.
            i.putExtra("SMJSONEXTRA", util.gson.toJson(data))
            startActivity(i)
        }
    }

    private fun findVacation(request: FindVacationemployeeRequest){
        ltoPlay()
        // Pagination is fixed at "1" and "1000" with a list holding one empty string, so one
        // request is made and no further pages are asked for.
        request.pagination = PaginationRequest( "1", "1000", mutableListOf(""))

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.vacationEmployee().find(request)
                }

                // The body is parsed before the status is checked, so error responses can still
                // supply a code and message.
                val baseResponse =
                    util.gson.fromJson(response.result, BaseResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    // Only code "999" fills the list; any other code is shown through
                    // messageStatusCodeSM.
                    if (baseResponse.code == "999") {

                        // A round trip through JSON turns the generic records into typed
                        // VacationEmployeeResponse objects.
                        listVacationResponse = util.gson.fromJson(
                            util.gson.toJson(baseResponse.records),
                            Array<VacationEmployeeResponse>::class.java
                        ).toMutableList()

                        loadAdapter()
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(baseResponse.code,baseResponse.message)
                    }
                } else {
                    // If a non-OK body carries no code, the HTTP status is reported instead of the
                    // server's code and message.
                    if (baseResponse.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(baseResponse.code, baseResponse.message)
                    }
                }
            } catch (e: Exception) {
                // Exceptions, including ones thrown in loadAdapter, are shown with a null code and
                // the exception text.
                util.resolverMessage?.messageStatusCodeSM(null, e.message.toString())
            } finally {
                ltoPause()
            }
        }
    }

    /**
     * Shows the loading overlay and starts its animation; ltoPause reverses both.
     */
    private fun ltoPlay(){
        binding.includeLoadCalendar.lteLoad.playAnimation()
        binding.includeLoadCalendar.load.visibility = View.VISIBLE
    }
    private fun ltoPause(){
        binding.includeLoadCalendar.lteLoad.pauseAnimation()
        binding.includeLoadCalendar.load.visibility = View.GONE
    }
}
