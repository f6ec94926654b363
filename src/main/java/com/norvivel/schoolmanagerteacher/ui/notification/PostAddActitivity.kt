/*
 * Lets a signed-in user write a post, send it as one SendNotificacionRequest and choose who
 * receives it. The post has a message, a category, compressed images and PDF attachments, and
 * catalog filters narrow the audience. onCreate inflates the binding, and initUI wires the buttons
 * and calls init, which launches one coroutine per catalog; each request runs on Dispatchers.IO
 * and fills a list of AdapterItemListModel on the main thread. The filter bottom sheet and the
 * check dialogs read and replace those same lists, and filterStr tells onItemCheckClick which open
 * dialog's adapter a tap belongs to. For users limited to their own subjects, a campus, cycle,
 * degree, period and subject tree built from the teacher's assignments feeds the dialogs in that
 * order, and each accept rebuilds the next level. createValidation turns every checked item into a
 * filter, and createPost sends the request with the save button disabled and a loader shown until
 * the answer arrives.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import coil.Coil
import coil.request.ImageRequest

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostImageAdapter
import com.norvivel.schoolmanagerteacher.databinding.PostAddActitivityBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.base64SizeInMB
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.infraestructure.utils.image.CompressorUtil
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.models.adapters.academic.TreeAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAcademicDegreeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAcademicGroupRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindCampusRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindPeriodRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindSchoolCycleRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindSchoolGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnStatusRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.ImageData
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.PostMediaRequest
import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindDepartamentRequest
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesResponse
import com.norvivel.schoolmanagerteacher.services.response.communication.categoryPost.CategoryResponse
import com.norvivel.schoolmanagerteacher.services.response.security.LoginBaseData

import java.util.UUID
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.Const
import com.norvivel.schoolmanagerteacher.infraestructure.utils.base64ToBitmap
import com.norvivel.schoolmanagerteacher.infraestructure.utils.scrollToBottom
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.loader.ImageLoader
import android.widget.Toast
import com.norvivel.schoolmanagerteacher.services.request.comunication.FilterTypeRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.FiltersClassRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.RecipientsRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.SendNotificacionRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.CreatePostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.PostConfigRequest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.categoryPost.FindCategoryPostRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.res.ColorStateList
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnFamilyRelationshipRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.CampusResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.SchoolGradeResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnFamilyRelationshipResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AcademicGroupResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.PeriodResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.SchoolCycleResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AcademicDegreeResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnStatusResponse
import com.norvivel.schoolmanagerteacher.services.response.humanResource.DepartamentResponse
import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnByFilterRequest
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnResponse
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearSnapHelper
import com.norvivel.schoolmanagerteacher.components.recycleradapter.decorations.LinePagerIndicatorDecoration
import com.norvivel.schoolmanagerteacher.services.request.academic.FindTeacherTeachesRequest
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse

/**
 * Also serves as the callback target for three adapters: check taps from the filter dialogs, add,
 * preview and remove taps from the image carousel, and taps on the PDF attachment list.
 */
