/*
 * Lists the signed-in employee's required documents, lets the user upload an image or PDF for any
 * document not yet accepted, and downloads accepted ones. At startup, loadValidation picks the
 * employee id from preferences and findEmployeeDocument fetches the records, maps them to
 * DocumentAdapterModel and hands them to loadAdapter. Tapping a non-accepted item stores its
 * document id and opens a bottom sheet. The chosen picker's callback builds a
 * CreateMessageFileRequest, which fileValidation checks before calling uploadDocument. A
 * successful upload reloads the list through refreshLoad, and tapping an accepted item goes to
 * downloadFromUrl, which hands the file to the system DownloadManager.
 */
package com.norvivel.schoolmanagerteacher.ui.humanResource

import android.app.DownloadManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.document.DocumentAdapter
import com.norvivel.schoolmanagerteacher.databinding.EmployeeDocumentRhLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.Const
import com.norvivel.schoolmanagerteacher.infraestructure.utils.base64SizeInMB
import com.norvivel.schoolmanagerteacher.infraestructure.utils.image.CompressorUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.toast.SupertToastUtil
import com.norvivel.schoolmanagerteacher.models.adapters.document.DocumentAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindEmployeeDocumentRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UploadDocumentRevisionRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateMessageFileRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.humanResource.EmployeeDocumentResponse

import io.ktor.http.HttpStatusCode

import java.time.format.DateTimeFormatter
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is its own adapter item listener; the View.OnClickListener method it also
 * implements has an empty body.
 */
