/*
 * Shows the signed-in employee's or teacher's profile: basic and address information behind two
 * cards, and a list of additional-field categories. On start, the user kind and id are read from
 * preferences. The employee record and the teacher's additional field values are then fetched at
 * the same time on IO. Only after both finish are the card click handlers attached and the
 * category list shown. After loading the employee, the default field definitions are fetched and
 * used to show a warning icon on any card with an empty required field. Bottom sheets call back
 * through BottomSheetListener to reload the employee data or the categories.
 */
package com.norvivel.schoolmanagerteacher.ui.profile

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.profileCategory.ProfileCategoryAdapter
import com.norvivel.schoolmanagerteacher.databinding.ActivityUpdateProfileBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.NonScrollableLinearLayoutManager
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ProfileAddressInformationBottomSheet
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ProfilePersonalInformationBottomSheet
import com.norvivel.schoolmanagerteacher.infraestructure.utils.changeStatusBarColor
import com.norvivel.schoolmanagerteacher.models.adapters.academic.AdditionalField
import com.norvivel.schoolmanagerteacher.models.adapters.academic.AdditionalFieldValueModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAdditionalFieldRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAdditionalFieldsValueRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AdditionalFieldInfo
import com.norvivel.schoolmanagerteacher.services.response.academic.AdditionalFieldValueResponse
import com.norvivel.schoolmanagerteacher.services.response.employee.EmployeeResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateProfileActivity : AppCompatActivity(), BottomSheetListener {
    lateinit var binding: ActivityUpdateProfileBinding
    /**
     * Set only by getTypeUser; getAdditionalFields fetches category values only when it is true.
     */
    private var teacher = false
    /**
     * Stays empty when neither preference flag is set, and the employee request then carries an
     * empty id.
     */
    private var uuidUser: String = ""
    /**
     * Starts as an empty object; listeners reads idEmployee from it to decide whether the cards
     * become clickable.
     */
    private var employeeResponse: EmployeeResponse = EmployeeResponse()
    /**
     * Built by handleData, one entry per field category, and handed to the adapter once loading
     * ends.
     */
    private var listAdditionalCategories: List<AdditionalFieldValueModel> = emptyList()
    private lateinit var adapter: ProfileCategoryAdapter
    val util = Utilities(this)
    private val servicesWS = ServicesWS(this)
    /**
     * Default field definitions for teachers; validateRequiredField looks up required flags here
     * by display name.
     */
    private var listAdittionalDefault: MutableList<AdditionalFieldInfo> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Light mode and the status bar colour are set before super.onCreate, so the first frame
        // already uses them.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        changeStatusBarColor(R.color.white)
        super.onCreate(savedInstanceState)
        binding=ActivityUpdateProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)
        initUI()
    }

    private fun initUI() {
        // Order matters: getTypeUser must set uuidUser and teacher before the requests are built,
        // and loadAdapter must create adapter before the coroutine calls submitList on it.
        getTypeUser()
        setData()
        loadAdapter()
        lifecycleScope.launch {
            // Both loads start together in lifecycleScope and each switches to IO on its own, so
            // neither waits on the other.
            val defferedPersonalInformation = async { loadPersonalInformation() }
            val defferedfDto = async { getAdditionalFields() }
            defferedPersonalInformation.await()
            defferedfDto.await()

            // Handlers are attached only after both loads finish, so the idEmployee check in
            // listeners sees the fetched record.
            listeners()
            adapter.submitList(listAdditionalCategories)
        }
    }

    private fun setData() {
        val primaryDarkColor = ContextCompat.getColor(this, R.color.primaryDarkColor)
        // Obtén el Drawable
        var icon = ContextCompat.getDrawable(this, R.drawable.ic_personal_information)
        var icon2 = ContextCompat.getDrawable(this, R.drawable.ic_home_pin)

        // Asegúrate de que el Drawable no sea nulo
        icon?.setColorFilter(PorterDuffColorFilter(primaryDarkColor, PorterDuff.Mode.SRC_IN))
        icon2?.setColorFilter(PorterDuffColorFilter(primaryDarkColor, PorterDuff.Mode.SRC_IN))
        // The warning icons start hidden; validateRequired shows them later if a required value is
        // empty.
        binding.basicInformationLayout.text.setText(R.string.basicInformation)
        binding.basicInformationLayout.icon.visibility = android.view.View.GONE
        binding.addressLayout.text.setText(R.string.address)
        binding.addressLayout.icon.visibility = android.view.View.GONE
    }

    private fun listeners() {
        binding.tbrProfile.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // With no employee loaded, the two cards get no click handler and only back navigation
        // works.
        if (employeeResponse.idEmployee.length > 0){
            binding.basicInformationLayout.materialCard.setOnClickListener {
                // The lambda reads employeeResponse and listAdittionalDefault when the card is
                // clicked, so a later rechargeData reload reaches the next sheet without attaching
                // the handlers again.
                val modalBottomSheet = ProfilePersonalInformationBottomSheet(employeeResponse, listAdittionalDefault)
                // The activity is the sheet's listener, so saving in the sheet calls rechargeData
                // or rechargeAdditional here.
                modalBottomSheet.setListener(this)
                modalBottomSheet.show(supportFragmentManager, "ModalBottomSheet")
            }
            binding.addressLayout.materialCard.setOnClickListener {
                val modalBottomSheet = ProfileAddressInformationBottomSheet(employeeResponse,
                    listAdittionalDefault
                )
                modalBottomSheet.setListener(this)
                modalBottomSheet.show(supportFragmentManager, "ModalBottomSheet")
            }
        }
    }

    private fun getTypeUser() {
        // preferences is asserted non-null. If both flags are true, the teacher check runs second,
        // so the teacher id overwrites the employee id.
        if (util.preferences!!.getBooleanPreference("SMISEMPLOYEE")){
            uuidUser = util.preferences?.getPreference("SMUSERID").toString()
        }
        if (util.preferences!!.getBooleanPreference("SMISTEACHER")){
            teacher = true
            uuidUser = util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()
        }
    }

    suspend fun loadPersonalInformation() {
        getEmployeeResponse()
    }

    private suspend fun getEmployeeResponse() {
        // Asks the server to include the Address relation, which validateRequired reads through
        // employeeResponse.address.
        val include = mutableListOf("Address")
        var paginationRequest = PaginationRequest(
            includesRelations = include
        )

        val employeeRequest = FindEmployeeRequest(
            uuidUser,
            paginationRequest
        )

        withContext(Dispatchers.IO){
            val response = servicesWS.employeeService().find(employeeRequest)
            // The body is parsed before the status is checked. Only code "999" counts as success,
            // and any other code is shown as a toast.
            val baseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)
            if (response.status == HttpStatusCode.OK){
                if (baseResponse.code != "999"){
                    withContext(Dispatchers.Main){
                        Toast.makeText(this@UpdateProfileActivity, baseResponse.code, Toast.LENGTH_SHORT).show()
                    }
                }else{
                    val listEmployees = baseResponse.records
                    // The untyped records are serialized back to JSON and parsed again to get
                    // typed EmployeeResponse objects.
                    val jsonListGuardians = util.gson.toJson(listEmployees)
                    val employeeResponses: Array<EmployeeResponse> = util.gson.fromJson(jsonListGuardians, Array<EmployeeResponse>::class.java)

                    // Each record is assigned in turn, so the last one wins. An empty array leaves
                    // the previous employeeResponse in place.
                    employeeResponses.forEach {
                        employeeResponse = it
                    }
                    // The default fields are fetched only after employeeResponse is set, because
                    // their handler runs validateRequired against it.
                    getAdditionalFieldsDefault()
                }
            }else{
                withContext(Dispatchers.Main){
                    Toast.makeText(this@UpdateProfileActivity, response.status?.description, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun loadAdapter(){
        adapter = ProfileCategoryAdapter(this)
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = NonScrollableLinearLayoutManager(this)
    }

    suspend fun getAdditionalFields() {
        // For non-teachers this does nothing, and listAdditionalCategories stays as it was.
        if (teacher){
            var edpMd = FindAdditionalFieldsValueRequest(
                typeRelation = "TEACHER",
                relationId = util.preferences?.getPreference("SMUSERID").toString(),
                pagination = PaginationRequest(
                    includesRelations = mutableListOf("AdditionalField.AdditionalFieldCategory"),
                    perPager = "1000"
                )
            )
            withContext(Dispatchers.IO){
                val response = servicesWS.academicService().findAdditionalFieldValues(edpMd)
                val baseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)
                // A non-OK status is ignored quietly here, with no toast, unlike the employee
                // request.
                if (response.status == HttpStatusCode.OK){
                    handleData(baseResponse)
                }
            }
        }

    }

    /**
     * Groups the returned field values by category, keeping categories in the order they first
     * appear. For example, values in categories A, B, A give two entries: A holding the first and
     * third values and B holding the second. Any code other than "999" leaves the current list
     * unchanged.
     */
    private fun handleData(data: BaseResponse) {
        if (data.code == "999"){
            val listAdditionalFieldsValues = data.records
            val jsonListAdditionalFieldsValues = util.gson.toJson(listAdditionalFieldsValues)
            val additionalFieldValuesResponse: Array<AdditionalFieldValueResponse> = util.gson.fromJson(jsonListAdditionalFieldsValues, Array<AdditionalFieldValueResponse>::class.java)
            var listComplete = listOf<AdditionalFieldValueModel>()

            for (field in additionalFieldValuesResponse){
                val idAdditionalFieldCategoryObto = field.additionalField.additionalFieldCategoryId
                // A category already built is skipped, because the filter below gathered all of
                // its values the first time it was seen.
                if (listComplete.any { it.idAdditionalFieldCategory == idAdditionalFieldCategoryObto }) {
                    continue
                } else {
                    val listAdditionalFieldResponse = additionalFieldValuesResponse.filter { it.additionalField.additionalFieldCategoryId == idAdditionalFieldCategoryObto }
                    var listAdditionalField = listOf<AdditionalField>()
                    for (fieldResponse in listAdditionalFieldResponse){
                        val additionalField = fieldResponse.additionalField
                        // Merges the field definition with its value record, so the adapter gets
                        // both the flags and the stored value in one object.
                        val additionalFieldValueModel = AdditionalField(
                            idAdditionalField = additionalField.idAdditionalField,
                            name = additionalField.name,
                            additionalFieldCategoryId = additionalField.additionalFieldCategoryId,
                            value = fieldResponse.value,
                            isEditable = additionalField.isEditable,
                            isRequired = additionalField.isRequired,
                            isDefault = additionalField.isDefault,
                            hidden = additionalField.hidden,
                            idAdditionalFieldValue = fieldResponse.idAdditionalFieldValue,
                            additionalFieldId = fieldResponse.additionalFieldId,
                        )
                        listAdditionalField += mutableListOf(additionalFieldValueModel)
                    }
                    val additionalFieldValueModelCategory = AdditionalFieldValueModel(
                        idAdditionalFieldCategory = idAdditionalFieldCategoryObto,
                        uuid = util.preferences?.getPreference("SMUSERID").toString(),
                        description = field.additionalField.additionalFieldCategory.description,
                        additionalFields = listAdditionalField
                    )
                    listComplete += mutableListOf(additionalFieldValueModelCategory)
                }
            }
            listAdditionalCategories = listComplete
        }
    }
    /**
     * Reloading the employee also fetches the defaults again, so the warning icons reflect the
     * saved data.
     */
    override fun rechargeData() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                getEmployeeResponse()
            }
        }
    }
    /**
     * withContext returns to lifecycleScope's main dispatcher, so submitList runs on the UI thread
     * after the fetch.
     */
    override fun rechargeAdditional() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                getAdditionalFields()
            }
            adapter.submitList(listAdditionalCategories)
        }
    }

    private suspend fun getAdditionalFieldsDefault() {
        // Requests only default fields that apply to teachers, up to 1000 per page.
        val appliesTo = mutableListOf("TEACHER")
        val pagination = PaginationRequest(
            includesRelations = mutableListOf(
                "ListAdditionalFieldAppliesTo",
                "ListAdditionalFieldAcademicDegree",
                "ListAdditionalFieldAcademicDegree.AcademicDegree",
                "AdditionalFieldCategory",
            ),
            perPager = "1000"
        )
        val requestAdditionalField = FindAdditionalFieldRequest(
            isDefault = true,
            listAdditionalFieldAppliesTo = appliesTo,
            pagination = pagination
        )

        withContext(Dispatchers.IO){
            val response = servicesWS.academicService().findAdditionalField(requestAdditionalField)
            val baseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)
            if (response.status == HttpStatusCode.OK){
                handleDataDefault(baseResponse)
            }
        }
    }

    private suspend fun handleDataDefault(data: BaseResponse) {
        if (data.code == "999"){
            val listAdittionalJson = util.gson.toJson(data.records)
            val listAdittionalDefaultCasted: Array<AdditionalFieldInfo> = util.gson.fromJson(listAdittionalJson, Array<AdditionalFieldInfo>::class.java)
            // The list is replaced, not appended to, so repeated reloads do not pile up duplicate
            // definitions.
            listAdittionalDefault = listAdittionalDefaultCasted.toMutableList()
            validateRequired()
        }
    }

    private suspend fun validateRequired(){
        // Both icons are hidden first, so an icon shown by an earlier validation clears once its
        // fields are filled.
        hideShowIconBasicInformatino(false)
        hideShowIconAddress(false)
        // The && chain stops at the first field that fails, and any failure makes the card's icon
        // visible.
        val isRequiredBasicInformation = validateRequiredField("Nombre", employeeResponse.name)
                && validateRequiredField("Apellido paterno", employeeResponse.lastName)
                && validateRequiredField("Apellido materno", employeeResponse.motherLastName)
                && validateRequiredField("Fecha de nacimiento", employeeResponse.birthDate)
                && validateRequiredField("Teléfono", employeeResponse.phone)
                && validateRequiredField("Celular", employeeResponse.phoneCel)
                && validateRequiredField("Correo electrónico", employeeResponse.email)
                && validateRequiredField("Genero", employeeResponse.gender)
        if (!isRequiredBasicInformation) {
            hideShowIconBasicInformatino(true)
        }
        // With no address, every field is checked against "". So if any address field is marked
        // required, the address icon shows.
        val isRequiredAddress = if (employeeResponse.address == null){
            validateRequiredField("Ciudad", "")
                    && validateRequiredField("Estado", "")
                    && validateRequiredField("País", "")
                    && validateRequiredField("Código postal", "")
                    && validateRequiredField("Calle", "")
                    && validateRequiredField("Cruzamientos", "")
                    && validateRequiredField("Número exterior", "")
                    && validateRequiredField("Número interior", "")
        } else {
            validateRequiredField("Ciudad", employeeResponse.address!!.city)
                    && validateRequiredField("Estado", employeeResponse.address!!.state)
                    && validateRequiredField("País", employeeResponse.address!!.country)
                    && validateRequiredField("Código postal", employeeResponse.address!!.postalCode)
                    && validateRequiredField("Calle", employeeResponse.address!!.street)
                    && validateRequiredField("Cruzamientos", employeeResponse.address!!.streetCrosses)
                    && validateRequiredField("Número exterior", employeeResponse.address!!.outNumber)
                    && validateRequiredField("Número interior", employeeResponse.address!!.intNumber)
        }
        if (!isRequiredAddress) {
            hideShowIconAddress(true)
        }
    }

    /**
     * Switches to Main because validation runs from the IO context of the requests.
     */
    private suspend fun hideShowIconBasicInformatino(visible: Boolean) {
        withContext(Dispatchers.Main) {
            binding.basicInformationLayout.icon.visibility =
                if (visible) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    private suspend fun hideShowIconAddress(visible: Boolean) {
        withContext(Dispatchers.Main) {
            binding.addressLayout.icon.visibility =
                if (visible) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    /**
     * The field definition is matched by its display name, and the last match is used. A name with
     * no definition passes. Otherwise the check reduces to "not required, or value not empty". For
     * example, if "Teléfono" has isRequired true and phone is "", the result is false.
     */
    private suspend fun validateRequiredField(nameField: String, value: String): Boolean {
        val additionalField = listAdittionalDefault.findLast { it.name == nameField }
        return if (additionalField != null) {
            (
                    (!additionalField.isRequiredDefault  && !additionalField.isRequired))
                    || ((additionalField.isRequiredDefault  || additionalField.isRequired) && value.length > 0)
        } else {
            true
        }
    }
}
