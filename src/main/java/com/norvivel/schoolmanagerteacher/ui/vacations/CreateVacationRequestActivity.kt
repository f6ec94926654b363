/*
 * Lets the user pick a vacation date range, checks that one was chosen, and sends it to the
 * vacation service. calendarRange writes the confirmed start and end millis into two calendars
 * held by Utilities and shows the formatted range in the date field. validation reads that field
 * and those calendars to build the request, and createRequestVacation sends it off the main thread
 * and passes the outcome to the message resolver. The date field doubles as the marker that a
 * range exists, so it is cleared after every attempt, while the save button and loading overlay
 * are toggled around the call.
 */
package com.norvivel.schoolmanagerteacher.ui.vacations

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.material.datepicker.MaterialDatePicker
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.VacationCreateRequestLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.humanResources.CreateVacationTicketRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateVacationRequestActivity : AppCompatActivity(), View.OnClickListener{

    /**
     * Built with this activity as context; its calendars and date formatters are shared state
     * between the picker callback and request building.
     */
    private val util: Utilities = Utilities(this)

    private lateinit var binding: VacationCreateRequestLayoutBinding

    internal val servicesWS: ServicesWS = ServicesWS(this)

    private lateinit var dialog: Dialog

    /**
     * Display strings for the confirmed range; they stay empty until the picker's positive button
     * is pressed.
     */
    var dateTempStart : String = ""
    var dateTempEnd : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VacationCreateRequestLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        util.hasNavigationBar(binding.root)

        binding.tbrApp.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        calendarRange()

        binding.fabSave.setOnClickListener {
            validation()
        }

    }

    /**
     * Each tap on the date field builds and shows a fresh range picker, and only a positive
     * confirmation changes any state. The pair holds start and end as epoch millis.
     */
    private fun calendarRange() {
        binding.txtDate.setOnClickListener {
            val dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
                .setTheme(com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
                .build()
            dateRangePicker.show(this.supportFragmentManager, "d")
            dateRangePicker.addOnPositiveButtonClickListener { pair ->
                dateTempStart = util.dateTimeUtil.date.format(pair.first).capitalized()
                // The request is built from these calendars rather than from the display strings,
                // so both are updated on every confirmation.
                util.currentCalendarLocalDefault.timeInMillis = (pair.first)!!.toLong()
                dateTempEnd = util.dateTimeUtil.date.format(pair.second).capitalized()
                util.untilCalendarLocalDefault.timeInMillis = (pair.second)!!.toLong()

                // This text is what validation checks to decide whether a range has been chosen.
                binding.txtDate.setText("$dateTempStart - $dateTempEnd")
            }
        }
    }

    private fun validation(){
        // An empty or null field means no range was confirmed, or it was cleared after the last
        // submission, so an alert is shown and nothing is sent.
        if(binding.txtDate.text?.length == 0 || binding.txtDate.text == null){
            dialogAlert(getString(R.string.CaptureDate))
        }else{
            createRequestVacation(
                CreateVacationTicketRequest().apply {
                        // Dates are formatted from the stored millis with the service's date-only
                        // format, not taken from the displayed text.
                        startDate = util.dateTimeUtil.dateOnlyInWS.format(util.currentCalendarLocalDefault.timeInMillis)
                        finishDate = util.dateTimeUtil.dateOnlyInWS.format(util.untilCalendarLocalDefault.timeInMillis)
                    }
            )
        }

    }

    /**
     * Shows a one-button alert with the given message; with no argument the message is empty.
     */
    private fun dialogAlert(msn:String = "") {
        dialog = Dialog(binding.root.context)
        val builder = AlertDialog.Builder(binding.root.context)
        builder.setPositiveButton(R.string.acept)
        {_,_ -> dialog.dismiss()}
        val dialog: AlertDialog = builder.create()
        dialog.setMessage(msn)
        dialog.show()
    }

    /**
     * The save button is disabled and the loader shown before launching, so repeated taps cannot
     * send the request again while one is in flight. The call runs on IO and the result is handled
     * back in lifecycleScope.
     */
    private fun createRequestVacation(createVacationTicketRequest: CreateVacationTicketRequest) {
        binding.fabSave.isEnabled = false
        ltoPlay()
        lifecycleScope.launch {
            try {
                val response: ClientResponse = withContext(Dispatchers.IO){
                    servicesWS.vacationEmployee().createVacationTicket(createVacationTicketRequest)
                }

                // The body is parsed as a validation message for both OK and non-OK statuses.
                val message = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if(response.status == HttpStatusCode.OK){
                    // Only code "999" on an OK response also stores the SM_FIND_VACATION_LIST
                    // action under SMACTIONEXECUTE; any other code only shows the message.
                    if(message.code == "999"){
                        util.resolverMessage?.messageStatusCodeSM(message.code, message.message, message.description)
                        util.preferences?.addPreference("SMACTIONEXECUTE","SM_FIND_VACATION_LIST")
                    }else{
                        //Mensaje con status code code y description
                        util.resolverMessage?.messageStatusCodeSM(message.code, message.message, message.description)
                    }

                }else{
                    // If a non-OK response has no code, the message falls back to one based on the
                    // HTTP status.
                    if(!message.code.isNullOrEmpty()){
                        //Filtrar mensajes especiales
                        if(message.description.contains("The requested vacation period does not pass the vacation policies")){
                            util.resolverMessage?.messageStatusCodeSM(message.code, message.message, message.description)
                        }else{
                           //Mensaje con status code code y description
                           util.resolverMessage?.messageStatusCodeSM(message.code, message.message, message.description)
                        }
                    }else{
                        //Mensaje con status code http
                        util.resolverMessage?.messageStatusCode(response.status)
                    }

                }
            } catch (e: Exception) {
                //Error desconocido
                util.resolverMessage?.messageStatusCodeSM()
            } finally {
                // Runs after success, error response or exception alike: the field is cleared so
                // the next save needs a new range, the button is re-enabled and the loader hidden.
                binding.txtDate.setText(null)
                binding.fabSave.isEnabled = true
                ltoPause()
            }
        }
    }

    private fun onBackSuccesss(){
        setResult(Activity.RESULT_OK, Intent())
        finish()
        object : CountDownTimer(1000, 500) {
            override fun onFinish() {
                onBackPressedDispatcher.onBackPressed()
            }
            override fun onTick(millisUntilFinished: Long) { }
        }.start()
    }

    override fun onClick(v: View) {

    }

    /**
     * Shows the loading overlay and starts its animation; ltoPause below reverses both once the
     * request ends.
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