class EmployeeDocumentRhActivity : AppCompatActivity(), View.OnClickListener, DocumentAdapter.OnItemCLickListener {
    private lateinit var binding: EmployeeDocumentRhLayoutBinding
    lateinit var servicesWS: ServicesWS
    private lateinit var util: Utilities
    /**
     * Set by ltoPlay and cleared by ltoPause, so it is true only while an upload request is
     * running; onItemClick ignores taps on non-accepted items while it is set.
     */
    private var locked = false
    /**
     * Filled once by loadValidation and reused by refreshLoad for reloading and by fileValidation
     * for the upload request.
     */
    private var uuidEmployeeID: String = ""
    /**
     * Set when a non-accepted item is tapped, then copied into the upload request and reset to
     * empty by fileValidation.
     */
    private var uuidDocument: String = ""
    private val superToast = SupertToastUtil(this)
    private lateinit var adapter: DocumentAdapter
    /**
     * binding must be inflated first because ServicesWS and Utilities take its root context, and
     * util must exist before init, since loadValidation reads util.preferences.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmployeeDocumentRhLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        servicesWS = ServicesWS(binding.root.context)
        util = Utilities(binding.root.context)
        util.hasNavigationBar(binding.root)
        componentEvent()
        init()
    }

    override fun onClick(v: View?) {

    }

    private fun componentEvent() {
        binding.tbrApp.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun init() {
        loadValidation()
    }

    /**
     * Activity result launchers are registered as property initializers because registration has
     * to happen before the activity reaches STARTED. A null uri means the user cancelled the
     * picker.
     */
    private val launchPdfPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            val base64 = util.pdf?.UriTOBase64(uri)
            val type = util.pdf?.type(uri)
            val nameFile = util.pdf?.getFileName(uri)
            val sizeBytes = util.pdf?.getFileSize(uri)
            // Splitting the MIME type keeps the subtype, so "application/pdf" yields "pdf", which
            // is the form fileValidation maps back to a MIME type.
            val typeStr = type!!.split("/")
            // The size passed on here is the value from getFileSize, not a megabyte figure as in
            // the image picker.
            val fileValue = sizeBytes!!.toFloat()
            fileValidation(CreateMessageFileRequest(nameFile!!, fileValue, typeStr[1], base64!!))
        }
    }

    private fun document() {
        launchPdfPicker.launch("application/pdf")
    }

    /**
     * The image gets a random name: a UUID with its dashes removed, 32 hex characters. Its size is
     * measured on the Base64 text with base64SizeInMB, and the type from getFileType is passed as
     * the extension, so only types that upper-case to JPG, JPEG or PNG pass fileValidation.
     */
    private val launchImagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            val compression = CompressorUtil(this)
            val fileName = UUID.randomUUID().toString().replace("-", "")
            val type = compression.getFileType(uri)
            val file = compression.getFileFromUri(uri)
            val base64 = file?.let { compression.fileToBase64(it) }
            val fileValue = base64!!.base64SizeInMB()
            fileValidation(CreateMessageFileRequest(fileName, fileValue.toFloat(), type, base64))
        }
    }

    private fun imagelauh() {
        launchImagePicker.launch("image/*")
    }

    /**
     * Any status other than the exact string "ACCEPTED" leads to the upload path, so items that
     * were rejected or never sent can be replaced; accepted items are only downloaded.
     */
    override fun onItemClick(v: View, position: Int, data: DocumentAdapterModel) {
        if (data.status != "ACCEPTED") {
            // sube el documento
            if (!locked) {
                uuidDocument = data.documentId
                optionSheet()
            }
        }else {
            // permite la descarga
            downloadFromUrl(data.url, data.mime, data.documentId)
        }
    }

    /**
     * Option one launches the image picker and option two the PDF picker; each dismisses the sheet
     * after launching. The picked file returns through the launcher callbacks, not through this
     * method.
     */
    fun optionSheet() {
        val dialogViews = layoutInflater.inflate(R.layout.dialog_menu_options_cv_layout, null)
        val dialog = BottomSheetDialog(binding.root.context, com.google.android.material.R.style.Theme_Material3_Light_BottomSheetDialog)
        dialogViews.apply {
            val cvOpt1: CardView = findViewById(R.id.cvOption1)
            val t1: TextView = findViewById(R.id.lblOption1)
            val cvOpt2: CardView = findViewById(R.id.cvOption2)
            val t2: TextView = findViewById(R.id.lblOption2)
            t1.setText(R.string.uploadImage)
            t2.setText(R.string.uploadDocument)
            dialog.setContentView(dialogViews)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            cvOpt1.setOnClickListener {
                imagelauh()
                dialog.dismiss()
            }
            cvOpt2.setOnClickListener {
                document()
                dialog.dismiss()
            }
        }
    }

    /**
     * Every url passed to downloadFromUrl is appended here, before the request is built, so a url
     * whose download then fails still stays in the list.
     */
    val urlsAdded: ArrayList<String>
    init {
        urlsAdded = ArrayList()
    }
    /**
     * A null url throws at the assertion, and the catch reports that, or any DownloadManager
     * failure, with a general error message. The file is saved in the public Downloads folder under the
     * document id.
     */
    private fun downloadFromUrl(url: String?, mime: String?, name: String) {
        try {
            urlsAdded.add(url!!)

            val downloadManager: DownloadManager

            // Uri.parse runs after the assertion above, so it only ever receives a non-null url.
            val request = DownloadManager.Request(Uri.parse(url))
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or
                    DownloadManager.Request.NETWORK_WIFI)
            request.setTitle(getString(R.string.downloading))
            request.setDescription(name)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file is named with the bare document id, with no extension added; the MIME type
            // set next comes from the item.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "${name}")
            request.setMimeType(mime)
            downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The id returned by enqueue is not kept; the download continues in the system service
            // even if this activity closes.
            downloadManager.enqueue(request)
            superToast.info(getString(R.string.downloading))
        }catch (_: Exception) {
            util.resolverMessage?.messageStatusCodeSM()
        }
    }

    /**
     * Each call builds a new adapter over a mutable copy of the list and a new layout manager,
     * replacing whatever the RecyclerView showed before.
     */
    private fun loadAdapter(list: List<DocumentAdapterModel>) {
        adapter = DocumentAdapter(list.toMutableList(), this)
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@EmployeeDocumentRhActivity)
            adapter = this@EmployeeDocumentRhActivity.adapter
        }
    }

    /**
     * An empty adapter is installed first, so the old rows vanish right away while the same
     * employee's documents are fetched again.
     */
    private fun refreshLoad() {
        val list = arrayListOf<DocumentAdapterModel>()
        loadAdapter(list)
        findEmployeeDocument(FindEmployeeDocumentRequest(uuidEmployeeID))
    }

    /**
     * The SMISEMPLOYEE flag decides which preference key holds the id. If that preference is
     * missing, toString stores the text "null" and the following assertion throws.
     */
    private fun loadValidation() {
        if (util.preferences!!.getBooleanPreference("SMISEMPLOYEE")) {
            val id = util.preferences!!.getPreference("SMUSERID")
            uuidEmployeeID = id.toString()
            findEmployeeDocument(FindEmployeeDocumentRequest(id!!))
        }else {
            val id = util.preferences!!.getPreference("SMTEACHEREMPLOYEEUSERID")
            uuidEmployeeID = id.toString()
            findEmployeeDocument(FindEmployeeDocumentRequest(id!!))
        }
    }

    private fun findEmployeeDocument(request: FindEmployeeDocumentRequest) {
        // Any pagination set on the request is replaced, and the EmploymentDocument relation is
        // asked for along with the records.
        request.pagination = PaginationRequest(includesRelations = mutableListOf("EmploymentDocument"))
        lifecycleScope.launch {
            try {
                // The call runs on the IO dispatcher, and the coroutine resumes on the main thread
                // to parse the body and update the list. lifecycleScope cancels it if the activity
                // is destroyed.
                val response = withContext(Dispatchers.IO) { servicesWS.employeeService().findEmployeeDocument(request) }
                // The body is parsed before the status is checked, so error responses can still
                // supply a code and message.
                val data = util.gson.fromJson(response.result, BaseResponse::class.java)
                when (response.status) {
                    HttpStatusCode.OK -> {
                        when (data.code) {
                            "999" -> {
                                val list : ArrayList<DocumentAdapterModel> = arrayListOf()
                                // records is re-serialized and parsed again as an
                                // EmployeeDocumentResponse array, which turns the generic records
                                // into typed objects.
                                val dataList = util.gson.toJson(data.records)
                                val dataListBase = util.gson.fromJson(dataList, Array<EmployeeDocumentResponse>::class.java).toList()
                                for (resp in dataListBase) {
                                    val modificationDate = util.dateTimeFormatWS.dateTimeStringToLocalDateTime(resp.modificationDate)
                                    // The pattern shows the 12-hour time with an AM/PM marker, so
                                    // 14:05 prints as "02:05 PM".
                                    val newFormat = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a")
                                    // An unparseable or missing modification date gives null here,
                                    // which becomes an empty string in the model.
                                    val min =  modificationDate?.format(newFormat)
                                    list.add(DocumentAdapterModel(resp.idEmployee, resp.name, status = resp.status, description = resp.observation, documentId = resp.idEmploymentDocument, required = resp.required, url = resp.urlFile, mime = resp.mime, modificationDate = min ?: "" ))
                                }
                                loadAdapter(list)
                            }
                            else -> {
                                util.resolverMessage?.messageStatusCodeSM(data.code, data.message)
                            }
                        }
                    }
                    else -> {
                        // On a non-OK status, the body's code and message are shown when present,
                        // otherwise a message for the status.
                        if (data.code.isNullOrEmpty()) {
                            util.resolverMessage?.messageStatusCode(response.status)
                        }else {
                            util.resolverMessage?.messageStatusCodeSM(data.code, data.message)
                        }
                    }
                }
            }catch (ex: Exception) {
                // Any exception in the request, the parsing or the mapping ends here, and its
                // message is shown.
                util.resolverMessage?.messageStatusCodeSM(message = ex.message.toString())
            }
        }
    }


    /**
     * ltoPlay runs before the coroutine starts, so taps are locked from the moment the upload is
     * requested. The finally block unlocks them again after success, an error code, a non-OK
     * status or an exception. Only code "999" with an OK status triggers refreshLoad.
     */
    private fun uploadDocument(request: UploadDocumentRevisionRequest) {
        ltoPlay()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { servicesWS.employeeService().uploadDocument(request) }
                val data = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                when (response.status) {
                    HttpStatusCode.OK -> {
                        when (data.code) {
                            "999" -> {
                                util.resolverMessage?.messageStatusCodeSM(data.code, data.message, data.description)
                                refreshLoad()
                            }
                            else -> {
                                util.resolverMessage?.messageStatusCodeSM(data.code, data.message, data.description)
                            }
                        }

                    }
                    else -> {
                        if (data.code.isNullOrEmpty()) {
                            util.resolverMessage?.messageStatusCode(response.status)
                        }else {
                            util.resolverMessage?.messageStatusCodeSM(data.code, data.message, data.description)
                        }
                    }
                }
            }catch (ex: Exception) {
                util.resolverMessage?.messageStatusCodeSM()
            }finally {
                ltoPause()
            }
        }
    }

    /**
     * A file passes only if its size is at most Const.MAX_FILE_SIZE and its extension,
     * upper-cased, is PDF, JPG, JPEG or PNG. The extension is then mapped to a MIME type; for
     * example, "jpeg" becomes "image/jpeg". Either failed check falls through to the single
     * messageApp("002") at the end.
     */
    private fun fileValidation(sendFile: CreateMessageFileRequest) {
        var newMime: String
        val request = UploadDocumentRevisionRequest()
        val validType: ArrayList<String> = arrayListOf("PDF", "JPG", "JPEG", "PNG")
        if (sendFile.fileSize <= Const.MAX_FILE_SIZE) {
            if (validType.contains(sendFile.extenssion.uppercase())) {
                request.fileBase64Data = sendFile.data
                when (sendFile.extenssion) {
                    "pdf" -> { newMime = "application/pdf"}
                    "jpg", "jpeg" -> { newMime = "image/jpeg"}
                    "png" -> { newMime = "image/png"}
                    else -> { newMime = sendFile.extenssion }
                }
                request.fileBase64Data = sendFile.data
                request.mimeType = newMime
                request.employeeId = uuidEmployeeID
                request.employmentDocumentId = uuidDocument
                // The document id is cleared once it is copied into the request, so a new upload
                // needs another item tap.
                uuidDocument =""
                uploadDocument(request)
                // Returning here keeps a valid file from reaching the error message below.
                return
            }else {
                // la extension del archivo no es valida
            }
        }else {
            // el tamaño del archivo es superior a lo permitido
        }
        util.resolverMessage?.messageApp("002")
    }

    /**
     * Sets locked and shows the loading overlay with its animation; ltoPause undoes both.
     */
    private fun ltoPlay() {
        locked = true
        binding.includeLoadDocument.apply {
            lteLoad.playAnimation()
            load.visibility = View.VISIBLE
        }
    }

    private fun ltoPause() {
        locked = false
        binding.includeLoadDocument.apply {
            lteLoad.pauseAnimation()
            load.visibility = View.GONE
        }
    }
}
