/*
 * Builds the teacher home screen: shortcut cards that open other activities, a
 * profile-completeness card, a pending-notification counter and a card listing today's schedule.
 * On view creation it wires the cards and starts background requests for the employee record and
 * the required documents, plus the additional field values for teachers. Each result sets one of
 * the triggered flags, and manageProfileNotification derives the profile card's visibility and
 * several stored preferences from those flags. Each resume repeats the employee lookups and
 * fetches today's work schedule, which findWorkSchedule turns into row models, setData groups by
 * weekday and loadAdapter binds. Requests run on Dispatchers.IO inside lifecycleScope, and their
 * results are handled back in the launched coroutine.
 */
package com.norvivel.schoolmanagerteacher.ui.home

import android.content.Intent
import android.content.res.Configuration
import android.icu.util.Calendar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerdocente.components.recycleradapter.assistance.ListItemDiaryToDayAdapter
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.HomeFragmentLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.toTitleCase
import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterDiaryWeekModel
import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterWorkScheduleModel
import com.norvivel.schoolmanagerteacher.models.fireBase.NotificationListModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAdditionalFieldRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAdditionalFieldsValueRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindEmployeeDocumentRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.request.schedule.FindWorkScheduleRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AdditionalFieldInfo
import com.norvivel.schoolmanagerteacher.services.response.academic.AdditionalFieldValueResponse
import com.norvivel.schoolmanagerteacher.services.response.diary.EmployeeWorkScheduleResponse
import com.norvivel.schoolmanagerteacher.services.response.employee.EmployeeResponse
import com.norvivel.schoolmanagerteacher.services.response.humanResource.EmployeeDocumentResponse
import com.norvivel.schoolmanagerteacher.ui.aboutUs.YoutubePlayListActivity
import com.norvivel.schoolmanagerteacher.ui.academic.AcademicTeacherTeachesActivity
import com.norvivel.schoolmanagerteacher.ui.delivery.DeliveryActivity
import com.norvivel.schoolmanagerteacher.ui.diary.DiaryActivity
import com.norvivel.schoolmanagerteacher.ui.profile.ProfileActivity
import com.norvivel.schoolmanagerteacher.ui.schedule.ScheduleActivity
import io.ktor.http.HttpStatusCode
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The triggered flags are state shared by several coroutines that finish in any order. Each
 * request updates its own flag, and the profile card is recomputed from all of them together. Of
 * the listener callbacks, only onItemClickRedirect has a body.
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "PrivatePropertyName")
class HomeFragment : Fragment(), View.OnClickListener, ListItemDiaryToDayAdapter.OnItemCLickListener {
    /**
     * Non-null only between onCreateView and onDestroyView. binding's !! throws outside that
     * window, so any code using binding must run while the view exists.
     */
    private var _binding: HomeFragmentLayoutBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onCreateView before initUI. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var servicesWS: ServicesWS
    internal lateinit var util: Utilities
    private var adapter: ListItemDiaryToDayAdapter?=null
    /**
     * Each flag marks one kind of gap in the profile. findEmployeeDocument sets triggeredDocument,
     * handleData sets triggeredAdditional and validateRequired sets triggeredEmployee.
     * manageProfileNotification reads all four.
     */
    private var triggeredDocument: Boolean = false
    private var triggeredAdditional: Boolean = false
    private var triggeredEmployee: Boolean = false
    private var triggeredPhoto: Boolean = false
    /**
     * Holds the last record returned by findEmployee. Until a response arrives it is an empty
     * instance, which validateRequired would see.
     */
    private var employeeResponse: EmployeeResponse = EmployeeResponse()
    private var uuidEmployee:String=""
    /**
     * Additional field definitions loaded by getAdditionalFieldsDefault. validateRequiredField
     * searches it by name, so while it is empty every field passes.
     */
    private var listAdittionalDefault= listOf<AdditionalFieldInfo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = HomeFragmentLayoutBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // util and servicesWS must exist before initUI, since every step after this reads
        // preferences or sends requests through them.
        util = Utilities(root.context)
        servicesWS = ServicesWS(binding.root.context)
        initUI()
        return root
    }

    /**
     * onInitConfigDataRol only launches requests, so the manageProfileNotification call that
     * follows sees the flags before any result arrives. On a fresh fragment all flags are false,
     * so the profile card starts hidden. Later callbacks call manageProfileNotification again to
     * revise it.
     */
    private fun initUI(){
        NightModeColor()
        onInit()
        onInitConfigDataRol()
        manageProfileNotification()
        loadAcademicData()
    }

    /**
     * setDataInit fills in the icons and texts, and componentAcademicEvent then attaches the click
     * handlers for the schedule and academic cards.
     */
    private fun loadAcademicData(){
        setDataInit()
        componentAcademicEvent()
    }

    private fun setDataInit(){
        binding.itemConfigurationSchedule.apply {
            imgIcon.setImageResource(R.drawable.ic_time_24)
            lblTitle.setText(R.string.schedule)
            lblSubtitle.setText(R.string.checkSchedulesDetailsSubject)
        }

        // The door card is made visible and clickable only when HASPERMISSIONDOOR is stored as
        // true. Otherwise its visibility is left as the layout sets it.
        if(util.preferences?.getBooleanPreference("HASPERMISSIONDOOR")==true){
            binding.itemConfigurationDoor.root.visibility = View.VISIBLE
            binding.itemConfigurationDoor.apply {
                imgIcon.setImageResource(R.drawable.ic_personal_information)
                lblTitle.setText(R.string.studentDelivery)
                lblSubtitle.setText(R.string.delivery)
                cvListItemView.setOnClickListener {
                    startActivity(Intent(context, DeliveryActivity::class.java))
                }
            }
        }

        binding.itemConfigurationAcademic.apply {
            imgIcon.setImageResource(R.drawable.ic_school_24)
            lblTitle.setText(R.string.academic)
            lblSubtitle.setText(R.string.academicConfigure)
        }
        binding.itemCalendar.apply {
            // The header shows today's date in the fullDaywithMonth pattern, converted to title
            // case.
            txtTitle.text = util.dateTimeUtil
                .fullDaywithMonth
                .format(util.currentCalendarLocalDefault.timeInMillis).toTitleCase()
            // Tapping the today card opens DiaryActivity, the same target as onItemClickRedirect.
            crdToDay.setOnClickListener {
                val intent = Intent(context, DiaryActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun componentAcademicEvent(){
        // The cards are found by id inside each item's grpItem rather than through generated
        // binding fields. Both lookups return the view with id cvListItemView.
        val schedule = binding.itemConfigurationSchedule.grpItem.findViewById<CardView>(R.id.cvListItemView)
        val subject = binding.itemConfigurationAcademic.grpItem.findViewById<CardView>(R.id.cvListItemView)
        schedule.setOnClickListener{
            val intent = Intent(context, ScheduleActivity::class.java)
            startActivity(intent)
        }

        subject.setOnClickListener{
            val intent = Intent(context, AcademicTeacherTeachesActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here releases the view
        // hierarchy.
        _binding = null
    }

    /**
     * onResume also runs after the first onCreateView, so on first display the employee and
     * document requests that initUI started are sent again. loadValidation refetches today's
     * schedule on every return to this screen.
     */
    override fun onResume() {
        super.onResume()
        onInitConfigDataRol()
        loadValidation()
    }

    private fun onInit(){
        binding.itemConfigurationAvatar.apply {
            lblTitle.text = resources.getString(R.string.profile)
            lblSubtitle.text = resources.getString(R.string.completeData)
            cvListItemView.setOnClickListener {
                startActivity(Intent(context, ProfileActivity::class.java))
            }
        }

        // The chip shows the count of unused notifications for the current user. A count of 0
        // turns the chip green with bgSuccess. Any other count keeps the layout's chip colour.
        binding.itemNotification.apply {
            imgIcon.setImageResource(R.drawable.ic_notifications_24)
            lblTitle.text = resources.getString(R.string.notices);
            lblSubtitle.text = resources.getString(R.string.notifications);
            // notificationPending is evaluated twice here, and each call parses the stored JSON
            // again.
            cpNotification.text = notificationPending().toString();
            if(notificationPending()==0){
                cpNotification.setChipBackgroundColorResource(R.color.bgSuccess)
            }
        }

        binding.itemPlayVideo.apply {
            lblTitle.text = resources.getString(R.string.canIdo)
            // lteItem plays the raw play_video animation. Only the subtitle is a fixed literal
            // rather than a string resource.
            lteItem.setAnimation(R.raw.play_video)
            lblSubtitle.text = "Shorts"
            cvListItemView.setOnClickListener {
                startActivity(Intent(context, YoutubePlayListActivity::class.java))
            }
        }
    }

    /**
     * Picks whose records to load. When SMISEMPLOYEE is set, the id is SMUSERID; otherwise it is
     * an empty string. When SMISTEACHER is set, SMTEACHEREMPLOYEEUSERID overrides it and the
     * additional field values are also requested. With both flags false, the employee and document
     * requests go out with an empty id.
     */
    private fun onInitConfigDataRol(){
        var uuid = if(util.preferences!!.getBooleanPreference("SMISEMPLOYEE"))
            util.preferences?.getPreference("SMUSERID").toString()
        else ""

        if(util.preferences!!.getBooleanPreference("SMISTEACHER")){
            uuid = util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()
            getAdditionalFields(uuid)
        }
        findEmployee(uuid)
        findEmployeeDocument(FindEmployeeDocumentRequest(uuid))
    }

    /**
     * The avatar card's click target is chosen in priority order: photo, then employee or
     * additional fields, then documents. Only the photo case adds the extra "profile" = true. The
     * three branches replace the listener set in onInit; when no flag is set, that listener stays.
     */
    private fun manageProfileNotification(){
        if(triggeredPhoto)
            binding.itemConfigurationAvatar.cvListItemView.setOnClickListener(){
                val intent = Intent(context, ProfileActivity::class.java)
                intent.putExtra("profile", true)
                startActivity(intent)
            }
        else if(triggeredEmployee || triggeredAdditional)
            binding.itemConfigurationAvatar.cvListItemView.setOnClickListener(){
                startActivity(Intent(context, ProfileActivity::class.java))
            }
        else if(triggeredDocument)
            binding.itemConfigurationAvatar.cvListItemView.setOnClickListener(){
                startActivity(Intent(context, ProfileActivity::class.java))
            }

        // Worked case: with only triggeredDocument true, this first block stores
        // SMISPROFILEINCOMPLETE false and hides the card. The block below then shows the card
        // again. So documents alone make the card visible while SMISPROFILEINCOMPLETE stays false.
        if((!triggeredEmployee && !triggeredPhoto) && !triggeredAdditional) {
            util.preferences?.addBooleanPreference("SMISPROFILEINCOMPLETE",false)
            binding.itemConfigurationAvatar.grpItem.visibility = View.GONE
            util.preferences?.addBooleanPreference("SMVIEWPAYMENTHISTORYTICKET", true)
        }else{
            util.preferences?.addBooleanPreference("SMISPROFILEINCOMPLETE",true)
            binding.itemConfigurationAvatar.grpItem.visibility = View.VISIBLE
            // The one-argument call relies on addBooleanPreference's default value, which is set
            // in the preferences class.
            util.preferences?.addBooleanPreference("SMVIEWPAYMENTHISTORYTICKET")
        }
        if(triggeredDocument){
            binding.itemConfigurationAvatar.grpItem.visibility = View.VISIBLE
            util.preferences?.addBooleanPreference("SMVIEWPAYMENTHISTORYTICKET")
        }
    }

    /**
     * SMNOTIFICATION holds a JSON array with one entry per user. The method returns the number of
     * unused notifications in the entry whose idUser equals SMUSERID. With no matching entry it
     * returns 0. A null or malformed JSON, or a matching entry whose list is null, throws inside
     * the try and also yields 0.
     */
    private fun notificationPending(): Int {
        return try {
            val uuid = util.preferences?.getPreference("SMUSERID")
            val json = util.preferences?.getPreference("SMNOTIFICATION")
            val notificationList = util.gson.fromJson(
                json, Array<NotificationListModel>::class.java
            )
            for(n in notificationList){
                if(n.idUser == uuid){
                    return n.notification!!
                        .filter{ notification -> (!notification.isUsed) }.size
                }
            }
            0
        } catch (e: Exception) { 0}
    }

    private fun NightModeColor(){
        when(context?.resources?.configuration?.uiMode?.and(
                Configuration.UI_MODE_NIGHT_MASK)){
            Configuration.UI_MODE_NIGHT_NO->{
            }
            Configuration.UI_MODE_NIGHT_YES->{
            }
        }
    }

    private fun findEmployee(uuid: String){
        // The Address relation is requested because validateRequired checks the address fields of
        // this record.
        val pagination = PaginationRequest(includesRelations = mutableListOf("Address"))
        val data = FindEmployeeRequest(uuid,pagination)
        lifecycleScope.launch {
            try {
                val call = withContext(Dispatchers.IO) {
                    findEmployeeResponse(data)
                }
                val d = util.gson.fromJson(
                    call.result,
                    BaseResponse::class.java
                )
                // Success requires both HTTP 200 and code "999". Any other response is dropped
                // without a message here; only exceptions are reported.
                if (call.status == HttpStatusCode.OK) {
                    if (d.code.equals("999")) {
                        // Records are serialised back to JSON and parsed again as a typed array.
                        // When several records arrive, the loop leaves the last one in
                        // employeeResponse.
                        val json = util.gson.toJson(d.records)
                        val records = util.gson.fromJson(
                            json,
                            Array<EmployeeResponse>::class.java
                        )
                        for (r in records)
                            employeeResponse = r

                        // getAdditionalFieldsDefault suspends until validateRequired has updated
                        // triggeredEmployee. manageProfileNotification therefore runs with the
                        // fresh flag.
                        getAdditionalFieldsDefault()
                        manageProfileNotification()
                    }
                }
            }
            catch (e:Exception){
                util.resolverMessage?.messageStatusCodeSM(message=e.message.toString())
            }
        }
    }

    private fun findEmployeeDocument(data : FindEmployeeDocumentRequest){
        // Replaces any pagination the caller set, requesting the EmploymentDocument relation.
        data.pagination = PaginationRequest(includesRelations = mutableListOf("EmploymentDocument"))
        lifecycleScope.launch {
            try {
                val call = withContext(Dispatchers.IO) {
                    findEmployeeDocumentResponse(data)
                }

                val d = util.gson.fromJson(
                    call.result,
                    BaseResponse::class.java
                )
                if (call.status == HttpStatusCode.OK) {
                    if (d.code.equals("999")) {
                        val json = util.gson.toJson(d.records)
                        val records = util.gson.fromJson(
                            json,
                            Array<EmployeeDocumentResponse>::class.java
                        )
                        // A required document counts as incomplete when its urlFile is null or
                        // empty, or its status is DECLINED or UPDATE_REQUIRED. At the first such
                        // document, the method stores SMISDOCUMENTINCOMPLETE true, sets
                        // triggeredDocument and leaves the coroutine. Only when every required
                        // document passes is false stored. Optional documents are never checked.
                        for(r in records)
                            if(r.required){
                                if(r.urlFile == "" || r.urlFile == null || r.status == "DECLINED" || r.status == "UPDATE_REQUIRED"){
                                    util.preferences?.addBooleanPreference("SMISDOCUMENTINCOMPLETE",true)
                                    // manageProfileNotification is not called here. The new flag
                                    // shows on the card the next time findEmployee or handleData
                                    // runs it.
                                    triggeredDocument = true
                                    return@launch
                                }
                            }
                        util.preferences?.addBooleanPreference("SMISDOCUMENTINCOMPLETE",false)

                    } else {
                        util.resolverMessage?.messageStatusCodeSM(d.code,d.message)
                    }
                } else {
                    // A non-OK reply is only reported when its body has no code. With a code
                    // present, nothing is shown.
                    if(d.code.isNullOrEmpty())
                        util.resolverMessage?.messageStatusCode(call.status)
                }
            }catch (e : Exception){
                util.resolverMessage?.messageStatusCodeSM(message = e.message.toString())
            }
        }
    }

    /**
     * Loads up to 1000 field definitions that apply to TEACHER, together with their categories and
     * academic degrees. The whole block runs on Dispatchers.IO, so handleDataDefault and
     * validateRequired run off the main thread and touch only fields, not views. A non-OK status
     * leaves the previous definitions and flag unchanged. Exceptions propagate to the caller's
     * catch in findEmployee.
     */
    private suspend fun getAdditionalFieldsDefault(){
        val nationality = mutableListOf("TEACHER")
        val pagination = PaginationRequest(perPager = "1000", includesRelations = mutableListOf("ListAdditionalFieldAppliesTo","ListAdditionalFieldAcademicDegree","ListAdditionalFieldAcademicDegree.AcademicDegree","AdditionalFieldCategory"))
        val data = FindAdditionalFieldRequest(listAdditionalFieldAppliesTo = nationality, pagination = pagination)
        withContext(Dispatchers.IO){
            val call = servicesWS.academicService()
            val call1 = call.findAdditionalField(data)
            val d = util.gson.fromJson(
                call1.result,
                BaseResponse::class.java
            )
            if (call1.status == HttpStatusCode.OK) {
                handleDataDefault(d)
            }
        }
    }
    /**
     * The flag is cleared first, then the fields are checked in a fixed order, and the first
     * required field that is missing sets it and stops. Example: if the definition named "Calle"
     * is required and the address street is "", triggeredEmployee becomes true and the later
     * checks are skipped. A null address makes every address value "", so every required address
     * field fails.
     */
    private suspend fun validateRequired(){
        triggeredEmployee = false
        val nameCD = employeeResponse.name
        val paternalSurnameCD = employeeResponse.lastName
        val maternalSurnameCD = employeeResponse.motherLastName
        val birthDateCD = employeeResponse.birthDate
        val phoneCD = employeeResponse.phone
        val cellphone = employeeResponse.phoneCel
        val email = employeeResponse.email
        val gender = employeeResponse.gender
        val cityCd = employeeResponse.address?.city ?: ""
        val stateCD = employeeResponse.address?.state ?: ""
        val countryCD = employeeResponse.address?.country ?: ""
        val postalCodeCD = employeeResponse.address?.postalCode ?: ""
        val streetCD = employeeResponse.address?.street ?: ""
        val streetCrossesCD = employeeResponse.address?.streetCrosses ?: ""
        val outNumberCD = employeeResponse.address?.outNumber ?: ""
        val intNumberCD = employeeResponse.address?.intNumber ?: ""
        // The labels must match the definition names in listAdittionalDefault exactly. A label
        // with no matching definition always passes.
        if(!validateRequiredField("Nombre", nameCD)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("Apellido paterno", paternalSurnameCD)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("Apellido materno", maternalSurnameCD)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("Fecha de nacimiento", birthDateCD)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("Tel\u00e9fono", phoneCD)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("Celular", cellphone)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("Correo electr\u00f3nico", email)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("Genero", gender)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("Ciudad", cityCd)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("Estado", stateCD)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("Pa\u00eds", countryCD)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("C\u00f3digo postal", postalCodeCD)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("Calle", streetCD)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("Cruzamientos", streetCrossesCD)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("N\u00famero exterior", outNumberCD)){
            triggeredEmployee = true
            return
        }
        if(!validateRequiredField("N\u00famero interior", intNumberCD)){
            triggeredEmployee = true
            return
        }
    }


    /**
     * Only code "999" replaces the definitions and re-runs validateRequired. Any other code keeps
     * the old list and leaves triggeredEmployee as it was.
     */
    private suspend fun handleDataDefault(data: BaseResponse) {
        if (data.code.equals("999")) {
            val json = util.gson.toJson(data.records)
            val list = util.gson.fromJson(
                json,
                Array<AdditionalFieldInfo>::class.java
            ).toMutableList()
            listAdittionalDefault = list
            validateRequired()
        }
    }

    /**
     * Returns false only when the definition is required, through either isRequiredDefault or
     * isRequired, and the value is null or "". If several definitions share the name, lastOrNull
     * uses the last one. Example: a definition with isRequired true and the value "" gives false.
     * A value of " " counts as filled.
     */
    private suspend fun validateRequiredField(nameField : String ,valueRequired : String?): Boolean{
        val fieldWithUUID = listAdittionalDefault.lastOrNull { it.name == nameField }
        return if(fieldWithUUID != null){
            !((fieldWithUUID.isRequiredDefault || fieldWithUUID.isRequired) && valueRequired.isNullOrEmpty())
        }else{
            true
        }
    }

    private fun getAdditionalFields(uuid : String) {
        // The request is keyed by SMUSERID read from preferences, for the TEACHER role, with up to
        // 1000 values per page.
        val uuidEmployee = util.preferences?.getPreference("SMUSERID").toString()
        val data= FindAdditionalFieldsValueRequest("TEACHER", uuidEmployee,
            PaginationRequest(perPager = "1000", includesRelations = mutableListOf("AdditionalField.AdditionalFieldCategory")))
        // This coroutine has no try/catch of its own.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                loadAdditionalFields(data)
            }
        }
    }

     /**
      * A field value counts as missing only when it equals "" exactly and its field is required,
      * not hidden and editable. A null value does not count. Example: a required, visible field
      * with value "" that is not editable is ignored. Any missing value sets triggeredAdditional.
      * A code other than "999" leaves the flag and the card untouched.
      */
     fun handleData(data: BaseResponse) {
        if (data.code.equals("999")) {
           val json = util.gson.toJson(data.records)
            val records = util.gson.fromJson(
                json,
                Array<AdditionalFieldValueResponse>::class.java
            )
            var status = true
            records.forEach{ r ->
                if(r.value == ""){
                    if(r.additionalField.isRequired && !r.additionalField.hidden) {
                        if(r.additionalField.isEditable){
                            status = false
                        }
                    }
                }
            }
            triggeredAdditional = !status
            manageProfileNotification()
        }
    }

    private fun loadValidation(){
        // Same id resolution as onInitConfigDataRol, so a teacher's schedule is looked up under
        // SMTEACHEREMPLOYEEUSERID.
        var uuid = if(util.preferences!!.getBooleanPreference("SMISEMPLOYEE"))
            util.preferences?.getPreference("SMUSERID").toString()
        else ""

        if(util.preferences!!.getBooleanPreference("SMISTEACHER"))
            uuid = util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()

        val date = Calendar.getInstance().getTime()
        // The date is sent as zero-padded year-month-day in the device time zone, so the server is
        // asked for today's schedule.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val strDate = dateFormat.format(date)

        findWorkSchedule(FindWorkScheduleRequest(uuid, strDate))
    }

    private fun findWorkSchedule(data : FindWorkScheduleRequest){
        // Requests the non-working days, the schedule lines and locations, and for each line its
        // teaching record with subject, program, academic setting and group.
        val nationality = mutableListOf("ListNonworkingDays","ListEmployeeWorkScheduleLine","ListEmployeeWorkScheduleLocation",
            "ListEmployeeWorkScheduleLine.TeacherTeaches",
            "ListEmployeeWorkScheduleLine.TeacherTeaches.SchoolSubject",
            "ListEmployeeWorkScheduleLine.TeacherTeaches.StudyProgram",
            "ListEmployeeWorkScheduleLine.TeacherTeaches.AcademicSetting",
            "ListEmployeeWorkScheduleLine.TeacherTeaches.AcademicSetting.SchoolCycle",
            "ListEmployeeWorkScheduleLine.TeacherTeaches.AcademicSetting.SchoolGrade",
            "ListEmployeeWorkScheduleLine.TeacherTeaches.AcademicSetting.AcademicDegree",
            "ListEmployeeWorkScheduleLine.TeacherTeaches.AcademicSetting.Period",
            "ListEmployeeWorkScheduleLine.TeacherTeaches.AcademicGroup")
        data.pagination = PaginationRequest(includesRelations = nationality)
        lifecycleScope.launch {
            try {
                val call = withContext(Dispatchers.IO) {
                    findWorkScheduleResponse(data)
                }
                val d = util.gson.fromJson(
                    call.result,
                    BaseResponse::class.java
                )
                // "No schedule" covers a non-OK reply with code "008", and an OK reply with either
                // "008" or "999" with no records. Any other non-OK or OK reply falls through to
                // the error message in the else branch.
                val isNotRecords =
                    (call.status != HttpStatusCode.OK && d.code == "008") ||
                            (call.status == HttpStatusCode.OK &&
                                    (d.code == "008" || (d.code == "999" && d.records.isEmpty())))

                binding.itemCalendar.tvPendingConfig.visibility = if (isNotRecords) View.VISIBLE else View.GONE
                binding.itemCalendar.rvList.visibility = if (isNotRecords) View.GONE else View.VISIBLE

                if (!isNotRecords) {
                    if (call.status == HttpStatusCode.OK && d.code == "999") {
                        val data = mutableListOf<AdapterDiaryWeekModel>()
                        val json = util.gson.toJson(d.records)
                        val records = util.gson.fromJson(
                            json,
                            Array<EmployeeWorkScheduleResponse>::class.java
                        )
                        if (records.isNotEmpty()) {
                            // Only the first schedule record is used; any further records are
                            // ignored.
                            val r = records[0]
                            val today = Calendar.getInstance()
                            for (y in r.listNonworkingDays) {
                                // Only today's card is shown, so a non-working day is listed on
                                // its own date alone, under today's weekday (0 for Sunday); a
                                // missing year is the current one.
                                if (y.day != today.get(Calendar.DAY_OF_MONTH) || y.month != today.get(Calendar.MONTH) + 1 ||
                                    (y.year ?: today.get(Calendar.YEAR)) != today.get(Calendar.YEAR)) continue
                                data.add(AdapterDiaryWeekModel().apply {
                                    title = y.description
                                    // A missing year is stored as 0.
                                    day = today.get(Calendar.DAY_OF_WEEK) - 1
                                    month = y.month ?: 0
                                    year = y.year ?: 0
                                    colorHex = "#ffffff"
                                    noWorking = true
                                    type = "Dia inabil"
                                })
                            }
                            for (h in r.listEmployeeWorkScheduleLine) {
                                // dayNow marks lines for today. dayOfWeek 7 and null both map to
                                // 0, which matches getDayWeek() - 1 on Sunday. On Wednesday,
                                // getDayWeek() is 4, so lines with dayOfWeek 3 get dayNow true.
                                val dayNow =
                                    (util.dateTimeUtil.getDayWeek() - 1) ==  when (h.dayOfWeek) {
                                        7 -> 0
                                        null -> 0
                                        else -> h.dayOfWeek
                                    }
                                data.add(AdapterDiaryWeekModel().apply {
                                    title = h.title
                                    // Uses the same mapping as dayNow, so Sunday lines share day 0
                                    // with the non-working entries and land in the same group in
                                    // setData.
                                    day = when (h.dayOfWeek) {
                                        7 -> 0
                                        null -> 0
                                        else -> h.dayOfWeek!!
                                    }
                                    colorHex = h.color
                                    noWorking = false
                                    employeeId = r.employeeId
                                    automaticCheckOut = r.enableAutomaticCheckOut
                                    startDate = util.dateTimeFormatWS.getTimeString(h.start)
                                    endDate = util.dateTimeFormatWS.getTimeString(h.end)
                                    rangeTimeValid = util.dateTimeUtil.isScheduleTimeStr(startDate,endDate)
                                    lastTime = util.dateTimeUtil.isScheduleTimeValidNoLastStr(startDate,endDate)
                                    hourStr = "${startDate} - ${endDate} "
                                    type = if (h.teacherTeachesId!!.isNotEmpty()) "Clase" else ""
                                    // The full line is kept as JSON in value, alongside the
                                    // extracted fields.
                                    value = util.gson.toJson(h)
                                    // checkList is true only when the line carries its teaching
                                    // record.
                                    checkList = h.teacherTeaches != null
                                    checkListSuccess = false
                                    this.dayNow = dayNow
                                    checkAssistance = h.checkAssistance
                                    checkExitAssistance = h.checkExit
                                })
                            }
                        }
                        // setData also runs with an empty list when the reply holds no schedule
                        // record.
                        setData(data)
                    } else {
                        util.resolverMessage?.messageStatusCode(call.status)
                    }
                }
            } catch (e:Exception) {
                util.resolverMessage?.messageStatusCodeSM(message=e.message.toString())
            }
        }
    }

    /**
     * Groups the rows by their 0-based weekday and builds one model per weekday present, with rows
     * sorted by the text of startDate. Keys outside 0 to 6 are dropped.
     */
    fun setData(data: List<AdapterDiaryWeekModel>) {
        val diaries = mutableListOf<AdapterWorkScheduleModel>()
        val day = data.groupBy { it.day }
        val monday = AdapterWorkScheduleModel()
        val tuesday = AdapterWorkScheduleModel()
        val wednesday = AdapterWorkScheduleModel()
        val thursday = AdapterWorkScheduleModel()
        val friday = AdapterWorkScheduleModel()
        val saturday = AdapterWorkScheduleModel()
        val sunday = AdapterWorkScheduleModel()
        day.forEach { (d, diary) ->
            when (d) {
                0 -> {
                    // The title comes from dayResolver with the 0-based index, while day holds the
                    // shifted value described below.
                    sunday.title = util.dayResolver?.dayResolver(d).toString()
                    sunday.day = 1
                    sunday.listDiary = diary.sortedBy { it.startDate }.toMutableList()
                    diaries.add(sunday)
                }
                1 -> {
                    monday.title = util.dayResolver?.dayResolver(d).toString()
                    // Monday through Saturday are stored one above their schedule index (1 becomes
                    // 2, 6 becomes 7) so they line up with getDayWeek() in the rotation below,
                    // and Sunday is stored as 1, getDayWeek()'s Sunday. For example, lines with dayOfWeek 3 end up under day
                    // 4.
                    monday.day = 2
                    monday.listDiary = diary.sortedBy { it.startDate }.toMutableList()
                    diaries.add(monday)
                }
                2 -> {
                    tuesday.title = util.dayResolver?.dayResolver(d).toString()
                    tuesday.day = 3
                    tuesday.listDiary = diary.sortedBy { it.startDate }.toMutableList()
                    diaries.add(tuesday)
                }
                3 -> {
                    wednesday.title = util.dayResolver?.dayResolver(d).toString()
                    wednesday.day = 4
                    wednesday.listDiary = diary.sortedBy { it.startDate }.toMutableList()
                    diaries.add(wednesday)
                }
                4 -> {
                    thursday.title = util.dayResolver?.dayResolver(d).toString()
                    thursday.day = 5
                    thursday.listDiary = diary.sortedBy { it.startDate }.toMutableList()
                    diaries.add(thursday)
                }
                5 -> {
                    friday.title = util.dayResolver?.dayResolver(d).toString()
                    friday.day = 6
                    friday.listDiary = diary.sortedBy { it.startDate }.toMutableList()
                    diaries.add(friday)
                }
                6 -> {
                    saturday.title = util.dayResolver?.dayResolver(d).toString()
                    saturday.day = 7
                    saturday.listDiary = diary.sortedBy { it.startDate }.toMutableList()
                    diaries.add(saturday)
                }
            }
        }

        // Days at or after actualDay go first and earlier days are appended after them. With
        // actualDay 4 and every day present, the order becomes 4, 5, 6, 7, 1, 2, 3. Only the entry
        // whose day equals actualDay is shown; if none matches, the list keeps whatever adapter it
        // already had.
        val actualDay = util.dateTimeUtil.getDayWeek()

        // Sorting by the shifted day puts Sunday (1) first, before Monday (2) through Saturday
        // (7).
        val weekDays = diaries.sortedBy { it.day }
        val weekDaysBefore = mutableListOf<AdapterWorkScheduleModel>()
        val weekDaysNext = mutableListOf<AdapterWorkScheduleModel>()

        for (item in weekDays) {
            if (item.day >= actualDay)
                weekDaysNext.add(item)
            else
                weekDaysBefore.add(item)
        }
        weekDaysNext.addAll(weekDaysBefore)
        val scheduleToday = weekDaysNext.find { it.day == actualDay }?.listDiary
        scheduleToday?.let { loadAdapter(it) };
    }

    fun loadAdapter(list: List<AdapterDiaryWeekModel>) {
        // Each call installs a new layout manager and adapter, replacing what the list showed
        // before. The fragment is passed as the item listener.
        binding.itemCalendar.rvList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.itemCalendar.rvList.adapter = ListItemDiaryToDayAdapter(list,this)
    }

    /**
     * Taps routed from the adapter open DiaryActivity, the same screen as the today card.
     */
    override fun onItemClickRedirect() {
        val intent = Intent(context, DiaryActivity::class.java)
        startActivity(intent)
    }

    override fun onClick(v: View?) {
    }

    override fun onItemClick(v: View?, position: Int, data: AdapterDiaryWeekModel) {
    }

    override fun onItemOutClick(v: View?, position: Int, data: AdapterDiaryWeekModel) {
    }
}
