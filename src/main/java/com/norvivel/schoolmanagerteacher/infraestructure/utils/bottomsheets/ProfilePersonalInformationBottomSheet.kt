/*
 * A bottom sheet for editing an employee's personal data. It fills its form from the given
 * EmployeeResponse and the list of additional-field settings, and when Save is tapped it checks
 * the required fields. It then builds an UpdateEmployeeRequest that reuses the employee's stored
 * address and sends it on an IO coroutine. onCreateView creates the lateinit helpers and only then
 * calls init, which wires the click listeners and fills the fields, so that order must hold. The
 * date picker, the loaded birth date and the save path all share util.currentCalendarLocalDefault;
 * once a request has been sent, cancelling the sheet asks the listener to reload.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.ProfileUpdateBottomSheetBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import com.norvivel.schoolmanagerteacher.infraestructure.utils.FormItems.CustomizeItem
import com.norvivel.schoolmanagerteacher.infraestructure.utils.showSnackbar
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.request.baseCore.AddressRequest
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
 * Both constructor values have defaults, so the fragment can be built without arguments; when the
 * system re-creates it that way, onCreate closes it instead of showing empty defaults.
 */
class ProfilePersonalInformationBottomSheet(
    val employee: EmployeeResponse = EmployeeResponse(),
    val listAdditionalDefault: MutableList<AdditionalFieldInfo> = mutableListOf()
) : BottomSheetDialogFragment() {

    private var _binding: ProfileUpdateBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * These helpers are assigned in onCreateView before init runs; anything touching them earlier
     * throws an uninitialized-property error.
     */
    private lateinit var servicesWS: ServicesWS
    private lateinit var util: Utilities
    /**
     * Assigned only inside dialogMsn, and read only by that alert's OK handler.
     */
    private lateinit var dialog: Dialog

    /**
     * Set to true as soon as a request is sent, before its result is known, and never reset;
     * onCancel reads it to decide whether the caller must reload.
     */
    private var changed = false

    private lateinit var customizeItem: CustomizeItem

    /**
     * Optional; when it was never set, the reload on cancel is silently skipped.
     */
    private var listener: BottomSheetListener? = null

    companion object {
        const val TAG = "ModalBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a restored process), the sheet no longer holds
        // what it was opened with, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Gives the dialog a transparent window background and, each time it is shown, opens the sheet
     * fully expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.Theme_EditText_Material)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The sheet's container is looked up by the Material library's own view id; the
            // behavior attached to it controls the expand and hide states.
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // With skipCollapsed, a downward drag from the expanded state hides the sheet instead
            // of stopping at the collapsed peek height.
            behavior.skipCollapsed = true

        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist first because every helper below is built from its root view's
        // context.
        _binding = ProfileUpdateBottomSheetBinding.inflate(inflater, container, false)
        customizeItem = CustomizeItem(binding.root.context)
        util = Utilities(binding.root.context)
        util.hasNavigationBar(binding.root)
        servicesWS = ServicesWS(binding.root.context)
        // Runs last because listeners and setEmployeeData use the binding, util and customizeItem
        // created above.
        init()
        return binding.root
    }

    /**
     * Callers should set this before the user can cancel the sheet; only rechargeData is ever
     * called on it.
     */
    fun setListener(list: BottomSheetListener) {
        listener = list
    }

    private fun init() {
        listeners()
        setEmployeeData()
    }

    /**
     * Android calls onCancel for back, outside touches and swipe-away, not for a programmatic
     * dismiss(), so only those paths trigger the reload.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (changed) {
            listener?.rechargeData()
        }
    }

    private fun listeners() {
        // The picker opens on the calendar's current time, which is the stored birth date if one
        // was loaded. Choosing OK copies the picked UTC milliseconds into that shared calendar and
        // shows them with the UTC date format. The save path later reads the calendar, not this
        // text.
        binding.txtDateProfile.setOnClickListener {
            val datePicker =
                MaterialDatePicker.Builder.datePicker().setTitleText(R.string.dateBirthDay)
                    .setSelection(util.currentCalendarLocalDefault.timeInMillis).build()
            datePicker.show(parentFragmentManager, "d")
            datePicker.addOnPositiveButtonClickListener {
                util.currentCalendarLocalDefault.setTimeInMillis(it)
                binding.txtDateProfile.setText(
                    util.dateTimeUtil.dateOnlyDateUtc.format(it).capitalized()
                )
            }
        }

        binding.save.setOnClickListener {
            updateValidation()
        }
    }

    private fun isValidEmail(email: String): Boolean {
        val emailRegex = "^[A-Za-z0-9.!#\$%&'*+/=?^_`{|}~-]+@[A-Za-z0-9](?:[A-Za-z0-9-]{0,61}[A-Za-z0-9])?(\\.[A-Za-z]{2,})+\$"
        return emailRegex.toRegex().matches(email)
    }

    /**
     * Reads every form value first, then runs the checks in form order: gender, the six text
     * fields, then the birth date. The first failed check ends the method, so no request is built.
     * The request is built and sent only when a user-access id is stored in preferences.
     */
    private fun updateValidation() {
        val idUSerAccess = util.preferences?.getPreference("SMUSERACCESSID")
        val name = binding.txtNameProfile.text.toString()
        val lastname = binding.txtLastNameProfile.text.toString()
        val lastNameFather = binding.txtLastMotherNameProfile.text.toString()
        val dateBirthDay = binding.txtDateProfile.text.toString()
        val phoneHome = binding.txtPhoneProfile.text.toString()
        val phoneCel = binding.txtCellPhoneProfile.text.toString()
        val email = binding.txtEmailProfile.text.toString()
        // Maps the checked radio button to "M" or "F"; with neither checked the gender is an empty
        // string, which the check below treats as missing.
        val gender = when (binding.grpRadioGender.getCheckedRadioButtonId()) {
            R.id.rdbM -> "M"
            R.id.rdbF -> "F"
            else -> ""
        }

        // If the list holds several "Genero" entries, only the last one is used. Gender counts as
        // required when either of its two required flags is set.
        val validGender = listAdditionalDefault.lastOrNull { x -> x.name.equals("Genero") }
        if (validGender != null){
            if (validGender.isRequiredDefault || validGender.isRequired) {
                if (gender.isEmpty()){
                    dialogMsn("Campo género requerido",binding.root.context)
                    return
                }
            }
        }

        // Each ValidateRequiredInputText call gets the field's setting name, its input and its
        // layout; a false return ends the save. The text fields pass true and the birth date
        // passes false.
        if (customizeItem.ValidateRequiredInputText(
                "Nombre",
                binding.txtNameProfile,
                binding.txtlayoutNameProfile,
                true,
                listAdditionalDefault
            ).not()){
            return
        }
        if (customizeItem.ValidateRequiredInputText(
                "Apellido paterno",
                binding.txtLastNameProfile,
                binding.txtlayoutLastNameProfile,
                true,
                listAdditionalDefault
            ).not()){
            return
        }

        if (customizeItem.ValidateRequiredInputText(
                "Apellido materno",
                binding.txtLastMotherNameProfile,
                binding.txtlayoutLastMotherNameProfile,
                true,
                listAdditionalDefault
            ).not()){
            return
        }
        if (customizeItem.ValidateRequiredInputText(
                "Teléfono",
                binding.txtPhoneProfile,
                binding.txtlayoutPhoneProfile,
                true,
                listAdditionalDefault
            ).not()){
            return
        }
        if (customizeItem.ValidateRequiredInputText(
                "Celular",
                binding.txtCellPhoneProfile,
                binding.txtlayoutCellPhoneProfile,
                true,
                listAdditionalDefault
            ).not()){
            return
        }
        if (customizeItem.ValidateRequiredInputText(
                "Correo electrónico",
                binding.txtEmailProfile,
                binding.txtlayoutEmail,
                true,
                listAdditionalDefault
            ).not()){
            return
        }

        if (customizeItem.ValidateRequiredInputText(
                "Fecha de nacimiento",
                binding.txtDateProfile,
                binding.txtlayoutDateProfile,
                false,
                listAdditionalDefault
            ).not()){
            return
        }

        // The form has no address inputs, so the stored address is sent back unchanged; a missing
        // address becomes empty strings and an empty id.
        val city = employee.address?.city ?: ""
        val country = employee.address?.country ?: ""
        val state = employee.address?.state ?: ""
        val cp = employee.address?.postalCode ?: ""
        val street = employee.address?.street ?: ""
        val streetCrosses = employee.address?.streetCrosses ?: ""
        val outNumber = employee.address?.outNumber ?: ""
        val intNumber = employee.address?.intNumber ?: ""

        if (!idUSerAccess.isNullOrEmpty()) {
            // The arguments are positional: id, city, state, country, postal code, street, cross
            // streets, interior number, then exterior number. Note that the interior and exterior
            // numbers are in the reverse order of the local variables above.
            val address = AddressRequest(
                employee.address?.idAddress.orEmpty(),
                city,
                state,
                country,
                cp,
                street,
                streetCrosses,
                intNumber,
                outNumber,
                "",
                idUSerAccess
            )

            // Stays empty when the date field is blank, so no birth date is sent in that case.
            var dateBirthDayEnd = ""

            // The untrimmed test already covers the trimmed one, so text made only of spaces still
            // counts as present. The value sent comes from the shared calendar formatted for the
            // web service, not from the displayed text.
            if (dateBirthDay.isNotEmpty() or dateBirthDay.trim().isNotEmpty()) {
                dateBirthDayEnd =
                    util.dateTimeUtil.dateTimeZoneInWSUtc.format(util.currentCalendarLocalDefault.timeInMillis)
            }

            val addUpdate = UpdateEmployeeRequest(
                idEmployee = employee.idEmployee,
                code = employee.code,
                name = name,
                lastName = lastname,
                motherLastName = lastNameFather,
                gender = gender,
                birthDate = dateBirthDayEnd,
                phone = phoneHome,
                phoneCel = phoneCel,
                email = email,
                observations = employee.observations,
                address = address
            )
            // active is set after construction rather than through the constructor, so the
            // employee's stored state is sent back as it was.
            addUpdate.active = employee.active
            updateEmployee(addUpdate)

        }

    }

    /**
     * Dims Save to half opacity and disables it, which blocks a second tap while the request runs.
     * The request runs on an IO coroutine that the fragment does not cancel. Its result text is
     * parsed with Gson into a MessageValidationResponse, whose code is then shown in a snackbar.
     */
    private fun updateEmployee(employeeRequest: UpdateEmployeeRequest) {
        binding.save.isEnabled = false
        binding.save.alpha = 0.5F
        changed = true
        CoroutineScope(Dispatchers.IO).launch {
            val response = servicesWS.employeeService().update(employeeRequest)

            // The body is parsed the same way whatever the HTTP status, so the branches below
            // differ only by status and both show the parsed code.
            val statuscode = util.gson.fromJson(
                response.result, MessageValidationResponse::class.java
            )
            when (response.status) {
                HttpStatusCode.OK -> {
                    // Any code re-enables Save and shows its message. The request may finish
                    // after the sheet's view is gone. In that case _binding is null and the UI
                    // update is skipped, since binding would throw; it is checked on the main
                    // thread, where the view is destroyed.
                    withContext(Dispatchers.Main) {
                        if (_binding != null) {
                            binding.save.isEnabled = true
                            binding.save.alpha = 1F
                            showSnackbar(binding.root.context, binding.root, statuscode.code)
                        }
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        if (_binding != null) {
                            binding.save.isEnabled = true
                            binding.save.alpha = 1F
                            showSnackbar(binding.root.context, binding.root, statuscode.code)
                        }
                    }
                }

            }
        }
    }

    /**
     * Hands each field and its stored value to CustomizeItem together with the additional-field
     * list. The text fields get throwaway radio buttons and a throwaway TextView, while gender
     * gets a throwaway edit text and layout, so each call works only on the views that matter for
     * its field.
     */
    private fun setEmployeeData() {

        customizeItem.SetDataInputText(
            name = "Nombre",
            edtTxt = binding.txtNameProfile,
            layout = binding.txtlayoutNameProfile,
            rdbM = RadioButton(binding.root.context),
            rdbF = RadioButton(binding.root.context),
            tvGender = TextView(binding.root.context),
            message = employee.name,
            listAdditionalDefault = this.listAdditionalDefault
        )

        customizeItem.SetDataInputText(
            name = "Apellido paterno",
            edtTxt = binding.txtLastNameProfile,
            layout = binding.txtlayoutLastNameProfile,
            rdbM = RadioButton(binding.root.context),
            rdbF = RadioButton(binding.root.context),
            tvGender = TextView(binding.root.context),
            message = employee.lastName,
            listAdditionalDefault = this.listAdditionalDefault
        )
        customizeItem.SetDataInputText(
            name = "Apellido materno",
            edtTxt = binding.txtLastMotherNameProfile,
            layout = binding.txtlayoutLastMotherNameProfile,
            rdbM = RadioButton(binding.root.context),
            rdbF = RadioButton(binding.root.context),
            tvGender = TextView(binding.root.context),
            message = employee.motherLastName,
            listAdditionalDefault = this.listAdditionalDefault
        )
        customizeItem.SetDataInputText(
            name = "Teléfono",
            edtTxt = binding.txtPhoneProfile,
            layout = binding.txtlayoutPhoneProfile,
            rdbM = RadioButton(binding.root.context),
            rdbF = RadioButton(binding.root.context),
            tvGender = TextView(binding.root.context),
            message = employee.phone,
            listAdditionalDefault = this.listAdditionalDefault
        )
        customizeItem.SetDataInputText(
            name = "Celular",
            edtTxt = binding.txtCellPhoneProfile,
            layout = binding.txtlayoutCellPhoneProfile,
            rdbM = RadioButton(binding.root.context),
            rdbF = RadioButton(binding.root.context),
            tvGender = TextView(binding.root.context),
            message = employee.phoneCel,
            listAdditionalDefault = this.listAdditionalDefault
        )
        customizeItem.SetDataInputText(
            name = "Correo electrónico",
            edtTxt = binding.txtEmailProfile,
            layout = binding.txtlayoutEmail,
            rdbM = RadioButton(binding.root.context),
            rdbF = RadioButton(binding.root.context),
            tvGender = TextView(binding.root.context),
            message = employee.email,
            listAdditionalDefault = this.listAdditionalDefault
        )

        // The birth date starts out empty here; the block below sets it again only when the
        // employee has a stored date.
        customizeItem.SetDataInputText(
            name = "Fecha de nacimiento",
            edtTxt = binding.txtDateProfile,
            layout = binding.txtlayoutDateProfile,
            rdbM = RadioButton(binding.root.context),
            rdbF = RadioButton(binding.root.context),
            tvGender = TextView(binding.root.context),
            message = "",
            listAdditionalDefault = this.listAdditionalDefault
        )

        customizeItem.SetDataInputText(
            name = "Genero",
            edtTxt = TextInputEditText(binding.root.context),
            layout = TextInputLayout(binding.root.context),
            rdbM = binding.rdbM,
            rdbF = binding.rdbF,
            tvGender = binding.tvGender,
            message = employee.gender,
            listAdditionalDefault = this.listAdditionalDefault
        )

        // For a stored date that parses to 1990-03-07, the text becomes "07/03/1990". The shared
        // calendar is set to year 1990, month index 2 (Calendar months start at 0) and day 7, so
        // the picker opens on that day and an unchanged save sends it back.
        if (employee.birthDate.length > 0) {
            val dob =
                util.dateTimeFormatWS.dateTimeStringToLocalDateTime(employee.birthDate).let {
                    val birthDay =
                        it?.dayOfMonth?.toString()?.padStart(2, '0')
                            .plus("/")
                            .plus(it?.monthValue.toString().padStart(2, '0'))
                            .plus("/")
                            .plus(it?.year.toString())

                    it?.let {
                        util.currentCalendarLocalDefault.set(it.year, (it.monthValue) - 1, it.dayOfMonth)
                    }
                    birthDay
                }

            customizeItem.SetDataInputText(
                name = "Fecha de nacimiento",
                edtTxt = binding.txtDateProfile,
                layout = binding.txtlayoutDateProfile,
                rdbM = RadioButton(binding.root.context),
                rdbF = RadioButton(binding.root.context),
                tvGender = TextView(binding.root.context),
                message = dob,
                listAdditionalDefault = this.listAdditionalDefault
            )
        }
    }

    /**
     * Builds an AlertDialog with only an OK button. OK hides the keyboard and dismisses the Dialog
     * stored in the field; the alert itself closes on its own after a positive-button click.
     */
    fun dialogMsn(msn: String = "", cont: Context) {
        dialog = Dialog(cont)
        val verificationDialog = AlertDialog.Builder(cont).setPositiveButton(
            R.string.acept,
            DialogInterface.OnClickListener { dialog, id ->
                closeKeyBoard()
                this@ProfilePersonalInformationBottomSheet.dialog.dismiss()
            })
        val alert = verificationDialog.create()
        alert.setMessage(msn)
        alert.show()
    }

    /**
     * Hides the soft keyboard using the sheet view's window token, so it must run while the view
     * exists; requireView throws otherwise.
     */
    fun closeKeyBoard() {
        val view = this.activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        view.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * Clearing the binding releases the destroyed views, and the null it leaves is what the
     * coroutine in updateEmployee checks before touching the UI.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
