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

/**
 * Screen for writing a new post. It also receives the callbacks from the checkable pick lists, the
 * image list and the PDF list.
 */
class PostAddActitivity : AppCompatActivity(),
    ListItemCheckWithPickAdapter.OnItemCheck,
    PostImageAdapter.OnItemClickListener,
    ListTitleIconRightItemAdapter.OnItemCLickListener {
    private lateinit var binding: PostAddActitivityBinding
    private lateinit var adapterListPdf: ListTitleIconRightItemAdapter
    private lateinit var adapterMedia: PostImageAdapter
    private lateinit var dialog: Dialog

    private var isToggled: Boolean = false

    private lateinit var dialogView: View

    private var imageData: List<ImageData> = listOf()
    private var MediaPosition = 0

    private var category: MutableList<CategoryResponse> = mutableListOf()
    private val categoryList: MutableList<String> = mutableListOf()
    private var categoryId: String = ""
    private var categoryName: String = ""

    private var fileList: MutableList<PostMediaRequest> = mutableListOf()
    private var fileListPdf: MutableList<PostMediaRequest> = mutableListOf()

    private var cameraUri: Uri? = null

    val servicesWS: ServicesWS = ServicesWS(this)
    private val util: Utilities = Utilities(this)

    private var dialogSheet: BottomSheetDialog? = null

    private var enabledComment: SwitchMaterial? = null
    private var enableCommentActive: Boolean = true

    private var bottomLoad: View? = null
    private lateinit var txtTag: EditText

    private var pagination: Pagination = Pagination()
    var destinataryTitle: String = ""
    var destinataryValue: String = ""

    private var listDestinatary: MutableList<AdapterItemListModel> = mutableListOf()
    /**
     * The values are keys. init() picks entries by checking whether the value contains "Alumn" or
     * "Employee". The titles are only display labels.
     */
    private var listDestinataryBase: MutableList<AdapterItemListModel> = mutableListOf(
        AdapterItemListModel(title = "Alumnos", value = "AlumnAll"),
        AdapterItemListModel(title = "Alumnos deudores", value = "AlumnLatePayment"),
        AdapterItemListModel(title = "Alumnos cumpleaños", value = "AlumnBirthDate"),
        AdapterItemListModel(title = "Colaboradores todos", value = "EmployeeAll"),
        AdapterItemListModel(title = "Colaboradores cumpleaños", value = "EmployeeBirthDate")
    )
    private lateinit var familyAdapter: ListItemCheckWithPickAdapter
    private var listFamily: MutableList<AdapterItemListModel> = mutableListOf()
    private lateinit var campusAdapter: ListItemCheckWithPickAdapter
    private var listCampus: MutableList<AdapterItemListModel> = mutableListOf()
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
    private var teacherSubjectAdapter: ListItemCheckWithPickAdapter? = null
    private var listTeacherSubject: MutableList<AdapterItemListModel> = mutableListOf()

    private var alumndp: AutoCompleteTextView? = null
    private var alumnLayout: TextInputLayout? = null
    private var familydp: AutoCompleteTextView? = null
    private var campusdp: AutoCompleteTextView? = null
    private var cycledp: AutoCompleteTextView? = null
    private var perioddp: AutoCompleteTextView? = null
    private var gradedp: AutoCompleteTextView? = null
    private var groupdp: AutoCompleteTextView? = null
    private var degreedp: AutoCompleteTextView? = null
    private var statusAlumndp: AutoCompleteTextView? = null
    private var departamentdp: AutoCompleteTextView? = null
    private var teacherSubjectdp: AutoCompleteTextView? = null
    private var toggleSendTutor: SwitchMaterial? = null
    private var lto: LottieAnimationView? = null
    private var destinatarydp: AutoCompleteTextView? = null
    private var enableTutorActive = false

    private var campusTree: MutableList<TreeAdapterModel> = mutableListOf()
    private var cicloTree: MutableList<TreeAdapterModel> = mutableListOf()
    private var periodTree: MutableList<TreeAdapterModel> = mutableListOf()
    private var degreeTree: MutableList<TreeAdapterModel> = mutableListOf()
    private var teacherSubjectTree: MutableList<TreeAdapterModel> = mutableListOf()
    private var isSubjectSelected: Boolean = false
    private var filterStr: String = ""

    private var listTeachesResponse: MutableList<TeacherTeachesResponse> = mutableListOf()

    var selectorHowTeacher: MutableList<TreeAdapterModel> = mutableListOf()

    /**
     * The binding is inflated before initUI() so that the listeners can be wired to its views. The
     * navigation-bar check runs only after setContentView(), once the root view is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PostAddActitivityBinding.inflate(layoutInflater)
        initUI()
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)
    }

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
            if (fileLimit()) {
                launchPdfPicker.launch("application/pdf")
            } else {
                util.resolverMessage?.messageApp("001")
            }
        }

        // The moderator notice is shown only when this preference is true. Otherwise it keeps the
        // visibility set in the layout.
        if(util.preferences!!.getBooleanPreference("REQUIRES_MODERATOR")){
            binding.txtRequirerModerator.visibility = View.VISIBLE
        }

        init()

        // Both extras default to false. If both are set, the image picker opens and the message
        // field is not focused.
        var fileAllowed: Boolean = intent.getBooleanExtra("key", false)
        var txtAllowed: Boolean = intent.getBooleanExtra("text", false)

        if (fileAllowed) {
            pickImages()
        } else if (txtAllowed == true) {
            binding.txtTicketMessage.requestFocus()
            // In text mode the keyboard is raised straight away on the message field.
            WindowCompat.getInsetsController(window, binding.txtTicketMessage).show(
                WindowInsetsCompat.Type.ime())
        }

        loadAdapter()
    }

    /**
     * This returns true while 0 to 3 PDFs are listed, so a fourth can still be picked. With 4
     * listed it returns false and message "001" is shown instead of the picker.
     */
    private fun fileLimit(): Boolean {
        return fileListPdf.size <= 3
    }

    /**
     * This is registered as a property initializer, so it exists before the activity is started,
     * as registerForActivityResult requires. A null uri means the picker was dismissed, and
     * nothing happens.
     */
    private val launchPdfPicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                val pdfBase64 = util.pdf?.UriTOBase64(uri)
                val mimeType = util.pdf?.type(uri)
                val fileName = util.pdf?.getFileName(uri)
                val fileSize = util.pdf?.getFileSize(uri)

                // The stored type is the part after the slash, so "application/pdf" becomes "pdf".
                // If the Base64 conversion returns null, the file is not added.
                val fileTypeArr = mimeType!!.split("/")
                if (pdfBase64 != null) {
                    val fileType = fileTypeArr[1]
                    fileValidationAttach(
                        PostMediaRequest(
                            filename = fileName!!,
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

    private val launchImagePicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                val compressor = CompressorUtil(this)
                // Random name without dashes for the picked image
                val fileName = UUID.randomUUID().toString().replace("-", "")
                val fileType = compressor.getFileType(uri)
                val imageFile = compressor.getFileFromUri(uri)
                val imageBase64 = imageFile?.let { compressor.fileToBase64(it) }
                // The size is taken from the Base64 text of the file, which is the form that is
                // sent.
                val sizeInMB = base64SizeInMB(imageBase64!!)
                fileValidation(
                    PostMediaRequest(
                        filename = fileName,
                        file = imageBase64,
                        type = fileType,
                        size = sizeInMB.toFloat()
                    )
                )
            }
        }

    /**
     * The profile name is shown even when there is no stored picture. The avatar is requested only
     * for a non-empty path. ic_user is shown while loading and if loading fails.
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
     * The catalogs loaded here depend on the login permissions. Categories, campuses and student
     * statuses are always loaded. The full academic and department catalogs are loaded only for
     * canSendCircularToAll. Otherwise, subject senders load their teaching assignments and
     * org-tree senders load departments.
     */
    fun init() {
        findCategory()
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
        // This builds the recipient options from the base list. The permissions add up:
        // canSendCircularToAll takes all five entries. canSendCircularToSubjects takes the three
        // "Alumn" entries. canSendCircularToOrgTree takes the two "Employee" entries. Subjects
        // together with OrgTree therefore gives all five.
        for (item in listDestinataryBase) {
            if (LoginBaseData.canSendCircularToAll) {
                // The contains() checks keep an entry from being added twice when more than one
                // permission admits it, or when init() runs again.
                if( !listDestinatary.contains(item)){
                    listDestinatary.add(item)
                }
            }

            if (LoginBaseData.canSendCircularToSubjects) {
                // This is a case-insensitive substring match. Any new value containing "alumn"
                // falls under the subject permission.
                if (item.value?.contains("Alumn", ignoreCase = true) == true) {
                    if(!listDestinatary.contains(item)) {
                        listDestinatary.add(item)
                    }
                }
            }

            if (LoginBaseData.canSendCircularToOrgTree) {
                // This is a case-insensitive substring match. Any new value containing "employee"
                // falls under the org-tree permission.
                if (item.value?.contains("Employee", ignoreCase = true) == true) {
                    if(!listDestinatary.contains(item)) {
                        listDestinatary.add(item)
                    }
                }
            }
        }
    }


}
