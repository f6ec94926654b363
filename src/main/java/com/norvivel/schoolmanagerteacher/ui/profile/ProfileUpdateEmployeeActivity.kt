/*
 * Shows and saves the profile of one employee, whose id comes from stored preferences. Each time
 * the screen resumes it wires the click handlers, reads that id and fetches the employee with its
 * address. The result is kept in employeeResponse and copied into the form. On save, the form text
 * is checked for blanks and merged with the loaded record into an update request. Both network
 * calls run on the IO dispatcher inside lifecycleScope, and the server's reply code picks which
 * message util.resolverMessage shows.
 */
package com.norvivel.schoolmanagerteacher.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.ProfileUpdateEmployeeLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.request.baseCore.AddressRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.employee.EmployeeResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles clicks on the birth-date field through onClick; the toolbar and the save button get
 * their own lambdas instead.
 */
class ProfileUpdateEmployeeActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ProfileUpdateEmployeeLayoutBinding
    /**
     * Built in onCreate from the root view's context; every network call in this class goes
     * through it.
     */
    lateinit var servicesWS: ServicesWS
    private lateinit var util: Utilities

    /**
     * Holds the last record loaded by findEmployee. The update copies code, observations, active
     * and the address id from it, so until a load succeeds those come from a default-constructed
     * response.
     */
    private var employeeResponse = EmployeeResponse()

    /**
     * Filled by init from preferences before any request is built; it is both the lookup key and
     * the id sent in the update.
     */
    private var uuidEmployee = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileUpdateEmployeeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        servicesWS = ServicesWS(binding.root.context)
        util = Utilities(binding.root.context)
        util.hasNavigationBar(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // componentsEvent and init run on every resume, not once. Coming back to this screen
        // fetches the employee again, and setData then overwrites anything typed before the screen
        // was left.
        componentsEvent()
        init()
    }

    override fun onRestart() {
        super.onRestart()
    }

    private fun init() {
        try {
            val pref = util.preferences
            // When the user is flagged as an employee, their own user id is used. Otherwise the id
            // stored under the teacher-employee key is used.
            uuidEmployee = if(pref?.getBooleanPreference("SMISEMPLOYEE") == true){
                pref.getPreference("SMUSERID").toString()
            }else{
                pref?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()
            }
            // Any exception thrown while reading preferences or starting the load is caught here,
            // and the form then stays unfilled.
            loadValidation()
        } catch (e: Exception) {
        }
    }

    private fun componentsEvent() {
        binding.includeLoad.backdrop.setOnClickListener(this)

        binding.txtDateProfile.setOnClickListener(this)

        binding.tbrProfileUpdate.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.fabSave.setOnClickListener {
            closeKeyBoard()
            // The keyboard is hidden first so it doesn't cover the field errors or the messages
            // the save can show.
            updateValidation()
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txtDateProfile -> {
                val materialDatePicker =
                    MaterialDatePicker.Builder
                        .datePicker()
                        .setTitleText(R.string.dateBirthDay)
                        .setSelection(util.currentCalendarLocalDefault.timeInMillis)
                        .build()
                materialDatePicker.show(supportFragmentManager, "d")

                materialDatePicker.addOnPositiveButtonClickListener {
                    // Sets the calendar obtained from util to the picked instant. The update
                    // request's birth date is read from util.currentCalendarLocalDefault, not from
                    // the text field.
                    val cGetDate = util.currentCalendarLocalDefault
                    cGetDate.timeInMillis = it

                    // The picker hands back UTC milliseconds, so the date is formatted with the
                    // UTC formatter to show the picked day.
                    binding.txtDateProfile.setText(util.dateTimeUtil.dateOnlyDateUtc.format(it)
                        .capitalized())
                }
            }
        }
    }

    private fun closeKeyBoard() {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun loadValidation() {
        // Any id with at least one character goes to the server. Only an empty id falls through to
        // the generic status message.
        if (uuidEmployee.isNotEmpty() || uuidEmployee.trim().isNotEmpty()) {

            val findEmployeeRequest = FindEmployeeRequest(uuidEmployee)

            // Asks the server to include the Address relation, so setData can fill the address
            // block and the update can reuse the address id.
            val list = mutableListOf("Address")
            val paginationRequest = PaginationRequest(includesRelations = list)

            findEmployeeRequest.pagination = paginationRequest

            findEmployee(findEmployeeRequest)

        } else {
            util.resolverMessage?.messageStatusCode()
        }
    }

    private fun updateValidation() {

        // If this access id is null or empty, the form is still checked but no request is sent and
        // nothing is shown.
        val uuidUserAccess = util.preferences?.getPreference("SMUSERACCESSID")

        val name = binding.txtNameProfile.text.toString()
        val lastName = binding.txtLastNameProfile.text.toString()
        val lastMotherName = binding.txtLastMotherNameProfile.text.toString()
        val birthDate = binding.txtDateProfile.text.toString()
        val phone = binding.txtPhoneProfile.text.toString()
        val phoneCell = binding.txtCellPhoneProfile.text.toString()
        val email = binding.txtEmailProfile.text.toString()
        // With no radio button checked, gender is an empty string. It is not checked below, so it
        // can be sent empty.
        val gender = when (binding.grpRadioGender.checkedRadioButtonId) {
            R.id.rdbM -> {
                "M"
            }

            R.id.rdbF -> {
                "F"
            }

            else -> {
                ""
            }
        }
        val city = binding.includeAddress.txtCity.text.toString()
        val country = binding.includeAddress.txtCountry.text.toString()
        val state = binding.includeAddress.txtState.text.toString()
        val postalCode = binding.includeAddress.txtPostalCode.text.toString()
        val street = binding.includeAddress.txtStreet.text.toString()
        val streetCrosses = binding.includeAddress.txtCrosses.text.toString()
        val outNumber = binding.includeAddress.txtOudoorNumber.text.toString()
        val intNumber = binding.includeAddress.txtInteriorNumber.text.toString()

        var isValidate = true

        // All error states are cleared first, so a field fixed since the last save attempt loses
        // its old error. Only fields that are still blank are flagged again.
        binding.txtlayoutNameProfile.isErrorEnabled = false
        binding.txtlayoutLastNameProfile.isErrorEnabled = false
        binding.txtlayoutLastMotherNameProfile.isErrorEnabled = false
        binding.txtlayoutEmail.isErrorEnabled = false
        binding.txtlayoutPhoneProfile.isErrorEnabled = false
        binding.txtlayoutCellPhoneProfile.isErrorEnabled = false
        binding.txtlayoutDateProfile.isErrorEnabled = false
        binding.includeAddress.txtlayoutCity.isErrorEnabled = false
        binding.includeAddress.txtlayouCountry.isErrorEnabled = false
        binding.includeAddress.txtlayouState.isErrorEnabled = false
        binding.includeAddress.txtlayoutPostalCode.isErrorEnabled = false
        binding.includeAddress.txtlayoutStreet.isErrorEnabled = false
        binding.includeAddress.txtlayoutCrosses.isErrorEnabled = false
        binding.includeAddress.txtlayoutOudoorNumber.isErrorEnabled = false
        binding.includeAddress.txtlayoutInteriorNumber.isErrorEnabled = false

        // A field is flagged only when its text is blank. Interior number is never checked, so it
        // may be sent empty.
        if (name.isEmpty() || name.trim().isEmpty()) {
            binding.txtlayoutNameProfile.isErrorEnabled = true
            binding.txtlayoutNameProfile.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtlayoutNameProfile.error = getString(R.string.requiredField)

            isValidate = false
        }

        if (lastName.isEmpty() || lastName.trim().isEmpty()) {
            binding.txtlayoutLastNameProfile.isErrorEnabled = true
            binding.txtlayoutLastNameProfile.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtlayoutLastNameProfile.error = getString(R.string.requiredField)

            isValidate = false
        }

        if (lastMotherName.isEmpty() || lastMotherName.trim().isEmpty()) {
            binding.txtlayoutLastMotherNameProfile.isErrorEnabled = true
            binding.txtlayoutLastMotherNameProfile.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtlayoutLastMotherNameProfile.error = getString(R.string.requiredField)

            isValidate = false
        }

        if (birthDate.isEmpty() || birthDate.trim().isEmpty()) {
            binding.txtlayoutDateProfile.isErrorEnabled = true
            binding.txtlayoutDateProfile.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtlayoutDateProfile.error = getString(R.string.requiredField)

            isValidate = false
        }

        if (email.isEmpty() || email.trim().isEmpty()) {
            binding.txtlayoutEmail.isErrorEnabled = true
            binding.txtlayoutEmail.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtlayoutEmail.error = getString(R.string.requiredField)

            isValidate = false
        }

        if (phone.isEmpty() || phone.trim().isEmpty()) {
            binding.txtlayoutPhoneProfile.isErrorEnabled = true
            binding.txtlayoutPhoneProfile.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtlayoutPhoneProfile.error = getString(R.string.requiredField)

            isValidate = false
        }

        if (phoneCell.isEmpty() || phoneCell.trim().isEmpty()) {
            binding.txtlayoutCellPhoneProfile.isErrorEnabled = true
            binding.txtlayoutCellPhoneProfile.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtlayoutCellPhoneProfile.error = getString(R.string.requiredField)

            isValidate = false
        }

        if (city.isEmpty() || city.trim().isEmpty()) {
            binding.includeAddress.txtlayoutCity.isErrorEnabled = true
            binding.includeAddress.txtlayoutCity.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.includeAddress.txtlayoutCity.error = getString(R.string.requiredField)

            isValidate = false
        }

        if (country.isEmpty() || country.trim().isEmpty()) {
            binding.includeAddress.txtlayouCountry.isErrorEnabled = true
            binding.includeAddress.txtlayouCountry.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.includeAddress.txtlayouCountry.error = getString(R.string.requiredField)

            isValidate = false
        }

        if (state.isEmpty() || state.trim().isEmpty()) {
            binding.includeAddress.txtlayouState.isErrorEnabled = true
            binding.includeAddress.txtlayouState.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.includeAddress.txtlayouState.error = getString(R.string.requiredField)

            isValidate = false
        }

        if (postalCode.isEmpty() || postalCode.trim().isEmpty()) {
            binding.includeAddress.txtlayoutPostalCode.isErrorEnabled = true
            binding.includeAddress.txtlayoutPostalCode.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.includeAddress.txtlayoutPostalCode.error = getString(R.string.requiredField)

            isValidate = false
        }

        if (street.isEmpty() || street.trim().isEmpty()) {
            binding.includeAddress.txtlayoutStreet.isErrorEnabled = true
            binding.includeAddress.txtlayoutStreet.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.includeAddress.txtlayoutStreet.error = getString(R.string.requiredField)

            isValidate = false
        }

        if (streetCrosses.isEmpty() || streetCrosses.trim().isEmpty()) {
            binding.includeAddress.txtlayoutCrosses.isErrorEnabled = true
            binding.includeAddress.txtlayoutCrosses.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.includeAddress.txtlayoutCrosses.error = getString(R.string.requiredField)

            isValidate = false
        }

        if (outNumber.isEmpty() || outNumber.trim().isEmpty()) {
            binding.includeAddress.txtlayoutOudoorNumber.isErrorEnabled = true
            binding.includeAddress.txtlayoutOudoorNumber.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.includeAddress.txtlayoutOudoorNumber.error = getString(R.string.requiredField)

            isValidate = false
        }

        // isValidate is false if any checked field was blank. Every check runs regardless, so all
        // blank fields are flagged in one pass.
        if (isValidate && !uuidUserAccess.isNullOrEmpty()) {
            val addressRequest =
                AddressRequest(
                    employeeResponse.address?.idAddress ?: "",
                    city, state, country, postalCode,
                    street, streetCrosses, intNumber, outNumber,
                    uuidUserAccess, uuidUserAccess,
                )


            val updateEmployeeRequest =
                UpdateEmployeeRequest(
                    uuidEmployee,
                    employeeResponse.code,
                    lastName,
                    lastMotherName,
                    name,
                    gender,
                    util.dateTimeUtil.dateTimeZoneInWSUtc.format(util.currentCalendarLocalDefault.timeInMillis),
                    phone,
                    phoneCell,
                    email,
                    employeeResponse.observations,
                    addressRequest,
                )
            // The active flag is carried over from the loaded record, so saving the profile does
            // not change it.
            updateEmployeeRequest.active = employeeResponse.active

            updateEmployee(updateEmployeeRequest)
        }
    }

    private fun findEmployee(findEmployeeRequest: FindEmployeeRequest) {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.employeeService().find(findEmployeeRequest)
                }

                // The body is parsed before the status is checked, because the error branch also
                // reads msg.code.
                val msg = util.gson.fromJson(response.result, BaseResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    // "999" is the reply code treated as success, in both this call and the
                    // update.
                    if (msg.code == "999") {
                        // records is parsed as a loosely typed value. Writing it back to JSON and
                        // reading it as an EmployeeResponse array turns it into typed objects.
                        val record = util.gson.toJson(msg.records)
                        val recordList =
                            util.gson.fromJson(record, Array<EmployeeResponse>::class.java)
                                .toList()

                        // The loop keeps only the last record. With an empty list employeeResponse
                        // stays as it was, and setData still runs with it.
                        for (i in recordList) {
                            employeeResponse = i
                        }

                        setData()
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(msg.code, msg.message)
                    }
                } else if (msg.code.isNullOrEmpty()) {
                    util.resolverMessage?.messageStatusCode(response.status)
                }

            } catch (e: Exception) {
                util.resolverMessage?.messageStatusCodeSM(null, e.message.toString())
            } finally {
                // The load overlay is hidden on every outcome. This call never shows it first, so
                // this only makes sure it is gone.
                ltoPause()
            }

        }
    }

    private fun setData() {
        binding.txtNameProfile.setText(employeeResponse.name)
        binding.txtLastNameProfile.setText(employeeResponse.lastName)
        binding.txtLastMotherNameProfile.setText(employeeResponse.motherLastName)
        binding.txtPhoneProfile.setText(employeeResponse.phone)
        binding.txtCellPhoneProfile.setText(employeeResponse.phoneCel)
        binding.txtEmailProfile.setText(employeeResponse.email)

        // Any gender value other than "M" or "F" leaves the radio buttons as they were.
        when (employeeResponse.gender) {
            "M" -> {
                binding.rdbM.isChecked = true
                binding.rdbF.isChecked = false
            }

            "F" -> {
                binding.rdbM.isChecked = false
                binding.rdbF.isChecked = true
            }
        }


        // A record without an address leaves the address fields holding their current text.
        employeeResponse.address?.let {
            binding.includeAddress.txtCity.setText(it.city)
            binding.includeAddress.txtCountry.setText(it.country)
            binding.includeAddress.txtState.setText(it.state)
            binding.includeAddress.txtPostalCode.setText(it.postalCode)
            binding.includeAddress.txtStreet.setText(it.street)
            binding.includeAddress.txtCrosses.setText(it.streetCrosses)
            binding.includeAddress.txtOudoorNumber.setText(it.outNumber)
            binding.includeAddress.txtInteriorNumber.setText(it.intNumber)
        }

       val getBirthDay = util.dateTimeFormatWS.dateTimeStringToLocalDateTime(employeeResponse.birthDate)

        val birthDay = "${getBirthDay?.dayOfMonth.toString().padStart(2, '0')}/${getBirthDay?.monthValue.toString().padStart(2, '0')}/${getBirthDay?.year}"


        getBirthDay?.let {
            // Calendar months start at 0, so March (monthValue 3) is set as 2. Only the date parts
            // are set, and the calendar's time of day is left as it was.
            util.currentCalendarLocalDefault.set(
                it.year,
                it.monthValue - 1,
                it.dayOfMonth
            )
        }

        binding.txtDateProfile.setText(if (getBirthDay != null) birthDay else "")
    }

    private fun updateEmployee(updateEmployeeRequest: UpdateEmployeeRequest) {
        // Disabling the button stops a second tap from sending another update while this one runs.
        // The finally block turns it back on.
        binding.fabSave.isEnabled = false
        ltoPlay()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.employeeService().update(updateEmployeeRequest)
                }

                val msg = util.gson.fromJson(response.result, MessageValidationResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    // Both branches pass the reply code on. "999" is written out for the success
                    // case, and any other code goes through unchanged.
                    if (msg.code == "999") {
                        util.resolverMessage?.messageStatusCodeSM("999")
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(msg.code)
                    }
                } else if (msg.code.isNullOrEmpty()) {
                    util.resolverMessage?.messageStatusCode(response.status)
                } else {
                    util.resolverMessage?.messageStatusCodeSM(msg.code)
                }

            } catch (e: Exception) {
                // A thrown exception, such as a network or parse failure, shows its text with no
                // code.
                util.resolverMessage?.messageStatusCodeSM(null, e.message.toString())
            } finally {
                binding.fabSave.isEnabled = true
                ltoPause()
            }

        }
    }

    /**
     * Shows the loading layer and starts its animation. It is called only before an update.
     */
    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    /**
     * Stops the animation and removes the loading layer from layout. It runs in the finally block
     * of both network calls.
     */
    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
    }
}
