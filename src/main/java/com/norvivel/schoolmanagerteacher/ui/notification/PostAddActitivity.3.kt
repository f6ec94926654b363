package com.norvivel.schoolmanagerteacher.ui.notification

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostImageAdapter
import com.norvivel.schoolmanagerteacher.databinding.PostAddActitivityBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.services.request.comunication.FilterTypeRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.FiltersClassRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.RecipientsRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.SendNotificacionRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.CreatePostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.PostConfigRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.PostMediaRequest
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesResponse

/**
 * Screen for writing a post and choosing who receives it; it takes callbacks from the checkbox
 * list, the attached-image list and the right-icon title list.
 */
class PostAddActitivity : AppCompatActivity(), ListItemCheckWithPickAdapter.OnItemCheck,
    PostImageAdapter.OnItemClickListener, ListTitleIconRightItemAdapter.OnItemCLickListener {

    private lateinit var binding: PostAddActitivityBinding
    private var enableTutorActive = false
    private var isToggled: Boolean = false
    private val util: Utilities = Utilities()
    private lateinit var fileList: List<PostMediaRequest>
    private lateinit var fileListPdf: List<PostMediaRequest>
    private var categoryId: String? = ""
    private var categoryName: String? = ""
    private var enableCommentActive = false
    private lateinit var destinataryValue: String
    private lateinit var listFamily: List<AdapterItemListModel>
    private lateinit var listCampus: List<AdapterItemListModel>
    private lateinit var listSchoolCycle: List<AdapterItemListModel>
    private lateinit var listPeriod: List<AdapterItemListModel>
    private lateinit var listSchoolGrade: List<AdapterItemListModel>
    private lateinit var listAcademicDegree: List<AdapterItemListModel>
    private lateinit var listAcademicGroup: List<AdapterItemListModel>
    private lateinit var listAlumn: List<AdapterItemListModel>
    private lateinit var listStatusAlumn: List<AdapterItemListModel>
    private lateinit var listDepartament: List<AdapterItemListModel>
    private lateinit var listTeacherSubject: List<AdapterItemListModel>
    private lateinit var listTeachesResponse: List<TeacherTeachesResponse>


    /**
     * Validates the post form, builds the post with its files, recipients and
     * filters, and sends it through createPost when the form is valid.
     */
    fun createValidation() {
        val message = binding.txtTicketMessage.text.toString()
        // Cleared first so an error from an earlier attempt goes away once the message is valid.
        binding.txtTicketMessageLayout.isErrorEnabled = false
        var validator: Boolean = true
        // A missing preference gives null here, which toString() below turns into the text "null".
        val userAccessId = util.preferences?.getPreference("SMSOCIALUSERACCESSID")

        // A message of only whitespace counts as empty.
        if (message.isEmpty() || message.trim().isEmpty()) {
            binding.txtTicketMessageLayout.isErrorEnabled = true
            binding.txtTicketMessageLayout.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtTicketMessageLayout.error = getString((R.string.requiredField))
            validator = false
        }
        // Entries whose file is the empty string are dropped, so the has-PDF and has-image flags
        // below follow what is actually attached.
        val filesImage = fileList.filter { it.file != "" }
        val filesPdf = fileListPdf.filter { it.file != "" }
        // Throws NullPointerException when util.preferences is null.
        val isMandatory: Boolean =
            util.preferences!!.getBooleanPreference("REQUIRES_MODERATOR")

        val createPostRequest = CreatePostRequest(
            message,
            categoryId,
            ArrayList(filesImage),
            ArrayList(filesPdf),
            filesPdf.isNotEmpty(),
            filesImage.isNotEmpty(),
            userAccessId.toString(),
            postConfig = PostConfigRequest(
                requiresModerator = isMandatory,
                enableComments = enableCommentActive
            )
        )

        var sendNotificationRequest: SendNotificacionRequest
        var filtersClassRequest = mutableListOf<FiltersClassRequest>()
        var filterTypeRequest = mutableListOf<FilterTypeRequest>()
        var recipientRequest: RecipientsRequest

        // Case-insensitive substring match. A value containing both "Alumn" and "Employee" adds
        // both class filters.
        if (destinataryValue.contains("Alumn", ignoreCase = true)) {
            filtersClassRequest.add(FiltersClassRequest("AlumnType", destinataryValue))
            filterTypeRequest.add(FilterTypeRequest("Alumn"))
            // The tutor type is added only alongside alumn recipients, never on its own.
            if (enableTutorActive) {
                filterTypeRequest.add(FilterTypeRequest("Tutor"))
            }

        }
        if (destinataryValue.contains("Employee", ignoreCase = true)) {
            filtersClassRequest.add(FiltersClassRequest("EmployeeType", destinataryValue))
        }

        // An empty value matches neither branch above. The request is still built but not sent.
        if (destinataryValue.isEmpty()) {
            validator = false
            Toast.makeText(this, R.string.noDestinary, Toast.LENGTH_SHORT).show()
        }
        // Each list must already be assigned (lateinit), or reading it throws. groupBy gives a
        // true key only when at least one item is checked, which is why each block checks
        // containsKey before getValue.
        val dataSelectedFamily = listFamily.groupBy { it.checked }
        val dataSelectedCampus = listCampus.groupBy { it.checked }
        val dataSelectedAlumnStatus = listStatusAlumn.groupBy { it.checked }
        val dataSelectedAcademicDegree = listAcademicDegree.groupBy { it.checked }
        val dataSelectedSchoolCycle = listSchoolCycle.groupBy { it.checked }
        val dataSelectedPeriod = listPeriod.groupBy { it.checked }
        val dataSelectedSchoolGrade = listSchoolGrade.groupBy { it.checked }
        val dataSelectedAcademicGroup = listAcademicGroup.groupBy { it.checked }
        val dataSelectedAlumn = listAlumn.groupBy { it.checked }
        val dataSelectedDepartament = listDepartament.groupBy { it.checked }
        val dataSelectedTeacherSubject = listTeacherSubject.groupBy { it.checked }
        // Family-relationship filters count only while the toggle is on. Checked family items are
        // ignored otherwise.
        if (isToggled) {
            if (dataSelectedFamily.containsKey(true)) {
                dataSelectedFamily.getValue(true).forEach {
                    filtersClassRequest.add(
                        FiltersClassRequest("IdFamilyRelationship", it.value.toString())
                    )
                }
            }
        }
        if (dataSelectedCampus.containsKey(true)) {
            dataSelectedCampus.getValue(true).forEach {
                filtersClassRequest.add(FiltersClassRequest("IdCampus", it.value.toString()))
            }

        }
        if (dataSelectedAlumnStatus.containsKey(true)) {
            dataSelectedAlumnStatus.getValue(true).forEach {
                filtersClassRequest.add(FiltersClassRequest("StatusAlumn", it.value.toString()))
            }
        }

        if (dataSelectedAcademicDegree.containsKey(true)) {
            dataSelectedAcademicDegree.getValue(true).forEach {
                filtersClassRequest.add(
                    FiltersClassRequest(
                        "IdAcademicDegree",
                        it.value.toString()
                    )
                )
            }
        }

        if (dataSelectedSchoolCycle.containsKey(true)) {
            dataSelectedSchoolCycle.getValue(true).forEach {
                filtersClassRequest.add(
                    FiltersClassRequest(
                        "IdSchoolCycle",
                        it.value.toString()
                    )
                )
            }

        }
        if (dataSelectedPeriod.containsKey(true)) {
            dataSelectedPeriod.getValue(true).forEach {
                filtersClassRequest.add(
                    FiltersClassRequest(
                        "IdPeriod",
                        it.value.toString()
                    )
                )
            }
        }

        if (dataSelectedSchoolGrade.containsKey(true)) {
            dataSelectedSchoolGrade.getValue(true).forEach {
                filtersClassRequest.add(
                    FiltersClassRequest(
                        "IdSchoolGrade",
                        it.value.toString()
                    )
                )
            }
        }
        if (dataSelectedAcademicGroup.containsKey(true)) {
            dataSelectedAcademicGroup.getValue(true).forEach {
                filtersClassRequest.add(
                    FiltersClassRequest(
                        "IdAcademicGroup",
                        it.value.toString()
                    )
                )
            }

        }

        if (dataSelectedAlumn.containsKey(true)) {
            dataSelectedAlumn.getValue(true).forEach {
                filtersClassRequest.add(
                    FiltersClassRequest(
                        "IdAlumn",
                        it.value.toString()
                    )
                )
            }

        }

        if (dataSelectedDepartament.containsKey(true)) {
            dataSelectedDepartament.getValue(true).forEach {
                filtersClassRequest.add(
                    FiltersClassRequest(
                        "IdDepartment",
                        it.value.toString()
                    )
                )
            }

        }

        // Each checked subject uses the first teaches entry whose groupByTeacherTeaches equals the
        // item id. It adds that entry's academic group and school grade when present, and nothing
        // when no entry matches. These can repeat ids already added from the group and grade
        // lists. Repeats are kept.
        if (dataSelectedTeacherSubject.containsKey(true)) {
            dataSelectedTeacherSubject.getValue(true).forEach { model ->
                val filterTeacherTeaches =
                    listTeachesResponse.firstOrNull { it.groupByTeacherTeaches == model.id }
                filterTeacherTeaches?.let {
                    it.academicGroup?.let {
                        filtersClassRequest.add(
                            FiltersClassRequest(
                                "IdAcademicGroup",
                                it.idAcademicGroup
                            )
                        )
                    }
                }
                filterTeacherTeaches?.let {
                    it.academicSetting?.let {
                        it.schoolGrade?.let {
                            filtersClassRequest.add(
                                FiltersClassRequest(
                                    "IdSchoolGrade",
                                    it.idSchoolGrade
                                )
                            )
                        }
                    }
                }

            }
        }

        // No user ids are listed, so recipients come only from the class and type filters.
        recipientRequest = RecipientsRequest(
            listSocialUserId = mutableListOf(),
            filtersClass = filtersClassRequest,
            filterType = filterTypeRequest
        )

        // With when set to "NOW", whenDate and schedule stay null.
        sendNotificationRequest = SendNotificacionRequest(
            title = categoryName,
            `when` = "NOW",
            whenDate = null,
            dateTime = util.dateTimeUtil.time,
            schedule = null,
            actionGuid = null,
            webSiteUrl = "",
            userAccessId = "",
            recipientsRequest = recipientRequest,
            createPostRequest = createPostRequest
        )

        // Validation failures are collected rather than returned early, so the message error and
        // the missing-recipient toast can both show in one attempt. Nothing is sent unless every
        // check passed.
        if (validator) {
            createPost(sendNotificationRequest)
        }
    }

}
