/*
 * A bottom sheet for editing an employee's address. It fills eight text fields from the given
 * EmployeeResponse and loads a list of state names into the state field's drop-down. It then
 * checks each field in turn and, if all pass and a user access id is stored, sends an
 * UpdateEmployeeRequest that pairs the employee's other data with the new address. onCreateView
 * creates the CustomizeItem, Utilities and ServicesWS helpers before initAlumnUI uses them, so
 * nothing that reads them may run earlier. Network calls run on the IO dispatcher and switch back
 * to the main thread to touch views, and the changed flag lets a later cancel ask the listener to
 * reload.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvivel.schoolmanagerteacher.services.response.serviceCore.StatesRespose
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.ProfileUpdateAddressBottomSheetBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.FormItems.CustomizeItem
import com.norvivel.schoolmanagerteacher.infraestructure.utils.showSnackbar
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.request.baseCore.AddressRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AdditionalFieldInfo
import com.norvivel.schoolmanagerteacher.services.response.employee.EmployeeResponse
import com.norvivel.schoolmanagerteacher.ui.profile.BottomSheetListener

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every constructor parameter has a default, so the class can still be built with no arguments.
 * The employee and the additional field rules travel only through the constructor, not through
 * fragment arguments.
 */
class ProfileAddressInformationBottomSheet(
    val employee: EmployeeResponse = EmployeeResponse(),
    var listAdditionalDefault: List<AdditionalFieldInfo> = ArrayList()

) : BottomSheetDialogFragment() {

    /**
     * The binding exists only between onCreateView and onDestroyView. Reading b outside that
     * window throws, which is why the update coroutine checks _binding first.
     */
    private var _binding: ProfileUpdateAddressBottomSheetBinding? = null
    private val b get() = _binding!!

    /**
     * The three helpers below are assigned in onCreateView. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customizeItem: CustomizeItem

    private lateinit var util: Utilities

    lateinit var servicesWS: ServicesWS

    /**
     * Set to true as soon as a save request is sent, before its result is known, and never reset.
     * onCancel reads it.
     */
    private var changed: Boolean = false

    /**
     * Optional. Every call goes through ?., so without a listener nothing is reloaded.
     */
    private var listener: BottomSheetListener? = null

    companion object {
        const val TAG = "ModalBottomSheet"
    }

    /**
     * The host sets the listener here. Each call replaces the previous one.
     */
    fun setListener(list: BottomSheetListener){
        this.listener = list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a restored process), the sheet no longer holds
        // what it was opened with, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Runs when the sheet is cancelled (back press or a tap outside), not when it is closed with
     * dismiss(). Only a cancel after a save attempt triggers the reload.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (changed){
            listener?.rechargeData()
        }
    }

    /**
     * The transparent window background lets the layout's own shape show through. When the dialog
     * is shown, the Material sheet container opens fully expanded. skipCollapsed makes a downward
     * drag hide the sheet instead of stopping at the peek height. The !! throws if that container
     * id is not found.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog{
        val dialog = BottomSheetDialog(requireContext(), R.style.Theme_EditText_Material)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setOnShowListener {
            val bottomSheet: FrameLayout? =
                dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<FrameLayout?> = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileUpdateAddressBottomSheetBinding.inflate(inflater, container, false)

        customizeItem = CustomizeItem(b.root.context)

        util = Utilities(b.root.context)

        util.hasNavigationBar(b.root)

        servicesWS = ServicesWS(b.root.context)

        // Must come after the helpers above, since findStates, setData and the Save handler all
        // use them.
        initAlumnUI()

        return b.root
    }

    /**
     * findStates only launches an asynchronous load, so setData fills the fields before the states
     * arrive. The state field's text does not depend on its adapter.
     */
    private fun initAlumnUI() {
        findStates()

        // The listener is told to reload before validation, whether or not an update is then sent.
        b.save.setOnClickListener {
            listener?.rechargeData()
            updateValidationAlumn()
        }

        setData()
    }

    /**
     * The request runs on IO; the rest runs on the main thread, where lifecycleScope.launch starts
     * by default. The drop-down is filled only when the status is OK and the body's code equals
     * "999". An empty records array gives an empty drop-down.
     */
    private fun findStates() {

        lifecycleScope.launch {

            try {

                val response = withContext(Dispatchers.IO) {
                    servicesWS.statesService().getStates()
                }

                // The body is parsed before the status is checked, so a body that is not a
                // BaseResponse throws into the catch on any status.
                val resultServices =
                    util.gson.fromJson(response.result, BaseResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    if (resultServices.code == "999") {

                        // Serializing the records and parsing them again turns them into
                        // StatesRespose objects, whatever type BaseResponse gives records. Only
                        // each state's name reaches the adapter.
                        val values = util.gson.toJson(resultServices.records)
                        val listStates =
                            util.gson.fromJson(values, Array<StatesRespose>::class.java)
                        val listName: MutableList<String> = ArrayList<String>()

                        for (item in listStates)
                            listName.add(item.nameState)

                        val adapter = ArrayAdapter(
                            b.root.context,
                            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                            listName
                        )
                        b.txtState.setAdapter(adapter)

                        b.txtState.setOnItemClickListener { parent, view, position, id ->
                            val item = parent.getItemAtPosition(position) as String
                        }

                    }
                } else {

                    if (resultServices.code.isNullOrEmpty()) {
                    }

                }

            } catch (ex: Exception) {
                // The states list is optional; loading errors are ignored
            }

        }

    }

    /**
     * All eight texts are read first, then checked in a chain of nested ifs in form order, city
     * through interior number. Each check runs only if the one before it returned true, so
     * checking stops at the first failure. For example, if the postal code fails, street, crosses
     * and both numbers are not checked, and no request is built.
     */
    private fun updateValidationAlumn() {

        // If preferences are null or no id is stored, nothing is sent and the user sees no
        // message.
        val userAccessId = util.preferences?.getPreference("SMUSERACCESSID")

        val city = b.txtCity.text.toString()
        val country = b.txtCountry.text.toString()
        val state = b.txtState.text.toString()
        val postalCode = b.txtPostalCode.text.toString()
        val street = b.txtStreet.text.toString()
        val crosses = b.txtCrosses.text.toString()
        val outdoorNumber = b.txtOudoorNumber.text.toString()
        val interior = b.txtInteriorNumber.text.toString()

        if (customizeItem.ValidateRequiredInputText(
                "Ciudad", b.txtCity, b.txtlayoutCity, false, listAdditionalDefault
            )
        ) if (customizeItem.ValidateRequiredInputText(
                "Pa\u00eds", b.txtCountry,
                b.txtlayouCountry, false, listAdditionalDefault
            )
        ) if (customizeItem.ValidateRequiredInputText(
                "Estado", b.txtState,
                b.txtlayouState, false, listAdditionalDefault
            )
        ) if (customizeItem.ValidateRequiredInputText(
                "C\u00f3digo postal",
                b.txtPostalCode, b.txtlayoutPostalCode, false, listAdditionalDefault
            )
        ) if (customizeItem.ValidateRequiredInputText(
                "Calle", b.txtStreet,
                b.txtlayoutStreet, false, listAdditionalDefault
            )
        ) if (customizeItem.ValidateRequiredInputText(
                "Cruzamientos", b.txtCrosses,
                b.txtlayoutCrosses, false, listAdditionalDefault
            )
        ) if (customizeItem.ValidateRequiredInputText(
                "N\u00famero exterior",
                b.txtOudoorNumber,
                b.txtlayoutOudoorNumber,
                false,
                listAdditionalDefault
            )
        ) if (customizeItem.ValidateRequiredInputText(
                "N\u00famero interior",
                b.txtInteriorNumber,
                b.txtlayoutInteriorNumber,
                false,
                listAdditionalDefault
            )
        ) {

            if (!userAccessId.isNullOrEmpty()) {

                // Arguments are positional, so they must follow AddressRequest's constructor
                // order. Interior comes before outdoorNumber here. An employee without an address
                // sends an empty id.
                val address = AddressRequest(
                    employee.address?.idAddress ?: "",
                    city,
                    state,
                    country,
                    postalCode,
                    street,
                    crosses,
                    interior,
                    outdoorNumber,
                    "",
                    userAccessId
                )

                val birthDate: String = if (employee.birthDate.isNotEmpty())
                    employee.birthDate
                else if (employee.birthDate.trim().isNotEmpty())
                    employee.birthDate
                else
                    ""

                // When a birth date exists, the value sent is not that string. It is the shared
                // calendar, which setData moved to the birth date's day, formatted with
                // dateTimeZoneInWSUtc. If setData could not parse the date, the calendar keeps
                // whatever value it had.
                val birthDateWS =
                    if (birthDate.isNotEmpty()) {
                        val param = util.dateTimeUtil.dateTimeZoneInWSUtc
                        param.format(util.currentCalendarLocalDefault.timeInMillis)
                    } else birthDate

                val employeeRequest = UpdateEmployeeRequest(
                    idEmployee = employee.idEmployee,
                    code = employee.code,
                    lastName = employee.lastName,
                    motherLastName = employee.motherLastName,
                    name = employee.name,
                    gender = employee.gender,
                    birthDate = birthDateWS,
                    phone = employee.phone,
                    phoneCel = employee.phoneCel,
                    email = employee.email,
                    observations = employee.observations,
                    address = address
                )
                // active is not among the named arguments, so it is copied onto the request
                // afterwards. Without this line the request would keep its own initial value.
                employeeRequest.active = employee.active

                updateEmployee(employeeRequest)
            }

        }

    }

    /**
     * Save is disabled and dimmed to block repeat taps until a reply or an error comes back. This
     * scope is not tied to the fragment, so the request keeps running after the sheet closes.
     */
    private fun updateEmployee(request: UpdateEmployeeRequest) {

        b.save.isEnabled = false
        b.save.alpha = 0.5f

        changed = true

        CoroutineScope(Dispatchers.IO).launch {

            try {
            val response = servicesWS.employeeService().update(request)

            // Parsed before the status check. If parsing throws, the catch re-enables Save but
            // shows no message.
            val resultService =
                util.gson.fromJson(response.result, MessageValidationResponse::class.java)

            if (response.status == HttpStatusCode.OK) {
                // Any code re-enables Save and shows its message. This request runs on a scope
                // not tied to the fragment, so the view may already be destroyed when the reply
                // arrives; the null check keeps b from being read after onDestroyView.
                withContext(Dispatchers.Main) {
                    if (_binding != null) {
                        b.save.isEnabled = true
                        b.save.alpha = 1f
                        // The snackbar shows the response's code field as its text.
                        b.root.context.showSnackbar(b.root, resultService.code)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    if (_binding != null) {
                        b.save.isEnabled = true
                        b.save.alpha = 1f
                        b.root.context.showSnackbar(b.root, resultService.code)
                    }
                }
            }
            } catch (ex: Exception) {
                // A failed call or a bad body only restores the button. changed stays true, so a
                // later cancel still reloads.
                withContext(Dispatchers.Main) {
                    if (_binding != null) {
                        b.save.isEnabled = true
                        b.save.alpha = 1f
                    }
                }
            }

        }

    }

    /**
     * The shared calendar is set to the employee's birth date so that updateValidationAlumn can
     * format it later. Each field is then set twice: first with an empty value, then with the
     * stored address value when one exists.
     */
    private fun setData() {

        val dateLocal =
            util.dateTimeFormatWS.dateTimeStringToLocalDateTime(employee.birthDate)

        if (dateLocal != null)
            // Calendar months start at zero, so May (monthValue 5) is stored as 4. The time of day
            // is left as it was.
            util.currentCalendarLocalDefault.set(
                dateLocal.year,
                dateLocal.monthValue - 1,
                dateLocal.dayOfMonth
            )

        val context = b.root.context

        // This first pass applies each field's setup with an empty value, even when the employee
        // has no address. The RadioButton and TextView arguments are new views that are never
        // added to the layout.
        customizeItem.SetDataInputText(
            "Ciudad",
            b.txtCity,
            b.txtlayoutCity,
            RadioButton(context),
            RadioButton(context),
            TextView(context),
            "",
            listAdditionalDefault
        )
        customizeItem.SetDataInputText(
            "Pa\u00eds",
            b.txtCountry,
            b.txtlayouCountry,
            RadioButton(context),
            RadioButton(context),
            TextView(context),
            "",
            listAdditionalDefault
        )
        customizeItem.SetDataInputText(
            "Estado",
            b.txtState,
            b.txtlayouState,
            RadioButton(context),
            RadioButton(context),
            TextView(context),
            "",
            listAdditionalDefault
        )
        customizeItem.SetDataInputText(
            "C\u00f3digo postal",
            b.txtPostalCode,
            b.txtlayoutPostalCode,
            RadioButton(context),
            RadioButton(context),
            TextView(context),
            "",
            listAdditionalDefault
        )
        customizeItem.SetDataInputText(
            "Calle",
            b.txtStreet,
            b.txtlayoutStreet,
            RadioButton(context),
            RadioButton(context),
            TextView(context),
            "",
            listAdditionalDefault
        )
        customizeItem.SetDataInputText(
            "Cruzamientos",
            b.txtCrosses,
            b.txtlayoutCrosses,
            RadioButton(context),
            RadioButton(context),
            TextView(context),
            "",
            listAdditionalDefault
        )
        customizeItem.SetDataInputText(
            "N\u00famero exterior",
            b.txtOudoorNumber,
            b.txtlayoutOudoorNumber,
            RadioButton(context),
            RadioButton(context),
            TextView(context),
            "",
            listAdditionalDefault
        )
        customizeItem.SetDataInputText(
            "N\u00famero interior",
            b.txtInteriorNumber,
            b.txtlayoutInteriorNumber,
            RadioButton(context),
            RadioButton(context),
            TextView(context),
            "",
            listAdditionalDefault
        )

        // Runs only when an address exists and overwrites the empty values set above. An address
        // with empty fields leaves those fields empty.
        if (employee.address != null) {
            customizeItem.SetDataInputText(
                "Ciudad",
                b.txtCity,
                b.txtlayoutCity,
                RadioButton(context),
                RadioButton(context),
                TextView(context),
                employee.address!!.city,
                listAdditionalDefault
            )
            customizeItem.SetDataInputText(
                "Pa\u00eds",
                b.txtCountry,
                b.txtlayouCountry,
                RadioButton(context),
                RadioButton(context),
                TextView(context),
                employee.address!!.country,
                listAdditionalDefault
            )
            customizeItem.SetDataInputText(
                "Estado",
                b.txtState,
                b.txtlayouState,
                RadioButton(context),
                RadioButton(context),
                TextView(context),
                employee.address!!.state,
                listAdditionalDefault
            )
            customizeItem.SetDataInputText(
                "C\u00f3digo postal",
                b.txtPostalCode,
                b.txtlayoutPostalCode,
                RadioButton(context),
                RadioButton(context),
                TextView(context),
                employee.address!!.postalCode,
                listAdditionalDefault
            )
            customizeItem.SetDataInputText(
                "Calle",
                b.txtStreet,
                b.txtlayoutStreet,
                RadioButton(context),
                RadioButton(context),
                TextView(context),
                employee.address!!.street,
                listAdditionalDefault
            )
            customizeItem.SetDataInputText(
                "Cruzamientos",
                b.txtCrosses,
                b.txtlayoutCrosses,
                RadioButton(context),
                RadioButton(context),
                TextView(context),
                employee.address!!.streetCrosses,
                listAdditionalDefault
            )
            customizeItem.SetDataInputText(
                "N\u00famero exterior",
                b.txtOudoorNumber,
                b.txtlayoutOudoorNumber,
                RadioButton(context),
                RadioButton(context),
                TextView(context),
                employee.address!!.outNumber,
                listAdditionalDefault
            )
            customizeItem.SetDataInputText(
                "N\u00famero interior",
                b.txtInteriorNumber,
                b.txtlayoutInteriorNumber,
                RadioButton(context),
                RadioButton(context),
                TextView(context),
                employee.address!!.intNumber,
                listAdditionalDefault
            )
        }

    }

    /**
     * The fragment outlives its view, so the binding is cleared here. The _binding checks in
     * updateEmployee rely on this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