class PostAddActitivity : AppCompatActivity(),
    ListItemCheckWithPickAdapter.OnItemCheck,
    PostImageAdapter.OnItemClickListener,
    ListTitleIconRightItemAdapter.OnItemCLickListener {
    /**
     * Set in onCreate before initUI runs. Every view access in this class goes through it, so
     * nothing may touch it earlier.
     */
    private lateinit var binding: PostAddActitivityBinding
    private lateinit var adapterListPdf: ListTitleIconRightItemAdapter
    private lateinit var adapterMedia: PostImageAdapter
    private lateinit var dialog: Dialog

    /**
     * Flipped on each tap of the tutor switch and forced to false when an employee recipient is
     * chosen in the dropdown. createValidation sends family relationship filters only while it is
     * true.
     */
    private var isToggled: Boolean = false

    private lateinit var dialogView: View

    /**
     * Backing list of the image carousel. An entry with a blank name is the add slot, kept at
     * index 0 whenever fewer than four named images are present. Named entries are matched to
     * fileList by name.
     */
    private var imageData: List<ImageData> = listOf()
    private var MediaPosition = 0

    /**
     * category and categoryList are cleared and filled together in findCategory, so index i of the
     * dropdown titles is index i of the responses. DialogCategory relies on this when it turns a
     * clicked position into an id.
     */
    private var category: MutableList<CategoryResponse> = mutableListOf()
    private val categoryList: MutableList<String> = mutableListOf()
    /**
     * Start empty and are set either by the first category load, which preselects the first
     * result, or by the category dialog. createValidation sends categoryId and uses categoryName
     * as the notification title.
     */
    private var categoryId: String = ""
    private var categoryName: String = ""

    /**
     * fileList holds the image payloads sent with the post and fileListPdf holds the attachments.
     * Entries with an empty file string are dropped when the request is built.
     */
    private var fileList: MutableList<PostMediaRequest> = mutableListOf()
    private var fileListPdf: MutableList<PostMediaRequest> = mutableListOf()

    private var cameraUri: Uri? = null

    val servicesWS: ServicesWS = ServicesWS(this)
    private val util: Utilities = Utilities(this)

    private lateinit var dialogSheet: BottomSheetDialog

    private lateinit var enabledComment: SwitchMaterial
    /**
     * Defaults to allowing comments. It is mirrored by the comment switch in the filter sheet and
     * copied into PostConfigRequest.comment.
     */
    private var enableCommentActive: Boolean = true

    private lateinit var bottomLoad: View
    private lateinit var txtTag: EditText

    /**
     * Shared by findCategory and findTeacherTeaches. The first reads its first-load flag to decide
     * whether to preselect a category, the second reads its next page, and each replaces the whole
     * object after a successful response.
     */
    private var pagination: Pagination = Pagination()
    var destinataryTitle: String = ""
    /**
     * Holds the value of the chosen recipient option, such as AlumnAll. Only its substrings matter
     * downstream: Alumn shows student filters and adds the Alumn send type, Employee shows campus
     * and department filters, and an empty value blocks sending.
     */
    var destinataryValue: String = ""

    private var listDestinatary: MutableList<AdapterItemListModel> = mutableListOf()
    /**
     * Fixed recipient options. init copies into listDestinatary only the ones the login
     * permissions allow, matching on whether the value contains Alumn or Employee, so a new option
     * must keep one of those words to be offered and filtered.
     */
    private var listDestinataryBase: MutableList<AdapterItemListModel> = mutableListOf(
        AdapterItemListModel(title = "Alumnos", value = "AlumnAll"),
        AdapterItemListModel(title = "Alumnos deudores", value = "AlumnLatePayment"),
        AdapterItemListModel(title = "Alumnos cumpleaños", value = "AlumnBirthDate"),
        AdapterItemListModel(title = "Colaboradores todos", value = "EmployeeAll"),
        AdapterItemListModel(title = "Colaboradores cumpleaños", value = "EmployeeBirthDate")
    )
    /**
     * Each filter below pairs a list of catalog items that carry a checked flag with an adapter
     * that is built over that list every time its dialog opens. Accepting a dialog replaces the
     * list with the adapter's copy. createValidation and SubjectCheck read the checked flags from
     * these lists, not from the adapters.
     */
    private lateinit var familyAdapter: ListItemCheckWithPickAdapter
    private var listFamily: MutableList<AdapterItemListModel> = mutableListOf()
    private lateinit var campusAdapter: ListItemCheckWithPickAdapter
    private var listCampus: MutableList<AdapterItemListModel> = mutableListOf()
    /**
     * Campus entries taken from the top level of the teacher's assignment tree. The campus dialog
     * uses them instead of listCampus for users who can send only to their subjects.
     */
    private var listCampusAcademic: MutableList<AdapterItemListModel> = mutableListOf()
    private lateinit var cycleAdapter: ListItemCheckWithPickAdapter
    private var listSchoolCycle: MutableList<AdapterItemListModel> = mutableListOf()
    private var listDpSchoolCycle: MutableList<AdapterItemListModel> = mutableListOf()
    private lateinit var periodAdapter: ListItemCheckWithPickAdapter
    private var listPeriod: MutableList<AdapterItemListModel> = mutableListOf()
    private var listDPPeriod: MutableList<AdapterItemListModel> = mutableListOf()
    private lateinit var gradeAdapter: ListItemCheckWithPickAdapter
    private var listSchoolGrade: MutableList<AdapterItemListModel> = mutableListOf()
    private var listDpSchoolGrade: MutableList<AdapterItemListModel> = mutableListOf()
    private lateinit var degreeAdapter: ListItemCheckWithPickAdapter
    private var listAcademicDegree: MutableList<AdapterItemListModel> = mutableListOf()
    private var listDpAcademicDegree: MutableList<AdapterItemListModel> = mutableListOf()
    private lateinit var groupAdapter: ListItemCheckWithPickAdapter
    private var listAcademicGroup: MutableList<AdapterItemListModel> = mutableListOf()
    private var listDpAcademicGroup: MutableList<AdapterItemListModel> = mutableListOf()
    private lateinit var alumnAdapter: ListItemCheckWithPickAdapter
    private var listAlumn: MutableList<AdapterItemListModel> = mutableListOf()
    private lateinit var statusAlumnAdapter: ListItemCheckWithPickAdapter
    private var listStatusAlumn: MutableList<AdapterItemListModel> = mutableListOf()
    private var listDpStatusAlumn: MutableList<AdapterItemListModel> = mutableListOf()
    private lateinit var departamentAdapter: ListItemCheckWithPickAdapter
    private var listDepartament: MutableList<AdapterItemListModel> = mutableListOf()
    private var listDpDepartament: MutableList<AdapterItemListModel> = mutableListOf()
    private lateinit var teacherSubjectAdapter: ListItemCheckWithPickAdapter
    private var listTeacherSubject: MutableList<AdapterItemListModel> = mutableListOf()

    /**
     * Views of the filter bottom sheet, assigned each time filters() inflates it. The dialogs and
     * loaders that write to them are opened from that sheet, so the fields are set by the time
     * they are used.
     */
    private lateinit var alumndp: AutoCompleteTextView
    private lateinit var alumnLayout: TextInputLayout
    private lateinit var familydp: AutoCompleteTextView
    private lateinit var campusdp: AutoCompleteTextView
    private lateinit var cycledp: AutoCompleteTextView
    private lateinit var perioddp: AutoCompleteTextView
    private lateinit var gradedp: AutoCompleteTextView
    private lateinit var groupdp: AutoCompleteTextView
    private lateinit var degreedp: AutoCompleteTextView
    private lateinit var statusAlumndp: AutoCompleteTextView
    private lateinit var departamentdp: AutoCompleteTextView
    private lateinit var teacherSubjectdp: AutoCompleteTextView
    private lateinit var toggleSendTutor: SwitchMaterial
    private lateinit var lto: LottieAnimationView
    private lateinit var destinatarydp: AutoCompleteTextView
    /**
     * Mirrors the tutor switch. When true, createValidation adds a Tutor send type next to Alumn.
     */
    private var enableTutorActive = false

    /**
     * Levels of the teacher's assignment tree. campusTree is the whole tree. cicloTree,
     * degreeTree, periodTree and teacherSubjectTree hold the children of the items checked at the
     * previous level and are rebuilt each time that level's dialog is accepted, so each dialog
     * offers only branches under the current choices.
     */
    private var campusTree: MutableList<TreeAdapterModel> = mutableListOf()
    private var cicloTree: MutableList<TreeAdapterModel> = mutableListOf()
    private var periodTree: MutableList<TreeAdapterModel> = mutableListOf()
    private var degreeTree: MutableList<TreeAdapterModel> = mutableListOf()
    private var teacherSubjectTree: MutableList<TreeAdapterModel> = mutableListOf()
    /**
     * True after a subject, grade or group selection started a student search. filters() reads it
     * to decide whether the student field is shown when the sheet reopens.
     */
    private var isSubjectSelected: Boolean = false
    /**
     * Name of the check dialog opened last. Each Dialog...Check function sets it, and
     * onItemCheckClick reads it to pick the adapter to update.
     */
    private var filterStr: String = ""

    /**
     * Raw teaching assignments of the current teacher. Subject items store groupByTeacherTeaches
     * as their id, and createValidation and SubjectCheck look rows up by it to send the group and
     * grade instead of the subject.
     */
    private var listTeachesResponse: MutableList<TeacherTeachesResponse> = mutableListOf()

    var selectorHowTeacher: MutableList<TreeAdapterModel> = mutableListOf()

    /**
     * initUI runs against views that are inflated but not yet attached, which works because
     * binding already holds them. The content view is set afterwards, and the navigation bar
     * handling is applied to the same root.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PostAddActitivityBinding.inflate(layoutInflater)
        initUI()
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)
    }

    /**
     * Order matters here. init starts the catalog requests before any dialog can read their lists.
     * loadAdapter creates adapterMedia before an image picked through the intent-driven picker is
     * delivered, because activity results arrive only after onCreate returns.
     */
    private fun initUI() {
        loadPictureProfile()
        binding.cpPermission.setOnClickListener { filters() }

        binding.cpCategory.setOnClickListener {
            closeKeyBoard()
            DialogCategory()

        }

        binding.imgLink.setOnClickListener {
            AddLinkDialog()
        }

        binding.fabSave.setOnClickListener {
            createValidation()
        }

        binding.imgTicketAddAttachFile.setOnClickListener {
            // fileLimit counts the attachments already added. Over the limit the picker is not
            // opened and message 001 is shown instead.
            if (fileLimit()) {
                launchPdfPicker.launch("application/pdf")
            } else {
                util.resolverMessage?.messageApp("001")
            }
        }

        // The moderation notice is shown only when the REQUIRES_MODERATOR preference is true.
        // createValidation sends the same flag as PostConfigRequest.moderator.
        if(util.preferences!!.getBooleanPreference("REQUIRES_MODERATOR")){
            binding.txtRequirerModerator.visibility = View.VISIBLE
        }

        init()

        // Launch extras: key opens the image picker at once, otherwise text focuses the message
        // field and asks for the soft keyboard. If both are true, only the picker opens.
        var fileAllowed: Boolean = intent.getBooleanExtra("key", false)
        var txtAllowed: Boolean = intent.getBooleanExtra("text", false)

        if (fileAllowed) {
            pickImages()
        } else if (txtAllowed == true) {
            binding.txtTicketMessage.requestFocus()
            WindowCompat.getInsetsController(window, binding.txtTicketMessage).show(
                WindowInsetsCompat.Type.ime())
        }

        loadAdapter()
    }

    /**
     * Returns true while at most three attachments exist, so a fourth can still be picked. With
     * three files it returns true and fileValidationAttach, which checks the same bound, accepts
     * the new one; with four it returns false.
     */
    private fun fileLimit(): Boolean {
        return fileListPdf.size <= 3
    }

    /**
     * Runs when the PDF picker returns. A null uri, which GetContent delivers when the user backs
     * out, is ignored. The file is read through util.pdf as base64 together with its name, size
     * and MIME type; a null base64 means nothing is added.
     */
    private val launchPdfPicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                val pdfBase64 = util.pdf?.UriTOBase64(uri)
                val mimeType = util.pdf?.type(uri)
                val fileName = util.pdf?.getFileName(uri)
                val fileSize = util.pdf?.getFileSize(uri)

                // The type kept is the MIME subtype, so application/pdf becomes pdf, which
                // fileValidationAttach uppercases and compares with its allowed list.
                val fileTypeArr = mimeType!!.split("/")
                if (pdfBase64 != null) {
                    val fileType = fileTypeArr[1]
                    fileValidationAttach(
                        PostMediaRequest(
                            name = fileName!!,
                            file = pdfBase64,
                            type = fileType,
                            size = fileSize!!.toFloat()
                        )
                    )
                }
            }
        }

    private var checkedItems = booleanArrayOf(false, false, false)
    private var checkedItemsFinal = booleanArrayOf(false, false, false)

    /**
     * Runs when the image picker returns. The picked image goes through CompressorUtil, which
     * gives its file type and base64 content. Its size in MB is derived from the base64 text so
     * that fileValidation can compare it with Const.MAX_FILE_SIZE.
     */
    private val launchImagePicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                val compressor = CompressorUtil(this)
                // Random name without dashes for the picked image
                val fileName = UUID.randomUUID().toString().replace("-", "")
                val fileType = compressor.getFileType(uri)
                val imageFile = compressor.getFileFromUri(uri)
                val imageBase64 = imageFile?.let { compressor.fileToBase64(it) }
                val sizeInMB = base64SizeInMB(imageBase64!!)
                fileValidation(
                    PostMediaRequest(
                        name = fileName,
                        file = imageBase64,
                        type = fileType,
                        size = sizeInMB.toFloat()
                    )
                )
            }
        }

    /**
     * Shows the stored profile name. When the stored picture path is not empty, it is resolved
     * through the imported URL helper and loaded into the avatar with Coil, with ic_user as both
     * placeholder and error image. An empty path requests nothing.
     */
    private fun loadPictureProfile() {
        val pictureProfile = util.preferences?.getPreference("SMPROFILEPICTURE")
        binding.lblPostUser.text = util.preferences?.getPreference("SMPROFILENAME")

        if (!pictureProfile.isNullOrEmpty()) {
            val imgAvatar = binding.imgAvatar
            val imageLoader = Coil.imageLoader(imgAvatar.context)
            val request = ImageRequest.Builder(imgAvatar.context)
                .data(getDropboxURL(pictureProfile))
                .target(imgAvatar)
                .error(R.drawable.ic_user)
                .placeholder(R.drawable.ic_user)
                .crossfade(true)
                .build()
            imageLoader.enqueue(request)
        }
    }

    /**
     * Starts one request per catalog that the user's permissions need. Each request launches its
     * own coroutine, so the lists fill in whatever order the answers arrive. Categories, campuses
     * and student statuses are always loaded. Users who can send to all load every catalog. Other
     * users load their teaching assignments if they can send to subjects, and departments if they
     * can send to the organization tree.
     */
    fun init() {
        findCategory(FindCategoryPostRequest())
        findCampus(FindCampusRequest())
        findStatusAlumn(FindAlumnStatusRequest())
        if (LoginBaseData.canSendCircularToAll) {
            findAcademicDegree(FindAcademicDegreeRequest())
            findSchoolCycle(FindSchoolCycleRequest())
            findPeriod(FindPeriodRequest())
            findSchoolGrade(FindSchoolGradeRequest())
            findAcademicGroup(FindAcademicGroupRequest())
            findDepartament(FindDepartamentRequest())
        } else {
            if (LoginBaseData.canSendCircularToSubjects) {
                loadTeacherTeachesValidation()
            }

            if (LoginBaseData.canSendCircularToOrgTree) {
                findDepartament(FindDepartamentRequest())
            }
        }
        // Builds the recipient options from the permissions. The all flag adds every entry, the
        // subjects flag adds the three Alumn entries and the organization flag adds the two
        // Employee entries. With only the subjects and organization flags, for example, all five
        // entries end up listed. The contains checks keep an entry that matches more than one
        // flag, or a repeated call, from appearing twice.
        for (item in listDestinataryBase) {
            if (LoginBaseData.canSendCircularToAll) {
                if( !listDestinatary.contains(item)){
                    listDestinatary.add(item)
                }
            }

            if (LoginBaseData.canSendCircularToSubjects) {
                if (item.value?.contains("Alumn", ignoreCase = true) == true) {
                    if(!listDestinatary.contains(item)) {
                        listDestinatary.add(item)
                    }
                }
            }

            if (LoginBaseData.canSendCircularToOrgTree) {
                if (item.value?.contains("Employee", ignoreCase = true) == true) {
                    if(!listDestinatary.contains(item)) {
                        listDestinatary.add(item)
                    }
                }
            }
        }
    }


    /**
     * Opens a full-screen viewer for one bitmap, animating from the tapped thumbnail and keeping
     * the status bar visible.
     */
    private fun openImage(file: Bitmap, image: ImageView) {
        val imagesList = arrayListOf<Bitmap>()
        imagesList.add(file)
        val imageLoader = ImageLoader<Bitmap> { imageView, bitmap -> imageView.setImageBitmap(bitmap) }

        StfalconImageViewer.Builder<Bitmap>(this, imagesList, imageLoader)
            .withTransitionFrom(image)
            .withHiddenStatusBar(false)
            .show(true)
    }

    /**
     * Accepts an attachment when at most three are already stored and its uppercased type is PDF,
     * JPG, JPEG or PNG. On success the attachment list is redrawn; otherwise message 002 is shown
     * and nothing is stored.
     */
    private fun fileValidationAttach(sendFile: PostMediaRequest) {

        val listType = arrayListOf("PDF", "JPG", "JPEG", "PNG")

        if (fileListPdf.size <= 3 && listType.contains(sendFile.type.uppercase())) {
            fileListPdf.add(sendFile)

            loadFiles()
        } else {
            util.resolverMessage?.messageApp("002")
        }
    }

    /**
     * Rebuilds the attachment adapter from scratch with one row per entry in fileListPdf, in the
     * same order, each with a delete icon. onItemImageClick relies on that order to remove an
     * attachment by position.
     */
    private fun loadFiles() {

        var list = ArrayList<AdapterItemListModel>()
        fileListPdf.forEach {
            list.add(
                AdapterItemListModel(title = it.name, image = R.drawable.ic_delete_24)
            )
        }

        adapterListPdf = ListTitleIconRightItemAdapter(list, this)
        binding.rvTicketFiles.layoutManager = LinearLayoutManager(this)
        binding.rvTicketFiles.adapter = adapterListPdf

    }

    /**
     * Adds a picked image when its size is within Const.MAX_FILE_SIZE and its type is allowed;
     * otherwise it shows message 002. The image goes into fileList for sending and, decoded to a
     * bitmap, into imageData for display.
     */
    fun fileValidation(sendFile: PostMediaRequest) {
        val listType = arrayListOf("PDF", "JPG", "JPEG","JPG" ,"PNG")

        if (sendFile.size <= Const.MAX_FILE_SIZE && listType.contains(sendFile.type.uppercase())) {
            fileList.add(sendFile)
            // Keep named images, append the new one and put the empty "add" slot first while there is room
            val currentListImage = imageData.filter { !it.name.isBlank() }.toList() +
                ImageData(sendFile.name, sendFile.file.base64ToBitmap())
            // Example: with the add slot and images A and B, the filter keeps A and B, C is
            // appended, and three is under four, so the list becomes add slot, A, B, C. Adding D
            // to that list gives four named images, and the add slot is no longer offered.
            val listImage =
                if (currentListImage.size < 4) listOf(ImageData()) + currentListImage else currentListImage
            this.imageData = listImage
            // The scroll runs in the commit callback of submitList, after the diff is applied. It
            // is delayed a further 750 ms on the main looper before the carousel moves to its last
            // item.
            adapterMedia.submitList(this.imageData) {
                Handler(Looper.getMainLooper()).postDelayed({
                    val rvList = binding.rvList
                    rvList.scrollToBottom()
                }, 750)
            }
        } else {
            util.resolverMessage?.messageApp("002")
        }
    }

    /**
     * Shows the add-link layout in an AlertDialog titled detail, whose only button closes it;
     * nothing is read back from the inflated view.
     */
    private fun AddLinkDialog() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_add_link_post, null)

        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton(R.string.close) { dialog, _ ->
            dialog.dismiss()
        }
        with(builder) {
            setView(dialogView)
            setTitle(R.string.detail)
        }

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.gray))
    }

    /**
     * Category picker. The clicked position indexes category, which matches the order of
     * categoryList. The choice is kept in locals and committed only on Apply, so pressing Apply
     * without picking anything leaves both id and name empty, the same as Cancel.
     */
    private fun DialogCategory() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_select_cateogry_layout, null)

        val getCategoryView = dialogView.findViewById<AutoCompleteTextView>(R.id.txtCategoryDropdown)
        var idCategory = ""
        var nameCategory = ""
        getCategoryView.setAdapter(ArrayAdapter(binding.root.context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, categoryList))
        getCategoryView.setOnItemClickListener { _, _, position, _ ->
            nameCategory = category[position].name
            idCategory = category[position]._id

        }

        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton(R.string.apply) { dialog, _ ->
            categoryName = nameCategory
            binding.cpCategory.setText(categoryName)

            categoryId = idCategory
            closeKeyBoard()
            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            categoryName = ""
            categoryId = ""
            binding.cpCategory.setText(categoryName)
            closeKeyBoard()
            dialog.dismiss()
        }

        with(builder) {
            setView(dialogView)
            setTitle(R.string.category)
        }

        val alertDialog: AlertDialog = builder.create()
        // Taps outside the dialog do not dismiss it.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
    }

    /**
     * Forwards a row tap to the adapter of the dialog opened last, as named by filterStr, by
     * calling checked with the tapped position. An unknown or empty filterStr does nothing.
     */
    override fun onItemCheckClick(v: View?, position: Int, obj: AdapterItemListModel) {
        when (filterStr) {
            "FILTERDEPARTAMENT" -> departamentAdapter.checked(position)
            "FILTERSUBJECT" -> teacherSubjectAdapter.checked(position)
            "FILTERCAMPUS" -> campusAdapter.checked(position)
            "FILTERDEGREE" -> degreeAdapter.checked(position)
            "FILTERFAMILY" -> familyAdapter.checked(position)
            "FILTERSTATUSALUMN" -> statusAlumnAdapter.checked(position)
            "FILTERPERIOD" -> periodAdapter.checked(position)
            "FILTERALUMN" -> alumnAdapter.checked(position)
            "FILTERCYCLE" -> cycleAdapter.checked(position)
            "FILTERGRADE" -> gradeAdapter.checked(position)
            "FILTERGROUP" -> groupAdapter.checked(position)
        }
    }

    /**
     * Validates the post form, builds the post with its files, recipients and
     * filters, and sends it through createPost when the form is valid.
     */
    fun createValidation() {
        val message = binding.txtTicketMessage.text.toString()
        // The error is cleared first, so a message fixed since the last attempt loses its error.
        // validator collects every failure instead of returning early, so the empty-message error
        // and the missing-recipient toast can both show on the same attempt.
        binding.txtTicketMessageLayout.isErrorEnabled = false
        var validator: Boolean = true
        // userAccessId is later converted with toString, so a missing preference is sent as the
        // text null.
        val userAccessId = util.preferences?.getPreference("SMSOCIALUSERACCESSID")

        if (message.isEmpty() || message.trim().isEmpty()) {
            binding.txtTicketMessageLayout.isErrorEnabled = true
            binding.txtTicketMessageLayout.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtTicketMessageLayout.error = getString((R.string.requiredField))
            validator = false
        }
        // Only entries with non-empty content are sent. The post's has-file flags are derived from
        // these filtered lists, so an entry with an empty file is neither sent nor counted in a
        // flag.
        val filesImage = fileList.filter { it.file != "" }
        val filesPdf = fileListPdf.filter { it.file != "" }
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
            config = PostConfigRequest(
                moderator = isMandatory,
                comment = enableCommentActive
            )
        )

        var sendNotificationRequest: SendNotificacionRequest
        var filtersClassRequest = mutableListOf<FiltersClassRequest>()
        var filterTypeRequest = mutableListOf<FilterTypeRequest>()
        var recipientRequest: RecipientsRequest

        // The recipient value picks the audience type. For AlumnAll the filters get
        // AlumnType=AlumnAll and the send types get Alumn, plus Tutor when the tutor switch is on.
        // For EmployeeAll only EmployeeType=EmployeeAll is added, with no send type.
        if (destinataryValue.contains("Alumn", ignoreCase = true)) {
            filtersClassRequest.add(FiltersClassRequest("AlumnType", destinataryValue))
            filterTypeRequest.add(FilterTypeRequest("Alumn"))
            if (enableTutorActive) {
                filterTypeRequest.add(FilterTypeRequest("Tutor"))
            }

        }
        if (destinataryValue.contains("Employee", ignoreCase = true)) {
            filtersClassRequest.add(FiltersClassRequest("EmployeeType", destinataryValue))
        }

        // A missing recipient blocks sending with a toast. The request below is still built but
        // not sent.
        if (destinataryValue.isEmpty()) {
            validator = false
            Toast.makeText(this, R.string.noDestinary, Toast.LENGTH_SHORT).show()
        }
        // groupBy splits each list by its checked flag, so the true key exists only when at least
        // one item is checked. Each block below then adds one filter per checked item, using that
        // item's value as the id.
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
        // Family relationship filters count only while the tutor switch state is on; otherwise any
        // checks left in listFamily are ignored.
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

        // Subjects are not sent by their own id. Each checked subject is matched to the first
        // teaching assignment with that groupByTeacherTeaches, and that row's academic group and
        // school grade ids are added instead; no match adds nothing. For example, a subject whose
        // row has group G and grade S adds IdAcademicGroup=G and IdSchoolGrade=S.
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

        // Phone numbers are always sent empty; the audience is defined only by filters and send
        // types.
        recipientRequest = RecipientsRequest(
            listPhoneNumbers = mutableListOf(),
            listFilters = filtersClassRequest,
            listSendTo = filterTypeRequest
        )

        // The category name doubles as the title. Sending is immediate with no date, and the time
        // comes from util.dateTimeUtil.
        sendNotificationRequest = SendNotificacionRequest(
            title = categoryName,
            sendSchedule = "NOW",
            sendDate = null,
            sendTime = util.dateTimeUtil.getTime(),
            recipients = recipientRequest,
            post = createPostRequest
        )

        // Both checks above must pass for the request to be sent.
        if (validator) {
            createPost(sendNotificationRequest)
        }
    }

    /**
     * Loads up to 1000 categories from page 1 and rebuilds the parallel category lists. On the
     * first load it preselects the first category and shows it on the chip. After that,
     * pagination's first-load flag is off, so a reload never overrides the user's choice.
     */
    private fun findCategory(data: FindCategoryPostRequest) {

        val statusDeleted = mutableListOf("")
        data.pagination = PaginationRequest("1", "1000", statusDeleted)

        lifecycleScope.launch {
            try {
                // The request runs on Dispatchers.IO, while parsing and list updates happen back
                // on the main thread where lifecycleScope runs, so the lists are only touched from
                // the main thread.
                val response = withContext(Dispatchers.IO) {
                    requestCategory(data)
                }

                val baseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)
                when (response.status) {
                    HttpStatusCode.OK -> {
                        // A code of 999 inside an HTTP 200 is the only success path; any other
                        // code or status goes to the message resolver. The records field is
                        // serialised to JSON again and parsed as an array of the expected type.
                        if (baseResponse!!.code == "999") {
                            val f = util.gson.toJson(baseResponse.records)
                            val data =
                                util.gson.fromJson(f, Array<CategoryResponse>::class.java).toList()

                            category.clear()
                            categoryList.clear()

                            data.forEach { categoria ->
                                category.add(categoria)
                                categoryList.add(categoria.name)
                            }

                            // If the result is empty, first() throws NoSuchElementException, which
                            // the catch below swallows. In that case no category is preselected
                            // and pagination keeps its first-load flag.
                            if (pagination.firtsLoad) {
                                categoryName = category.first().name
                                categoryId = category.first()._id
                                binding.cpCategory.setText(categoryName)
                            } else {
                                if (pagination.current == baseResponse.currentPage) {
                                }
                            }

                            pagination = Pagination(
                                Current = baseResponse.currentPage,
                                TotalPage = baseResponse.totalPages,
                                FirtsLoad = false
                            )

                        } else {
                            util.resolverMessage?.messageStatusCodeSM(
                                baseResponse.code,
                                baseResponse.message
                            )
                        }
                    }

                    else -> {
                        // On a non-200 status, the server's own code and message are preferred;
                        // only when no code came back is the HTTP status itself reported.
                        if (!baseResponse!!.code.isNullOrEmpty()) {
                            util.resolverMessage?.messageStatusCodeSM(
                                baseResponse.code,
                                baseResponse.message
                            )
                        } else {
                            util.resolverMessage?.messageStatusCode(response.status)
                        }
                    }
                }

            } catch (e: Exception) {
                // Los errores de la consulta se ignoran
            }
        }
    }

    /**
     * Waits one second and then triggers the normal back navigation, closing this screen after a
     * successful send; the ticks every 500 ms do nothing.
     */
    private fun onBackSuccesss() {
        // Después de 1 segundo, regresa a la pantalla anterior
        val timer = object : CountDownTimer(1000, 500) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Cuando el temporizador haya terminado, ejecutamos el método
                onBackPressedDispatcher.onBackPressed()
            }
        }
        timer.start()
    }

    /**
     * Hides the soft keyboard from whichever view has focus. With no focused view there is no
     * window token, and nothing is done.
     */
    fun closeKeyBoard() {

        val view = this.currentFocus

        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Shows the loading overlay: it starts the Lottie animation, makes the background views
     * visible and fades the loading view in over 300 ms. It is paired with ltoPause, which
     * reverses each step.
     */
    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()

        // Mostrar el fondo
        binding.includeLoad.load.visibility = View.VISIBLE
        binding.back.visibility = View.VISIBLE


        binding.loading.visibility = View.VISIBLE
        val fadeIn = ObjectAnimator.ofFloat(binding.loading, "alpha", 0f, 1f)
        fadeIn.apply {
            duration = 300
            start()
        }

    }

    /**
     * Fades the loading view out over 300 ms and hides the views and pauses the animation only
     * when the fade ends, so the overlay does not vanish abruptly. The listener is added right
     * after start on the main thread, before the animation can finish, so onAnimationEnd still
     * fires.
     */
    internal fun ltoPause() {

        // Desvanecer y ocultar el fondo
        val fadeOut = ObjectAnimator.ofFloat(binding.loading, "alpha", 1f, 0f)
        fadeOut.apply {
            duration = 300
            start()
        }
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {

                binding.loading.visibility = View.GONE
                binding.includeLoad.lteLoad.pauseAnimation()
                binding.back.visibility = View.GONE
                binding.includeLoad.load.visibility = View.GONE

            }
        })
    }

    // Builds the filter bottom sheet, wires its dropdowns and end-icon clicks,
    // and restores the saved selections into the fields.
    private fun filters(){
        // A new layout and bottom sheet are created on every open, and the view fields are
        // reassigned to the new views. The lists, flags and adapters persist between opens, and
        // the end of this method copies them back into the fields.
        val layout: View = layoutInflater.inflate(R.layout.post_bottom_sheet_layout, null)

        // Uses a fullscreen Material 3 theme overlay with a transparent window background. The
        // sheet is later opened fully expanded with a peek height of zero.
        dialogSheet = BottomSheetDialog(binding.root.context, R.style.ThemeOverlay_Material3_MaterialCalendar_Fullscreen)

        val myFamilyLyt: TextInputLayout = layout.findViewById(R.id.txtFamilyLayout)

        val myCampusLyt: TextInputLayout = layout.findViewById(R.id.txtCampusLayout)
        val myAlumnStatusLyt: TextInputLayout = layout.findViewById(R.id.txtStatusLayout)
        val myDegreeLyt: TextInputLayout = layout.findViewById(R.id.txtDegreeLayout)
        val myCycleLyt: TextInputLayout = layout.findViewById(R.id.txtCyclelayout)
        val myPeriodLyt: TextInputLayout = layout.findViewById(R.id.txtPeriodlayout)
        val myGradeLyt: TextInputLayout = layout.findViewById(R.id.txtGradelayout)
        val myGroupLyt: TextInputLayout = layout.findViewById(R.id.txtGrouplayout)
        alumnLayout = layout.findViewById(R.id.txtAlumnlayout)

        val myDepartamentLyt: TextInputLayout = layout.findViewById(R.id.txtDepartamentLayout)
        val myProfesorSubjectLyt: TextInputLayout = layout.findViewById(R.id.txtTeacherTeacheslayout)

        bottomLoad = layout.findViewById<View>(R.id.includeBottomLoad)

        toggleSendTutor = layout.findViewById(R.id.toggleSendTutor)

        enabledComment = layout.findViewById(R.id.switchComment)
        destinatarydp = layout.findViewById(R.id.txtDestinataryDropdown)

        familydp = layout.findViewById(R.id.txtFamilyDropdown)

        campusdp = layout.findViewById(R.id.txtCampusDropdown)
        statusAlumndp = layout.findViewById(R.id.txtStatusDropdown)
        degreedp = layout.findViewById(R.id.txtDegreeDropdown)
        cycledp = layout.findViewById(R.id.txtCycleDropdown)
        perioddp = layout.findViewById(R.id.txtPeriodDropdown)
        gradedp = layout.findViewById(R.id.txtGradeDropdown)
        groupdp = layout.findViewById(R.id.txtGroupDropdown)
        alumndp = layout.findViewById(R.id.txtAlumnDropdown)

        departamentdp = layout.findViewById(R.id.txtDepartamentDropdown)
        teacherSubjectdp = layout.findViewById(R.id.txtTeacherTeachesDropdown)

        dialogSheet.setContentView(layout)

        dialogSheet.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The switches start from the stored flags and write back on every click, so their state
        // survives the sheet being rebuilt.
        enabledComment.isChecked = enableCommentActive
        enabledComment.setOnClickListener {
            enableCommentActive = enabledComment.isChecked
        }

        toggleSendTutor.isChecked = enableTutorActive
        // Turning tutors on shows the family relationship field and reloads the relationships.
        // Turning them off clears the chosen relationships and their text and hides the field.
        toggleSendTutor.setOnClickListener {
            enableTutorActive = toggleSendTutor.isChecked

            isToggled = !isToggled
            if (isToggled) {
                myFamilyLyt.visibility = View.VISIBLE
                findFamily(FindAlumnFamilyRelationshipRequest())
            }else{
                listFamily.clear()
                familydp.setText("")
                myFamilyLyt.visibility = View.GONE
            }
        }
        // Every optional field starts hidden and the recipient checks below reveal the ones that
        // apply, so with no recipient chosen none of these fields is shown.
        myFamilyLyt.visibility = View.GONE

        myCampusLyt.visibility = View.GONE
        myAlumnStatusLyt.visibility = View.GONE
        myDegreeLyt.visibility = View.GONE
        myCycleLyt.visibility = View.GONE
        myPeriodLyt.visibility = View.GONE
        myGradeLyt.visibility = View.GONE
        myGroupLyt.visibility = View.GONE
        alumnLayout.visibility = View.GONE
        myDepartamentLyt.visibility = View.GONE
        myProfesorSubjectLyt.visibility = View.GONE

        toggleSendTutor.visibility = View.GONE

        if(destinataryValue.contains("Alumn", true)){

            if (isToggled) {
                myFamilyLyt.visibility = View.VISIBLE
            }else{
                listFamily.clear()
                familydp.setText("")
                myFamilyLyt.visibility = View.GONE
            }

            myCampusLyt.visibility = View.VISIBLE
            myAlumnStatusLyt.visibility = View.VISIBLE
            myDegreeLyt.visibility = View.VISIBLE
            myCycleLyt.visibility = View.VISIBLE
            myPeriodLyt.visibility = View.VISIBLE
            myGradeLyt.visibility = View.VISIBLE
            myGroupLyt.visibility = View.VISIBLE

            myProfesorSubjectLyt.visibility = View.VISIBLE

            // Users who may send to everyone filter by grade and group. Other users filter by
            // their own subjects instead, so grade and group are hidden for them. The student
            // field appears only after an earlier subject, grade or group choice started a student
            // search.
            if (LoginBaseData.canSendCircularToAll) {
                myProfesorSubjectLyt.visibility = View.GONE
                myGradeLyt.visibility = View.VISIBLE
                myGroupLyt.visibility = View.VISIBLE
            } else {
                myProfesorSubjectLyt.visibility = View.VISIBLE
                myGradeLyt.visibility = View.GONE
                myGroupLyt.visibility = View.GONE
            }

            if (isSubjectSelected)
                alumnLayout.visibility = View.VISIBLE
            else
                alumnLayout.visibility = View.GONE

            myDepartamentLyt.visibility = View.GONE
            toggleSendTutor.visibility = View.VISIBLE
        }
        // Employees are filtered by campus and department only. The tutor switch, its flag and the
        // family choices are reset here.
        if(destinataryValue.contains("Employee", true)){

            myFamilyLyt.visibility = View.GONE

            myCampusLyt.visibility = View.VISIBLE
            myAlumnStatusLyt.visibility = View.GONE
            myDegreeLyt.visibility = View.GONE
            myCycleLyt.visibility = View.GONE
            myPeriodLyt.visibility = View.GONE
            myGradeLyt.visibility = View.GONE
            myGroupLyt.visibility = View.GONE
            alumnLayout.visibility = View.GONE

            myProfesorSubjectLyt.visibility = View.GONE

            myDepartamentLyt.visibility = View.VISIBLE
            toggleSendTutor.visibility = View.GONE
            toggleSendTutor.isChecked = false
            enableTutorActive = false
            listFamily.clear()
            familydp.setText("")

        }

        // The dropdown shows the listDestinatary titles in list order, so the clicked position
        // indexes listDestinatary directly.
        val destinataryDpAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
            binding.root.context,
            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
            mutableListOf<String?>().apply {
                listDestinatary.forEach { add(it.title) }
            }
        )
        destinatarydp.setAdapter(destinataryDpAdapter)
        // Choosing a recipient clears the cycle, degree, period and subject fields and the subject
        // list. For users limited to their subjects it also clears the family, cycle, degree and
        // period lists, which come from the assignment tree, so old branches do not carry over
        // into the new choice.
        destinatarydp.onItemClickListener = AdapterView.OnItemClickListener {
                parent, view, position, id ->
            destinataryTitle = listDestinatary[position].title
            destinataryValue = listDestinatary[position].value.toString()
            cycledp.setText("")
            degreedp.setText("")
            perioddp.setText("")
            teacherSubjectdp.setText("")
            listTeacherSubject.clear()

            if(destinataryValue.contains("Alumn", true)){
                myCampusLyt.visibility = View.VISIBLE
                myAlumnStatusLyt.visibility = View.VISIBLE

                myDegreeLyt.visibility = View.VISIBLE
                myCycleLyt.visibility = View.VISIBLE
                myPeriodLyt.visibility = View.VISIBLE
                myGradeLyt.visibility = View.VISIBLE
                myGroupLyt.visibility = View.VISIBLE

                if (LoginBaseData.canSendCircularToAll){
                    myProfesorSubjectLyt.visibility = View.GONE
                    myGradeLyt.visibility = View.VISIBLE
                    myGroupLyt.visibility = View.VISIBLE
                } else {
                    myProfesorSubjectLyt.visibility = View.VISIBLE
                    myGradeLyt.visibility = View.GONE
                    myGroupLyt.visibility = View.GONE
                    listFamily.clear()
                    familydp.setText("")
                    listSchoolCycle.clear()
                    listAcademicDegree.clear()
                    listPeriod.clear()
                }

                if (isSubjectSelected)
                    alumnLayout.visibility = View.VISIBLE
                else
                    alumnLayout.visibility = View.GONE

                myDepartamentLyt.visibility = View.GONE

                toggleSendTutor.visibility = View.VISIBLE

                // The permission chip turns blue once a student or employee recipient is chosen.
                binding.cpPermission.chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(this@PostAddActitivity,
                        R.color.blue
                    )
                )
            }
            if(destinataryValue.contains("Employee", true)){
                myFamilyLyt.visibility = View.GONE

                myCampusLyt.visibility = View.VISIBLE
                myAlumnStatusLyt.visibility = View.GONE
                myDegreeLyt.visibility = View.GONE
                myCycleLyt.visibility = View.GONE
                myPeriodLyt.visibility = View.GONE
                myGradeLyt.visibility = View.GONE
                myGroupLyt.visibility = View.GONE
                alumnLayout.visibility = View.GONE

                myProfesorSubjectLyt.visibility = View.GONE

                myDepartamentLyt.visibility = View.VISIBLE
                toggleSendTutor.visibility = View.GONE

                binding.cpPermission.chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(this@PostAddActitivity,
                        R.color.blue
                    )
                )
                // Switching to employees resets the tutor switch, its two flags and the family
                // choices, so createValidation sends no Tutor send type or family filters for
                // them.
                toggleSendTutor.isChecked = false
                enableTutorActive = false
                isToggled = false
                listFamily.clear()
                familydp.setText("")
            }
        }
        // Restores the chosen recipient's title in the new dropdown.
        destinatarydp.setText(destinataryTitle)

        // Each filter opens its check dialog both from the end icon and from a tap on the field
        // itself.
        myFamilyLyt.setEndIconOnClickListener {
            DialogFamilyCheck()
        }
        familydp.setOnClickListener{
            DialogFamilyCheck()
        }

        myCampusLyt.setEndIconOnClickListener {
            DialogCampusCheck()
        }
        campusdp.setOnClickListener{
            DialogCampusCheck()
        }

        myAlumnStatusLyt.setEndIconOnClickListener {
            DialogStatusAlumnCheck()
        }
        statusAlumndp.setOnClickListener{
            DialogStatusAlumnCheck()
        }

        myDegreeLyt.setEndIconOnClickListener {
            DialogDegreeCheck()
        }
        degreedp.setOnClickListener{
            DialogDegreeCheck()
        }

        myCycleLyt.setEndIconOnClickListener {
            DialogCycleCheck()
        }
        cycledp.setOnClickListener{
            DialogCycleCheck()
        }

        myPeriodLyt.setEndIconOnClickListener {
            DialogPeriodCheck()
        }
        perioddp.setOnClickListener{
            DialogPeriodCheck()
        }

        myGradeLyt.setEndIconOnClickListener {
            DialogGradeCheck()
        }
        gradedp.setOnClickListener{
            DialogGradeCheck()
        }

        myGroupLyt.setEndIconOnClickListener {
            DialogGroupCheck()
        }
        groupdp.setOnClickListener{
            DialogGroupCheck()
        }

        alumnLayout.setEndIconOnClickListener {
            DialogAlumnCheck()
        }
        alumndp.setOnClickListener{
            DialogAlumnCheck()
        }

        myDepartamentLyt.setEndIconOnClickListener {
            DialogDepartamentCheck()
        }
        departamentdp.setOnClickListener{
            DialogDepartamentCheck()
        }

        myProfesorSubjectLyt.setEndIconOnClickListener {
            DialogSubejectCheck()
        }
        teacherSubjectdp.setOnClickListener{
            DialogSubejectCheck()
        }

        // Restores each field's text from its adapter's getStrValue. Adapters are created only
        // when a dialog opens, so the isInitialized checks skip filters that have never been
        // edited.
        if (::familyAdapter.isInitialized)
            familydp.setText(familyAdapter.getStrValue())
        if (::campusAdapter.isInitialized)
            campusdp.setText(campusAdapter.getStrValue())
        if (::statusAlumnAdapter.isInitialized)
            statusAlumndp.setText(statusAlumnAdapter.getStrValue())
        if (::degreeAdapter.isInitialized)
            degreedp.setText(degreeAdapter.getStrValue())
        if (::cycleAdapter.isInitialized)
            cycledp.setText(cycleAdapter.getStrValue())
        if (::periodAdapter.isInitialized)
            perioddp.setText(periodAdapter.getStrValue())
        if (::gradeAdapter.isInitialized)
            gradedp.setText(gradeAdapter.getStrValue())
        if (::groupAdapter.isInitialized)
            groupdp.setText(groupAdapter.getStrValue())
        if (::alumnAdapter.isInitialized)
            alumndp.setText(alumnAdapter.getStrValue())
        if (::departamentAdapter.isInitialized)
            departamentdp.setText(departamentAdapter.getStrValue())
        if (::teacherSubjectAdapter.isInitialized)
            teacherSubjectdp.setText(teacherSubjectAdapter.getStrValue())

        dialogSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogSheet.behavior.peekHeight = 0
        dialogSheet.show()

    }

    /**
     * Loads up to 1000 family relationships and refills listFamily, clearing the field text so
     * that no old labels remain. Each item uses the relationship id as both id and value, and
     * createValidation sends the value as IdFamilyRelationship. Any exception, including a failed
     * parse, is swallowed.
     */
    private fun findFamily(data_: FindAlumnFamilyRelationshipRequest = FindAlumnFamilyRelationshipRequest()) {
        data_.pagination = PaginationRequest(
            "1",
            "1000",
            mutableListOf("")
        )
        lifecycleScope.launch {
            try {
            val clientResponse: ClientResponse = withContext(Dispatchers.IO) {
                findFamilyResponse(data_)
            }
            val response = util.gson.fromJson(clientResponse.result, BaseResponse::class.java)
            if(clientResponse.status == HttpStatusCode.OK) {
               // "999" marks a successful answer from the service
               if (response.code == "999") {
                   val c = util.gson.toJson(response.records)
                   val familyRequest = util.gson.fromJson(c, Array<AlumnFamilyRelationshipResponse>::class.java)
                   listFamily.clear()
                   familydp.setText("")
                    familyRequest.forEach { family ->
                        listFamily.add(
                            AdapterItemListModel(id= family.idFamilyRelationship, title= family.name,  value = family.idFamilyRelationship)
                        )
                    }
               } else {
                   util.resolverMessage?.messageStatusCodeSM( response.code, response.message)
               }
            } else {
                if (response.code.isEmpty()) {
                    util.resolverMessage?.messageStatusCode(clientResponse.status)
                } else {
                    util.resolverMessage?.messageStatusCodeSM( response.code, response.message)
                }
            }
            } catch (_: Exception) {}
        }
    }

    /**
     * Loads up to 1000 campuses into listCampus, which the campus dialog uses for users who can
     * send to all or to the organization tree. Each campus id is stored as id and value and sent
     * as IdCampus.
     */
    private fun findCampus(data_: FindCampusRequest = FindCampusRequest()) {
        data_.pagination = PaginationRequest(
            "1",
            "1000",
            mutableListOf("")
        )
        lifecycleScope.launch {
            try {
            val clientResponse: ClientResponse = withContext(Dispatchers.IO) {
                requestCampus(data_)
            }
            val response = util.gson.fromJson(clientResponse.result, BaseResponse::class.java)
            if(clientResponse.status == HttpStatusCode.OK) {
                if (response.code == "999") {
                    val c = util.gson.toJson(response.records)
                    val campus = util.gson.fromJson(c, Array<CampusResponse>::class.java)
                    listCampus.clear()
                    campus.forEach {
                        listCampus.add(
                            AdapterItemListModel(id = it.idCampus, title= it.nameCampus,  value = it.idCampus)
                        )
                    }
                } else {
                    util.resolverMessage?.messageStatusCodeSM( response.code, response.message)
                }
            } else {
                if (response.code.isEmpty()) {
                    util.resolverMessage?.messageStatusCode(clientResponse.status)
                } else {
                    util.resolverMessage?.messageStatusCodeSM( response.code, response.message)
                }
            }
            } catch (_: Exception) {}
        }
    }

    /**
     * Loads up to 1000 school grades into listSchoolGrade, labelled with their description. The
     * value is sent as IdSchoolGrade and also narrows the student search in SubjectCheck.
     */
    private fun findSchoolGrade(data_: FindSchoolGradeRequest = FindSchoolGradeRequest()) {
        data_.pagination = PaginationRequest(
            "1",
            "1000",
            mutableListOf("")
        )
        lifecycleScope.launch {
            try {
            val clientResponse: ClientResponse = withContext(Dispatchers.IO) {
                findSchoolGradeResponse(data_)
            }
            val response = util.gson.fromJson(clientResponse.result, BaseResponse::class.java)
            if(clientResponse.status == HttpStatusCode.OK) {
                if (response.code == "999") {
                    val c = util.gson.toJson(response.records)
                    val campus = util.gson.fromJson(c, Array<SchoolGradeResponse>::class.java)
                    listSchoolGrade.clear()
                    campus.forEach {
                        listSchoolGrade.add(
                            AdapterItemListModel(id = it.idSchoolGrade, title= it.description,  value = it.idSchoolGrade)
                        )
                    }
                } else {
                    util.resolverMessage?.messageStatusCodeSM( response.code, response.message)
                }
            } else {
                if (response.code.isEmpty()) {
                    util.resolverMessage?.messageStatusCode(clientResponse.status)
                } else {
                    util.resolverMessage?.messageStatusCodeSM( response.code, response.message)
                }
            }
            } catch (_: Exception) {}
        }
    }

    /**
     * Loads periods into listPeriod with every item unchecked, so a reload discards earlier
     * checks. A non-200 answer reports the server code when one is present, otherwise the HTTP
     * status.
     */
    private fun findPeriod(data_: FindPeriodRequest) {
        data_.pagination =
                PaginationRequest(
                        "1",
                        "1000",
                        mutableListOf(""),
                )
        lifecycleScope.launch {
            try {
                val rawResponse =
                        withContext(Dispatchers.IO) {
                            findPeriodResponse(data_)
                        }
                val response = util.gson.fromJson(rawResponse.result, BaseResponse::class.java)
                if (rawResponse.status == HttpStatusCode.OK) {
                    if (response.code == "999") {
                        val dataRecordsJson = util.gson.toJson(response.records)
                        val resultService =
                                util.gson.fromJson(dataRecordsJson, Array<PeriodResponse>::class.java)
                        listPeriod.clear()
                        resultService.forEach {
                            listPeriod.add(
                                    AdapterItemListModel(
                                            id = it.idPeriod,
                                            title = it.description,
                                            checked = false,
                                            value = it.idPeriod
                                    )
                            )
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                                response.code,
                                response.message
                        )
                    }
                } else if (response.code.isEmpty()) {
                    util.resolverMessage?.messageStatusCode(rawResponse.status)
                } else {
                    util.resolverMessage?.messageStatusCodeSM(response.code, response.message)
                }
            } catch (_: Exception) {}
        }
    }

    /**
     * Loads school cycles into listSchoolCycle, unchecked. For users limited to subjects, the
     * campus dialog rebuilds this list from the assignment tree instead, since init does not
     * request this catalog for them.
     */
    private fun findSchoolCycle(data_: FindSchoolCycleRequest = FindSchoolCycleRequest()) {
        data_.pagination =
                PaginationRequest(
                        "1",
                        "1000",
                        mutableListOf(""),
                )
        lifecycleScope.launch {
            try {
                val rawResponse =
                        withContext(Dispatchers.IO) {
                            findSchoolCycleResponse(data_)
                        }
                val response = util.gson.fromJson(rawResponse.result, BaseResponse::class.java)
                if (rawResponse.status == HttpStatusCode.OK) {
                    if (response.code == "999") {
                        val dataRecordsJson = util.gson.toJson(response.records)
                        val resultService =
                                util.gson.fromJson(
                                        dataRecordsJson,
                                        Array<SchoolCycleResponse>::class.java
                                )
                        listSchoolCycle.clear()
                        resultService.forEach {
                            listSchoolCycle.add(
                                    AdapterItemListModel(
                                            id = it.idSchoolCycle,
                                            title = it.description,
                                            checked = false,
                                            value = it.idSchoolCycle
                                    )
                            )
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                                response.code,
                                response.message
                        )
                    }
                } else if (response.code.isEmpty()) {
                    util.resolverMessage?.messageStatusCode(rawResponse.status)
                } else {
                    util.resolverMessage?.messageStatusCodeSM(response.code, response.message)
                }
            } catch (_: Exception) {}
        }
    }

    /**
     * Loads academic groups into listAcademicGroup, unchecked, for users who can send to everyone.
     * Their values are sent as IdAcademicGroup.
     */
    private fun findAcademicGroup(data_: FindAcademicGroupRequest = FindAcademicGroupRequest()) {
        data_.pagination =
                PaginationRequest(
                        "1",
                        "1000",
                        mutableListOf(""),
                )
        lifecycleScope.launch {
            try {
                val rawResponse =
                        withContext(Dispatchers.IO) {
                            requestAcademicGroup(data_)
                        }
                val response = util.gson.fromJson(rawResponse.result, BaseResponse::class.java)
                if (rawResponse.status == HttpStatusCode.OK) {
                    if (response.code == "999") {
                        val dataRecordsJson = util.gson.toJson(response.records)
                        val resultService =
                                util.gson.fromJson(
                                        dataRecordsJson,
                                        Array<AcademicGroupResponse>::class.java
                                )
                        listAcademicGroup.clear()
                        resultService.forEach {
                            listAcademicGroup.add(
                                    AdapterItemListModel(
                                            id = it.idAcademicGroup,
                                            title = it.description,
                                            checked = false,
                                            value = it.idAcademicGroup
                                    )
                            )
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                                response.code,
                                response.message
                        )
                    }
                } else if (response.code.isEmpty()) {
                    util.resolverMessage?.messageStatusCode(rawResponse.status)
                } else {
                    util.resolverMessage?.messageStatusCodeSM(response.code, response.message)
                }
            } catch (_: Exception) {}
        }
    }

    /**
     * Busqueda de grados academicos
     */
    private fun findAcademicDegree(data_: FindAcademicDegreeRequest) {
        data_.pagination = PaginationRequest("1", "1000", mutableListOf(""))

        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    requestAcademicDegree(data_)
                }

                // The body is parsed before the status is checked, so a body that cannot be parsed
                // throws and is swallowed by the catch even on an error status.
                val objRes = util.gson.fromJson(result.result, BaseResponse::class.java)

                if(result.status == HttpStatusCode.OK) {
                    if(objRes.code == "999") {
                        val jsonObject = util.gson.toJson(objRes.records)
                        val response = util.gson.fromJson(jsonObject, Array<AcademicDegreeResponse>::class.java)

                        listAcademicDegree.clear()
                        response.forEach {
                            listAcademicDegree.add(AdapterItemListModel(it.idAcademicDegree, it.name, value = it.idAcademicDegree))
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(objRes.code, objRes.message)
                    }
                } else {
                    if(objRes.code.isEmpty()) {
                        util.resolverMessage?.messageStatusCode(result.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(objRes.code, objRes.message)
                    }
                }
            } catch (e: Exception) {
                // Request errors are ignored.
            }

        }
    }

    /**
     * Buscar status de alumnos.
     */
    private fun findStatusAlumn(data_: FindAlumnStatusRequest = FindAlumnStatusRequest()) {
        // Statuses are loaded for every user. Checked ones are sent as StatusAlumn and also narrow
        // the student search in SubjectCheck.
        data_.pagination = PaginationRequest("1", "1000", mutableListOf(""))

        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    findStatusAlumnResponse(data_)
                }

                val objRes = util.gson.fromJson(result.result, BaseResponse::class.java)

                if(result.status == HttpStatusCode.OK) {
                    if(objRes.code == "999") {
                        val jsonObject = util.gson.toJson(objRes.records)
                        val response = util.gson.fromJson(jsonObject, Array<AlumnStatusResponse>::class.java)

                        listStatusAlumn.clear()
                        response.forEach {
                            listStatusAlumn.add(AdapterItemListModel(it.idStatusAlumn, it.description, value = it.idStatusAlumn))
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(objRes.code, objRes.message)
                    }
                } else {
                    if(objRes.code.isEmpty()) {
                        util.resolverMessage?.messageStatusCode(result.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(objRes.code, objRes.message)
                    }
                }
            } catch (e: Exception) {
                // Request errors are ignored.
            }

        }
    }

    /**
     * Buscar departamentos.
     */
    private fun findDepartament(data_: FindDepartamentRequest = FindDepartamentRequest()) {
        // Departments fill listDepartament, whose field is shown only for employee recipients.
        // Checked ones are sent as IdDepartment.
        data_.pagination = PaginationRequest("1", "1000", mutableListOf(""))

        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    findDepartamentResponse(data_)
                }

                val objRes = util.gson.fromJson(result.result, BaseResponse::class.java)

                if(result.status == HttpStatusCode.OK) {
                    if(objRes.code == "999") {
                        val jsonObject = util.gson.toJson(objRes.records)
                        val response = util.gson.fromJson(jsonObject, Array<DepartamentResponse>::class.java)

                        listDepartament.clear()
                        response.forEach {
                            listDepartament.add(AdapterItemListModel(it.idDepartment, it.name, value = it.idDepartment))
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(objRes.code, objRes.message)
                    }
                } else {
                    if(objRes.code.isEmpty()) {
                        util.resolverMessage?.messageStatusCode(result.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(objRes.code, objRes.message)
                    }
                }
            } catch (e: Exception) {
                // Request errors are ignored.
            }
        }
    }

    /**
     * Searches for students matching the current filters and refills listAlumn, showing the
     * sheet's Lottie loader meanwhile. Each student is labelled with their name, last name and
     * mother's last name. The finally block hides the loader whether the search succeeded, failed
     * or threw.
     */
    private fun findAlumnFilter(data_:FindAlumnByFilterRequest){
        lto = bottomLoad.findViewById(R.id.lteLoad)
        lto.playAnimation()
        lto.visibility = View.VISIBLE
        lifecycleScope.launch{
            try {
                val response: ClientResponse = withContext(Dispatchers.IO) {
                    requestAlumnFilter(data_)
                }
                val data: BaseResponse =
                    util.gson.fromJson(response.result, BaseResponse::class.java)
                when (response.status) {
                    HttpStatusCode.OK -> {
                        when (data.code) {
                            "999" -> {
                                val records = data.records
                                val dataStr = util.gson.toJson(records)
                                val list = util.gson.fromJson(dataStr, Array<AlumnResponse>::class.java)
                                listAlumn.clear()
                                // The student text is cleared so that labels from a previous
                                // search do not stay next to a new, unchecked list.
                                alumndp.setText("")
                                list.forEach { it ->
                                    listAlumn.add(
                                        AdapterItemListModel(
                                            id = it.idAlumn,
                                            title = "${it.name} ${it.lastName} ${it.motherLastName}",
                                            checked = false,
                                            value = it.idAlumn,
                                        )
                                    )
                                }
                            }
                            else -> {
                                util.resolverMessage?.messageStatusCodeSM(data.code, data.message)
                            }
                        }
                    }
                    else -> {
                        if (data.code.isEmpty()) {
                            util.resolverMessage?.messageStatusCode(response.status)
                        }else{
                            util.resolverMessage?.messageStatusCodeSM(data.code, data.message)
                        }
                    }
                }
            }catch (e:Exception){
                // failures are ignored; the loader is hidden below
            }finally {
                lto.pauseAnimation()
                lto.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the family relationship checklist. A new adapter wraps listFamily each time, and
     * filterStr routes row taps to it.
     */
    private fun DialogFamilyCheck() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.familyRelationship)
        filterStr = "FILTERFAMILY"
        val rv = dialogView.findViewById<RecyclerView>(R.id.rvDialogCustomCheckListItem)
        rv.layoutManager = LinearLayoutManager(this)
        familyAdapter = ListItemCheckWithPickAdapter(listFamily, this)
        rv.adapter = familyAdapter
        val builder = AlertDialog.Builder(this)
        // On accept, listFamily is replaced by the adapter's list, and the label joins the checked
        // titles, each followed by a comma, cut to 30 characters plus an ellipsis. For example,
        // Father and Mother give Father,Mother, which at 14 characters is kept whole.
        fun calculateTag(): String {
            var label = ""
            listFamily = familyAdapter.getListAdapter().toMutableList()
            listFamily.forEach {
                if (it.checked) {
                    label += "${it.title},"
                }
            }
            if(label.length>30){
                label = label.take(30) + "..."
            }
            return label
        }
        builder.setPositiveButton(R.string.dialogButtonAcept,
            DialogInterface.OnClickListener { dialog, id ->
                familydp.setText(calculateTag())
                dialog.dismiss()
            })
        builder.setNegativeButton(R.string.dialogButtonCancel,
            DialogInterface.OnClickListener { dialog, id ->
                dialog.dismiss()
            })
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show();dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(this.getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }

    /**
     * Campus checklist. Users limited to their subjects with a student recipient see the campuses
     * of their assignment tree. Users who can send to all or to the organization tree see the full
     * catalog, and that second assignment wins when both conditions apply.
     */
    private fun DialogCampusCheck() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.campus)
        filterStr = "FILTERCAMPUS"
        val rv = dialogView.findViewById<RecyclerView>(R.id.rvDialogCustomCheckListItem)
        rv.layoutManager = LinearLayoutManager(this)
        if(!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects && destinataryValue.contains("Alumn", true)){
            campusAdapter = ListItemCheckWithPickAdapter(listCampusAcademic, this)
        }
        if(LoginBaseData.canSendCircularToAll || LoginBaseData.canSendCircularToOrgTree){
            campusAdapter = ListItemCheckWithPickAdapter(listCampus, this)
        }
        rv.adapter = campusAdapter
        val builder = AlertDialog.Builder(this)
        // For tree users, accepting campuses clears everything below them and then rebuilds
        // cicloTree and listSchoolCycle from the children of each checked campus. listCampus
        // receives the adapter's list in both modes, so createValidation and SubjectCheck read
        // campus checks from it either way.
        fun calculateTag(): String {
            var label = ""
            if(!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects && destinataryValue.contains("Alumn", true)) {
                cycledp.setText("")
                degreedp.setText("")
                perioddp.setText("")
                teacherSubjectdp.setText("")
                listSchoolCycle.clear()
                listAcademicDegree.clear()
                listPeriod.clear()
                listTeacherSubject.clear()
            }

            listCampus = campusAdapter.getListAdapter().toMutableList()
            cicloTree.clear()
            listCampus.forEach {
                if (it.checked) {
                    // Campus titles are joined without a separator, unlike the comma-joined labels
                    // of most other dialogs.
                    label += it.title
                    if(!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects && destinataryValue.contains("Alumn", true)) {
                        campusTree.forEach { it2 ->
                            if (it2.id == it.value) {
                                if(it2.subList.isNullOrEmpty()){
                                } else{
                                    cicloTree.addAll(it2.subList!!)
                                    // Cycles are deduplicated by id, and titles longer than 28
                                    // characters are cut to 28 plus an ellipsis. For example,
                                    // campus A with cycles c1 and c2 and campus B with c2 and c3
                                    // give cicloTree c1, c2, c2, c3 but listSchoolCycle only c1,
                                    // c2, c3.
                                    for (item in it2.subList!!) {
                                        var entro = false
                                        for (item2 in listSchoolCycle) {
                                            if (item2.id == item.id) {
                                                entro = true
                                            }
                                        }
                                        if (!entro) {
                                            listSchoolCycle.add(
                                                AdapterItemListModel(
                                                    id = item.id,
                                                    title = if (item.title.length > 28) item.title.take(28) + "..." else item.title,
                                                    checked = false,
                                                    value = item.id
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Labels longer than 30 characters are cut to 30 and followed by an ellipsis.
            if(label.length>30){
                label = label.take(30) + "..."
            }
            return label
        }
        builder.setPositiveButton(R.string.dialogButtonAcept,
            DialogInterface.OnClickListener { dialog, id ->
                campusdp.setText(calculateTag())
                dialog.dismiss()
            })
        builder.setNegativeButton(R.string.dialogButtonCancel,
            DialogInterface.OnClickListener { dialog, id ->
                dialog.dismiss()
            })
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show();dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }

    /**
     * Student status checklist. Accept copies the adapter's list back into listStatusAlumn and
     * shows the checked titles joined by commas, capped at 30 characters plus an ellipsis.
     */
    private fun DialogStatusAlumnCheck() {
        dialog = Dialog(this)
        dialogView =
            View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.status)
        filterStr="FILTERSTATUSALUMN"

        val rv:RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        rv.layoutManager = LinearLayoutManager(this)
        statusAlumnAdapter = ListItemCheckWithPickAdapter(listStatusAlumn,this)
        rv.adapter = statusAlumnAdapter
        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            listStatusAlumn = statusAlumnAdapter.getListAdapter().toMutableList()
            var etText  = ""
            for(item in listStatusAlumn){
                if(item.checked) etText+="${item.title},"
            }
            etText = if(etText.length>30) etText.take(30)+"..." else etText
            statusAlumndp.setText(etText)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }

    /**
     * School cycle checklist. For tree users, accepting rebuilds the degree level from the cycles
     * now checked.
     */
    private fun DialogCycleCheck() {
        dialog = Dialog(this)
        dialogView =
            View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.schoolCycle)
        filterStr="FILTERCYCLE"

        val rv:RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        rv.layoutManager = LinearLayoutManager(this)
        cycleAdapter = ListItemCheckWithPickAdapter(listSchoolCycle,this)
        rv.adapter = cycleAdapter
        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            // A new cycle selection invalidates the dependent degree, period and subject choices
            if (!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects &&
                destinataryValue.contains("Alumn",true)) {
                degreedp.setText("")
                perioddp.setText("")
                teacherSubjectdp.setText("")
                listAcademicDegree.clear()
                listPeriod.clear()
                listTeacherSubject.clear()
            }
            listSchoolCycle = cycleAdapter.getListAdapter().toMutableList()
            var etText  = ""
            // degreeTree is rebuilt from scratch on every accept. For each checked cycle, the
            // matching cicloTree node adds its degrees, and a degree is added to
            // listAcademicDegree only if no item with its id is already there.
            degreeTree.clear()
            for(item in listSchoolCycle){
                if(item.checked) {
                    etText+= item.title
                    if (!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects &&
                        destinataryValue.contains("Alumn",true)) {
                        for (item2 in cicloTree) {
                            if (item2.id == item.value) {
                                if (!item2.subList.isNullOrEmpty()) {
                                    degreeTree.addAll(item2.subList!!)
                                    for (item3 in item2.subList!!) {
                                        var isAdd = true
                                        if (listAcademicDegree.isNotEmpty()){
                                            for (item4 in listAcademicDegree) {
                                                if (item3.id == item4.id) {
                                                    isAdd = false
                                                    break
                                                }
                                            }
                                        }
                                        if (isAdd) listAcademicDegree.add(
                                            AdapterItemListModel (id = item3.id,
                                                title = (if (item3.title.length > 28)item3.title.take(28) + "..."
                                                else item3.title), checked = false, value = item3.id))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            etText = if(etText.length>30) etText.take(30)+"..." else etText
            cycledp.setText(etText)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }

    /**
     * School level checklist. For tree users, accepting rebuilds the period level from the degrees
     * now checked.
     */
    private fun DialogDegreeCheck() {
        dialog = Dialog(this)
        dialogView =
            View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.schoolLevel)
        filterStr="FILTERDEGREE"

        val rv:RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        rv.layoutManager = LinearLayoutManager(this)
        degreeAdapter = ListItemCheckWithPickAdapter(listAcademicDegree,this)
        rv.adapter = degreeAdapter
        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            // A new degree selection invalidates the dependent period and subject choices
            if (!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects &&
                destinataryValue.contains("Alumn",true)) {
                perioddp.setText("")
                teacherSubjectdp.setText("")
                listPeriod.clear()
                listTeacherSubject.clear()
            }
            listAcademicDegree = degreeAdapter.getListAdapter().toMutableList()
            var etText  = ""
            // periodTree collects the periods under every checked degree, and listPeriod gets each
            // period once by id, with titles cut to 28 characters.
            periodTree.clear()
            for(item in listAcademicDegree){
                if(item.checked) {
                    item.title.take(30)
                    etText+= item.title
                    if (!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects &&
                        destinataryValue.contains("Alumn",true)){
                        for (item2 in degreeTree) {
                            if (item2.id == item.value) {
                                if (!item2.subList.isNullOrEmpty()) {
                                    periodTree.addAll(item2.subList!!)
                                    for (item3 in item2.subList!!) {
                                        var isAdd = true
                                        if (listPeriod.isNotEmpty())
                                            for (item4 in listPeriod)
                                                if (item3.id ==item4.id){
                                                    isAdd = false
                                                    break
                                                }

                                        if (isAdd) listPeriod.add(AdapterItemListModel(id = item3.id,title = (if(item3.title.length>28)item3.title.take(28)+"..." else item3.title),checked = false,value = item3.id))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            etText = if(etText.length>30) etText.take(30)+"..." else etText
            degreedp.setText(etText)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }

    /**
     * Period checklist. Accepting rebuilds the subject level for tree users.
     */
    private fun DialogPeriodCheck() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.period)
        filterStr = "FILTERPERIOD"

        val recyclerView: RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        recyclerView.layoutManager = LinearLayoutManager(this)
        periodAdapter = ListItemCheckWithPickAdapter(listPeriod, this)
        recyclerView.adapter = periodAdapter

        var builder = AlertDialog.Builder(this)


        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            if (!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects && destinataryValue.contains("Alumn", true)) {
                teacherSubjectdp.setText("")
                listTeacherSubject.clear()
            }
            var selectedPeriod = ""
            listPeriod = periodAdapter.getListAdapter().toMutableList()
            // listTeacherSubject and teacherSubjectTree are cleared on every accept, in all modes,
            // and refilled only for tree users from the periods now checked. With no period
            // checked, the subject list ends up empty.
            listTeacherSubject.clear()
            teacherSubjectTree.clear()
            listPeriod.forEach { period ->
                if(period.checked) {
                    selectedPeriod += period.title
                    if (!LoginBaseData.canSendCircularToAll && LoginBaseData.canSendCircularToSubjects && destinataryValue.contains("Alumn", true)) {
                        // Collect the subjects of every checked period, skipping ones already listed
                        periodTree.forEach { parent ->
                            if(parent.id == period.value) {
                                if(!parent.subList.isNullOrEmpty()) {
                                    teacherSubjectTree.addAll(parent.subList!!)
                                    parent.subList!!.forEach { item ->
                                        if(!listTeacherSubject.any { it.id == item.id }) {
                                            val title = if(item.title.length > 28) "${item.title.take(28)}..." else item.title
                                            // Subject items carry the groupByTeacherTeaches of the
                                            // tree leaf as id and value, the key that
                                            // createValidation and SubjectCheck use to find the
                                            // group and grade.
                                            listTeacherSubject.add(AdapterItemListModel(item.id, title, value = item.id))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            selectedPeriod = if (selectedPeriod.length > 30) "${selectedPeriod.take(30)}..." else selectedPeriod
            perioddp.setText(selectedPeriod)
            dialog.dismiss()
        }


        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }

        builder.setView(dialogView)

        val dialogAlert = builder.create()
        dialogAlert.show()

        var button = dialogAlert.getButton(AlertDialog.BUTTON_NEGATIVE)
        button.setTextColor(getColor(R.color.gray))

        dialogAlert.setOnDismissListener {
        }
    }

    /**
     * Subject checklist over the subjects derived from the checked periods.
     */
    private fun DialogSubejectCheck() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.subject)
        filterStr = "FILTERSUBJECT"

        val recyclerView: RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        recyclerView.layoutManager = LinearLayoutManager(this)
        teacherSubjectAdapter = ListItemCheckWithPickAdapter(listTeacherSubject, this)
        recyclerView.adapter = teacherSubjectAdapter

        var builder = AlertDialog.Builder(this)


        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            var selectedSubject = ""
            listTeacherSubject = teacherSubjectAdapter.getListAdapter().toMutableList()
            listTeacherSubject.forEach { subject ->
                if (subject.checked) {
                    selectedSubject += subject.title
                }
            }

            selectedSubject = if (selectedSubject.length > 30) "${selectedSubject.take(30)}..." else selectedSubject
            // A non-empty selection starts a student search through SubjectCheck. Clearing all
            // subjects empties and hides the student picker and writes the empty label into the
            // student field.
            if(selectedSubject.isNotEmpty()) {
                isSubjectSelected = true
                SubjectCheck()
            }
            else {
                listAlumn.clear()
                alumndp.setText(selectedSubject)
                isSubjectSelected = false
                alumnLayout.visibility = View.GONE
            }
            teacherSubjectdp.setText(selectedSubject)
            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }

        builder.setView(dialogView)

        val dialogAlert = builder.create()
        dialogAlert.show()

        var button = dialogAlert.getButton(AlertDialog.BUTTON_NEGATIVE)
        button.setTextColor(getColor(R.color.gray))

        dialogAlert.setOnDismissListener {
        }
    }

    /**
     * Grade checklist. A grade choice also starts the student search, so users who may send to
     * everyone reach the student picker through grades and groups instead of subjects.
     */
    private fun DialogGradeCheck() {
        checkedItems = booleanArrayOf(checkedItemsFinal[0], checkedItemsFinal[1], checkedItemsFinal[2])
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.Grade)
        filterStr = "FILTERGRADE"

        val recyclerView: RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        recyclerView.layoutManager = LinearLayoutManager(this)
        gradeAdapter = ListItemCheckWithPickAdapter(listSchoolGrade, this)
        recyclerView.adapter = gradeAdapter

        var builder = AlertDialog.Builder(this)


        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            var selectedSchoolGrade = ""
            listSchoolGrade = gradeAdapter.getListAdapter().toMutableList()
            listSchoolGrade.forEach { schoolgrade ->
                if (schoolgrade.checked) {
                    selectedSchoolGrade += "${schoolgrade.title},"
                }
            }

            selectedSchoolGrade = if (selectedSchoolGrade.length > 30) "${selectedSchoolGrade.take(30)}..." else selectedSchoolGrade
            if(selectedSchoolGrade.isNotEmpty()) {
                isSubjectSelected = true
                SubjectCheck()
            }
            else {
                listAlumn.clear()
                alumndp.setText(selectedSchoolGrade)
                isSubjectSelected = false
                alumnLayout.visibility = View.GONE
            }

            gradedp.setText(selectedSchoolGrade)
            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }

        builder.setView(dialogView)

        val dialogAlert = builder.create()
        dialogAlert.show()

        var button = dialogAlert.getButton(AlertDialog.BUTTON_NEGATIVE)
        button.setTextColor(getColor(R.color.gray))

        dialogAlert.setOnDismissListener {
        }
    }

    /**
     * Group checklist. Like the grade dialog, a non-empty choice starts the student search and an
     * empty one hides the student picker.
     */
    private fun DialogGroupCheck() {
        checkedItems = booleanArrayOf(checkedItemsFinal[0], checkedItemsFinal[1], checkedItemsFinal[2])
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.Group)
        filterStr = "FILTERGROUP"

        val recyclerView: RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        recyclerView.layoutManager = LinearLayoutManager(this)
        groupAdapter = ListItemCheckWithPickAdapter(listAcademicGroup, this)
        recyclerView.adapter = groupAdapter

        var builder = AlertDialog.Builder(this)


        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            var selectedAcademicGroup = ""
            listAcademicGroup = groupAdapter.getListAdapter().toMutableList()
            listAcademicGroup.forEach { academicgroup ->
                if (academicgroup.checked) {
                    selectedAcademicGroup += "${academicgroup.title},"
                }
            }

            selectedAcademicGroup = if (selectedAcademicGroup.length > 30) "${selectedAcademicGroup.take(30)}..." else selectedAcademicGroup
            if(selectedAcademicGroup.isNotEmpty()) {
                isSubjectSelected = true
                SubjectCheck()
            }
            else {
                listAlumn.clear()
                alumndp.setText(selectedAcademicGroup)
                isSubjectSelected = false
                alumnLayout.visibility = View.GONE
            }

            groupdp.setText(selectedAcademicGroup)
            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }

        builder.setView(dialogView)

        val dialogAlert = builder.create()
        dialogAlert.show()

        var button = dialogAlert.getButton(AlertDialog.BUTTON_NEGATIVE)
        button.setTextColor(getColor(R.color.gray))

        dialogAlert.setOnDismissListener {
        }
    }

    /**
     * Student checklist over the last search result. Accept copies the checks back into listAlumn,
     * whose values are sent as IdAlumn, and shows the comma-joined names capped at 30 characters.
     */
    private fun DialogAlumnCheck() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).setText(R.string.Alumn)
        filterStr = "FILTERALUMN"

        val recYItemList = dialogView.findViewById<RecyclerView>(R.id.rvDialogCustomCheckListItem)
        recYItemList.layoutManager = LinearLayoutManager(this)
        alumnAdapter = ListItemCheckWithPickAdapter(listAlumn, this)
        recYItemList.adapter = alumnAdapter

        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.dialogButtonAcept)
        { dialogInterface, _ ->
            var nombres = ""
            listAlumn = alumnAdapter.getListAdapter().toMutableList()
            for (item in listAlumn) {
                if (item.checked) {
                    nombres += item.title + ","
                }
            }
            if (nombres.length > 30) {
                nombres = nombres.take(30) + "..."
            }
            alumndp.setText(nombres)
            dialogInterface.dismiss()
        }

        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }

    /**
     * Builds a student search from the checked items of every filter list. The local maps shadow
     * the field names and group each list by its checked flag. Map.contains(true) tests for the
     * true key, so a block runs only when something in that list is checked.
     */
    private fun SubjectCheck() {
        val listCampus = listCampus.groupBy { it.checked }
        val listStatusAlumn = listStatusAlumn.groupBy { it.checked }
        val listAcademicDegree = listAcademicDegree.groupBy { it.checked }
        val listSchoolCycle = listSchoolCycle.groupBy { it.checked }
        val listPeriod = listPeriod.groupBy { it.checked }
        val listSchoolGrade = listSchoolGrade.groupBy { it.checked }
        val listAcademicGroup = listAcademicGroup.groupBy { it.checked }
        val listTeacherSubject = listTeacherSubject.groupBy { it.checked }
        var request = FindAlumnByFilterRequest()

        if (listCampus.contains(true)) {
            listCampus.getValue(true).forEach {
                val value = it.value
                if (value != null)
                    request.listCampus += value
            }
        }
        if (listStatusAlumn.contains(true)) {
            listStatusAlumn.getValue(true).forEach {
                val value = it.value
                if (value != null)
                    request.listStatusAlumn += value
            }
        }
        if (listAcademicDegree.contains(true)) {
            listAcademicDegree.getValue(true).forEach {
                val value = it.value
                if (value != null)
                    request.listAcademicDegree += value
            }
        }
        if (listSchoolCycle.contains(true)) {
            listSchoolCycle.getValue(true).forEach {
                val value = it.value
                if (value != null)
                    request.listSchoolCycle += value
            }
        }
        if (listPeriod.contains(true)) {
            listPeriod.getValue(true).forEach {
                val value = it.value
                if (value != null)
                    request.listPeriod += value
            }
        }
        if (listSchoolGrade.contains(true)) {
            listSchoolGrade.getValue(true).forEach {
                val value = it.value
                if (value != null)
                    request.listSchoolGrade += value
            }
        }
        if (listAcademicGroup.contains(true)) {
            listAcademicGroup.getValue(true).forEach {
                val value = it.value
                if (value != null)
                    request.listAcademicGroup += value
            }
        }
        // Each checked subject adds the group and grade of the matching teaching assignment
        if (listTeacherSubject.contains(true)) {
            listTeacherSubject.getValue(true).forEach { item ->
                val teacherTeaches = listTeachesResponse.firstOrNull { it.groupByTeacherTeaches == item.id }
                if (teacherTeaches != null) {
                    teacherTeaches.academicGroup.let {
                        if (it != null)
                            request.listAcademicGroup += it.idAcademicGroup
                    }
                }
                if (teacherTeaches != null) {
                    teacherTeaches.academicSetting.let {
                        if (it != null) {
                            val it_ = it.schoolGrade
                            if (it_ != null)
                                request.listSchoolGrade += it_.idSchoolGrade
                        }
                    }
                }
            }
        }
        // The search needs at least one group and one grade. For example, a subject whose
        // assignment row has group G and grade S fills both lists and the search runs. A grade
        // picked alone leaves the group list empty, so the student picker is hidden and its
        // selection cleared instead.
        if (request.listAcademicGroup.isEmpty() || request.listSchoolGrade.isEmpty()) {
            isSubjectSelected = false
            listAlumn.clear()
            alumnLayout.visibility = View.GONE
            alumndp.setText("")
            return
        }
        findAlumnFilter(request)
        alumnLayout.visibility = View.VISIBLE
    }

    /**
     * Department checklist. Accept copies the checks back into listDepartament and shows the
     * comma-joined names capped at 30 characters.
     */
    private fun DialogDepartamentCheck() {
        checkedItems =
            booleanArrayOf(checkedItemsFinal[0], checkedItemsFinal[1], checkedItemsFinal[2])

        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom)
            .setText(R.string.department)
        filterStr = "FILTERDEPARTAMENT"

        val rvAdapter = dialogView.findViewById<RecyclerView>(R.id.rvDialogCustomCheckListItem)
        rvAdapter.layoutManager = LinearLayoutManager(this)
        departamentAdapter = ListItemCheckWithPickAdapter(listDepartament, this)
        rvAdapter.adapter = departamentAdapter

        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.dialogButtonAcept)
        { dialogInterface, _ ->
            var nombres = ""
            listDepartament = departamentAdapter.getListAdapter().toMutableList()
            for (item in listDepartament) {
                if (item.checked) {
                    nombres += item.title + ","
                }
            }
            if (nombres.length > 30) {
                nombres = nombres.take(30) + "..."
            }
            departamentdp.setText(nombres)
            dialogInterface.dismiss()
        }

        builder.setNegativeButton(R.string.dialogButtonCancel)
        { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
        dialog.setOnDismissListener {
        }
    }

    /**
     * Sends the post and its recipients. The save button is disabled and the loader shown before
     * the request, and finally restores both whatever happens, so the button cannot start a second
     * send while one is pending.
     */
    private fun createPost(request: SendNotificacionRequest) {
        binding.fabSave.isEnabled = false
        ltoPlay()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    requestSendNotification(request)
                }
                // This answer is parsed as MessageValidationResponse, which also carries a
                // description shown with the message. Code 999 in a 200 reports success and closes
                // the screen a second later; other codes are only reported.
                val clientResponse =
                    util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if (clientResponse.code == "999") {
                        util.resolverMessage?.messageStatusCodeSM(
                            clientResponse.code,
                            clientResponse.message,
                            clientResponse.description
                        )
                        onBackSuccesss()
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            clientResponse.code,
                            clientResponse.message,
                            clientResponse.description
                        )
                    }
                } else {

                    if (clientResponse.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            clientResponse.code,
                            clientResponse.message,
                            clientResponse.description
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a body that cannot be parsed, ends in the resolver's
                // default message.
                util.resolverMessage?.messageStatusCodeSM()
            } finally {
                binding.fabSave.isEnabled = true
                ltoPause()
            }
        }
    }

    /**
     * Sets up the image carousel with one blank ImageData as the add slot. The carousel is
     * horizontal, snaps to one item at a time and shows a line pager indicator in the primary and
     * gray colors.
     */
    private fun loadAdapter(){
        // Inicializa tu Adapter
        adapterMedia = PostImageAdapter(this)
        adapterMedia.submitList(listOf(ImageData()))
        binding.rvList.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.rvList.adapter = adapterMedia

        // Agrega el SnapHelper
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvList)

        // Agrega el ItemDecoration LinePagerIndicatorDecoration
        val itemDecoration = LinePagerIndicatorDecoration(
            ContextCompat.getColor(
                this,
                R.color.primaryColor
            ), ContextCompat.getColor(this, R.color.gray), 16
        )
        binding.rvList.addItemDecoration(itemDecoration)
        binding.rvList.setItemViewCacheSize(4)
        binding.rvList.setHasFixedSize(true)
    }

    /**
     * A tap on the add slot opens the image picker again.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onItemOptionClick(v: View, position: Int, data: ImageData) {
        pickImages()
    }

    /**
     * Opens the picker only while fewer than four images are stored; at four, the tap is ignored
     * without a message.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun pickImages() {
        if (fileList.size < 4) {
            launchImagePicker.launch("image/*")
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun fileList(uriList: List<Uri>) {
        ltoPlay()
        val objCompress = CompressorUtil(this)
        lifecycleScope.launch {
            processFileList(objCompress, uriList)
        }
    }

    /**
     * Previews the tapped image, using the item's imgPreviw view as the start of the transition.
     */
    override fun onItemPreviwClick(v: View, position: Int, data: ImageData) {
        val imagen = v.findViewById<ImageView>(R.id.imgPreviw)

        openImage(data.file!!, imagen)
    }

    /**
     * Removes an image from both fileList and imageData by name, relying on the random unique
     * names given when images are picked. The same filter drops the blank add slot, which is put
     * back at the front when fewer than four images remain, so removing one of four images brings
     * it back.
     */
    override fun onItemRemoveClick(v: View, position: Int, data: ImageData) {
        fileList =  fileList.filter { it.name != data.name }.toMutableList()
        imageData =  imageData.filter { it.name != data.name && it.name.isNotBlank() }
        if(imageData.size < 4){
            imageData = listOf(ImageData()) + imageData
        }
        adapterMedia.submitList(imageData)
    }

    /**
     * Deletes the tapped attachment. Positions match fileListPdf indices because loadFiles builds
     * its rows in list order.
     */
    override fun onItemImageClick(v: View?, position: Int, obj: AdapterItemListModel) {
        fileListPdf.removeAt(position)
        loadFiles()
    }

    /**
     * Requests the current teacher's assignments by the stored user id. If the preference is
     * missing, toString turns the null into the text null.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun loadTeacherTeachesValidation() {
        val request = FindTeacherTeachesRequest(
            teacherId = util.preferences?.getPreference("SMUSERID").toString(),
        )
        findTeacherTeaches(request)
    }

    /**
     * Fetches the teacher's assignments with the loader shown, asking for up to 2000 rows of the
     * next page. On success, the rows are kept for subject lookups, the tree is rebuilt and
     * pagination is replaced.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun findTeacherTeaches(request: FindTeacherTeachesRequest) {
        ltoPlay()
        val paginationRequest = PaginationRequest(
            currentPage = pagination.getNextPage,
            perPager = "2000"
        )
        // The included relations give each row its setting with campus, cycle, degree, period and
        // grade, plus subject and group. loadAdapterTree dereferences several of these with !!.
        paginationRequest.includesRelations = mutableListOf(
            "SchoolSubject",
            "AcademicSetting",
            "AcademicSetting.Campus",
            "AcademicSetting.AcademicDegree",
            "AcademicSetting.SchoolGrade",
            "AcademicSetting.SchoolCycle",
            "AcademicSetting.Period",
            "ListTeacherTeachesLine",
            "ListWeighing",
            "ListWeighing.ListWeighingLine",
            "ListWeighing.ListWeighingLine.EvaluationCriteria",
            "AcademicGroup",
            "StudyProgram",
            "StudyProgram.ListStudyProgramSchoolGradeOrder"
        )
        request.pagination = paginationRequest
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    findTeacherTeachesResponse(request)
                }
                val clientResponse = util.gson.fromJson(response.result, BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if (clientResponse.code == "999") {
                        val records = clientResponse.records
                        val jsonList = util.gson.toJson(records)
                        val data =
                            util.gson.fromJson(jsonList, Array<TeacherTeachesResponse>::class.java)
                        listTeachesResponse = data.toMutableList()
                        // If a row lacks one of those nested objects, a !! inside loadAdapterTree
                        // throws and the catch swallows it. listTeachesResponse has already been
                        // replaced at that point, but the tree, the campus list and pagination
                        // keep their previous state.
                        loadAdapterTree(data)
                        pagination = Pagination(
                            Current = clientResponse.currentPage,
                            TotalPage = clientResponse.totalPages
                        )
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            clientResponse.code,
                            clientResponse.message
                        )
                    }
                } else {

                    if (clientResponse.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            clientResponse.code,
                            clientResponse.message
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures are ignored here; the loader is still hidden below
            } finally {
                ltoPause()
            }
        }
    }

    // Builds the campus / school cycle / degree / period / group tree from the teacher's
    // teaches and fills the campus list with the top level of that tree.
    private fun loadAdapterTree(listTT: Array<TeacherTeachesResponse>) {
        // Each level groups its parent's rows by one key: campus id, then cycle, degree and period
        // ids, then groupByTeacherTeaches. The first row of each group supplies the node's id and
        // title. For example, two rows with the same campus, cycle, degree and period but
        // different subjects give a single branch ending in two subject leaves.
        val firstNiv = mutableListOf<TreeAdapterModel>()
        val groupCampus = listTT.groupBy { it.academicSetting?.campus?.idCampus }
        groupCampus.entries.forEach { campusIt ->
            if (firstNiv.filter { it.id == campusIt.value[0].campusId }
                    .size <= 0) {
                val groupCycle = campusIt.value.groupBy { it.academicSetting?.schoolCycleId }
                val secondNiv = mutableListOf<TreeAdapterModel>()
                groupCycle.entries.forEach { cycleIt ->
                    if (secondNiv.filter { it.id == cycleIt.value[0].academicSetting!!.schoolCycleId }
                            .size <= 0) {
                        val groupDegree =
                            cycleIt.value.groupBy { it.academicSetting?.academicDegreeId }
                        val treeDegree = mutableListOf<TreeAdapterModel>()
                        groupDegree.entries.forEach { degreeIt ->
                            if (treeDegree.filter { ii -> ii.id == degreeIt.value[0].academicSetting!!.academicDegreeId }
                                    .size <= 0) {
                                val groupPeriod =
                                    degreeIt.value.groupBy { it.academicSetting?.periodId }
                                val treePeriod = mutableListOf<TreeAdapterModel>()
                                groupPeriod.entries.forEach { periodIt ->
                                    if (treePeriod.filter { iii -> iii.id == periodIt.value[0].academicSetting!!.periodId }
                                            .size <= 0) {
                                        val groupTT =
                                            periodIt.value.groupBy { ii -> ii.groupByTeacherTeaches }
                                        val treeTT = mutableListOf<TreeAdapterModel>()
                                        groupTT.entries.forEach { tTIt ->
                                            if (treePeriod.filter { iiii -> iiii.id == tTIt.value[0].groupByTeacherTeaches }
                                                    .size <= 0) {
                                                // Leaf titles read subject / grade group with a
                                                // trailing space, and a missing subject, grade or
                                                // group is printed as null.
                                                val nameTree =
                                                    "${tTIt.value[0].schoolSubject?.name} / ${tTIt.value[0].academicSetting?.schoolGrade?.description} " +
                                                            "${tTIt.value[0].academicGroup?.description} "
                                                treeTT.add(
                                                    TreeAdapterModel(
                                                        tTIt.value[0].groupByTeacherTeaches,
                                                        nameTree,
                                                        mutableListOf(),
                                                        tTIt.value[0].academicSetting!!.periodId
                                                    )
                                                )
                                            }
                                        }
                                        treePeriod.add(
                                            TreeAdapterModel(
                                                periodIt.value[0].academicSetting!!.periodId,
                                                periodIt.value[0].academicSetting!!.period!!.description,
                                                treeTT,
                                                periodIt.value[0].academicSetting!!.periodId
                                            )
                                        )
                                    }
                                }
                                treeDegree.add(
                                    TreeAdapterModel(
                                        degreeIt.value[0].academicSetting!!.academicDegreeId,
                                        degreeIt.value[0].academicSetting!!.academicDegree!!.name,
                                        treePeriod,
                                        degreeIt.value[0].academicSetting!!.academicDegreeId
                                    )
                                )
                            }
                        }
                        secondNiv.add(
                            TreeAdapterModel(
                                cycleIt.value[0].academicSetting!!.schoolCycleId,
                                cycleIt.value[0].academicSetting!!.schoolCycle!!.description,
                                treeDegree,
                                cycleIt.value[0].academicSetting!!.schoolCycleId
                            )
                        )
                    }
                }
                firstNiv.add(
                    TreeAdapterModel(
                        campusIt.value[0].campusId,
                        campusIt.value[0].academicSetting!!.campus!!.nameCampus,
                        secondNiv,
                        campusIt.value[0].campusId
                    )
                )
            }
        }
        // campusTree and selectorHowTeacher refer to the same list. listCampusAcademic is rebuilt
        // from its top level, so the campus dialog for tree users offers exactly these campuses.
        selectorHowTeacher = firstNiv
        campusTree = firstNiv
        listCampusAcademic.clear()
        firstNiv.forEach { ii ->
            listCampusAcademic.add(
                AdapterItemListModel(
                    ii.id,
                    ii.title,
                    value = ii.value
                )
            )
        }
    }

    /**
     * Adapter interface callbacks with no action here.
     */
    override fun onItemClick(v: View?, position: Int) {

    }

    override fun onItemTitleClick(v: View?, position: Int) {

    }

}
