/*
 * Shows one support ticket's conversation and lets the user send text, images or PDFs into it. For
 * tickets opened as assigned, it also lets the user pick agent addressees and mark a note private.
 * onCreate wires the buttons, builds the list adapter, reads the ticket from the launching intent
 * in init, then loads the messages and starts a polling loop that reloads when the stored
 * notification value changes. Each network call runs in lifecycleScope with the request on
 * Dispatchers.IO and parses the JSON result with Gson, and only code "999" under HTTP 200 updates
 * the screen. The isAssigned extra chooses the ticket model, the send path and what the toolbar
 * info action opens.
 */
package com.norvivel.schoolmanagerteacher.ui.Ticket

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ticket.ListTicketMessageAdapter
import com.norvivel.schoolmanagerteacher.databinding.TicketMessengerLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.base64SizeInMB
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.SelectTypeFileBottomSheet
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.SupportTicketBottomSheet
import com.norvivel.schoolmanagerteacher.infraestructure.utils.image.CompressorUtil
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.AdapterMessengerAdressee
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.AdapterMessengerModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.ReadMessageRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.AddMessageFileRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateAddresseesRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateMessageFileRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateMessageRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindAgentConfigurationRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindMobileMessageRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.QualificationSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.AgentConfigurationResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.CategoriesResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.CategoryResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.ClassificationResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.MessageMobileResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.SlaPolicy
import com.norvivel.schoolmanagerteacher.services.response.sla.SlaPriorityTicketResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.SupportTicketAssignmentResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.SupportTicketMobileResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.SupportTicketResponse
import com.norvivel.schoolmanagerteacher.ui.profile.BottomSheetListener

import io.ktor.http.HttpStatusCode

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the listener interfaces of the message adapter, the agent check adapter, the
 * file-type bottom sheet and the ticket info bottom sheet, so each of those components calls back
 * into this activity.
 */
class TicketMessengerActivity : AppCompatActivity(), View.OnClickListener, ListTicketMessageAdapter.OnItemClickMessageListener,
    ListItemCheckWithPickAdapter.OnItemCheck, SelectTypeFileBottomSheet.BottomSheetListenerImages, BottomSheetListener {

    private lateinit var binding: TicketMessengerLayoutBinding
    val servicesWS = ServicesWS(this)
    private var avatarUrl: String = ""
    private var ticket: SupportTicketMobileResponse? = null
    /**
     * Supplies the preferences, Gson instance, message resolver and PDF helpers used throughout;
     * it is built at construction, before onCreate runs.
     */
    private var util = Utilities(this)
    /**
     * Filled from preferences in handleSuccessfulResponse, not in init, so it holds an empty
     * string until the first message load succeeds; the plain text path and the file upload path
     * both pass it.
     */
    private var idEmployee = ""
    /**
     * Set by init from whichever ticket model the intent carries; loadMessageValidation does
     * nothing while it stays empty.
     */
    private var idSupportTicket = ""
    /**
     * When true, the toolbar info action opens nothing, the title becomes the other participant's
     * name, and every message from another serial is queued to be marked read.
     */
    private var isCommunication: Boolean = false
    private var serialUser: String = ""
    /**
     * Gate for the polling loop. It is false from the start of a load until that load's finally
     * block, so a poll tick never starts a second load while one runs; it also starts false, so no
     * poll reload happens before the first load ends.
     */
    private var isActiveCheckMessageDelay: Boolean = false
    private var ticketResponse = SupportTicketResponse()
    private var ticketAssigmentResponse = SupportTicketAssignmentResponse()
    /**
     * Compared with each message's serialUser to decide whether a row is shown as received (isFrom
     * true) or as the user's own.
     */
    private var currecntSerialUser = ""
    /**
     * Cleared only when the send-file confirmation is cancelled.
     */
    private var file: CreateMessageFileRequest? = null
    private lateinit var adapter: ListTicketMessageAdapter
    /**
     * Last SMNOTIFICATION value acted on; the polling loop reloads only when the stored value
     * differs from this one, then records the new value.
     */
    private var lastPushUUIDDExecute: String = ""
    private var idCategory = ""
    /**
     * Profile name read during message load and used to title the private notes the user sends.
     */
    private var userFullName = ""
    /**
     * Display copies of the agents chosen in the agent dialog, attached to the local echo of an
     * agent message; rebuilt each time the dialog is accepted.
     */
    private var listShow= mutableListOf<AdapterMessengerAdressee>()
    private var messageIsPrivate: Boolean = false
    /**
     * Replaced during message parsing by the category list of the last addressee that had any; the
     * agent dialog joins these into the category text shown for each chosen agent.
     */
    private var listCategories: List<CategoriesResponse>  = mutableListOf()
    private var isAssigned: Boolean = false
    /**
     * Addressee requests sent with every agent message. It is cleared and refilled only when the
     * agent dialog is accepted, so the same addressees go with later messages until the selection
     * changes.
     */
    private var listSendAttachAgend= mutableListOf<CreateAddresseesRequest>()
    private var agentListResponse: List<AgentConfigurationResponse> = mutableListOf()
    private lateinit var agentAdapter: ListItemCheckWithPickAdapter
    /**
     * Agent checklist backing the dialog adapter; on accept it is replaced by the adapter's list,
     * so checked states carry over to the next opening.
     */
    private var listAgent= mutableListOf<AdapterItemListModel>()
    /**
     * These two fields are shared by the agent, rating and addressee dialogs, and each dialog
     * method assigns them anew.
     */
    private lateinit var dialogView: View
    private lateinit var dialog: Dialog



    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The picked PDF is read through util.pdf into base64
     * together with its name, size and MIME type, and the extension is the part after the slash,
     * so application/pdf gives pdf.
     */
    private val launchPdfPicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {

                val b64 =  util.pdf?.UriTOBase64(uri)
                val mime = util.pdf?.type(uri)
                val nameFile = util.pdf?.getFileName(uri)
                val size = util.pdf?.getFileSize(uri)
                val ext = mime!!.split("/")

                fileValidation(CreateMessageFileRequest(nameFile!!, size?.toFloat()!!, ext[1], b64!!))

            }
        }
    /**
     * Each picked image gets a random 32-character hex name (a UUID with its four dashes removed).
     * It is read to a file and then to base64, and its size is computed from the base64 text
     * before it goes through fileValidation.
     */
    val launchImagePicker: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                val imageCompressor = CompressorUtil(this)
                val uuidImage = UUID.randomUUID().toString().replace("-","")
                val mime = imageCompressor.getFileType(it)
                val imageFile = imageCompressor.getFileFromUri(uri)
                val base64 = imageFile?.let { file -> imageCompressor.fileToBase64(file) }
                val size = base64SizeInMB(base64!!)

                fileValidation(CreateMessageFileRequest(uuidImage, size.toFloat(), mime, base64))
            }
            // Runs whether or not an image was picked, fading out the loading overlay.
            ltoPause()
        }

    /**
     * The order matters: the adapter must exist before any load submits to it, init must set
     * idSupportTicket before loadMessageValidation reads it, and the polling loop starts last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // setDefaultNightMode is process-wide, so forcing light mode here before super.onCreate
        // also applies to other AppCompat activities.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = TicketMessengerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)
        binding.tbrTicketMessenger.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        util.hasNavigationBar(binding.root)
        buttonAction()
        loadAdapter()
        init()
        loadMessageValidation()
        checkMessageLoopTimer()



    }

    /**
     * Only the ticket info menu item is consumed; any other item returns false and is left to the
     * toolbar.
     */
    private fun buttonAction(){
        binding.tbrTicketMessenger.setOnMenuItemClickListener { menuItem ->
            when(menuItem.itemId){
                R.id.appBarItemTicketInfo -> {

                    // In communication mode the info action is consumed but opens nothing.
                    // Assigned tickets show the bottom sheet with this activity as listener, so
                    // its rechargeData callback reloads the messages; other tickets open the
                    // detail activity with the ticket serialized back to JSON.
                    if(!isCommunication){
                        if (isAssigned) {
                            val ticketInfoBottomSheet = SupportTicketBottomSheet(ticketAssigmentResponse)
                            ticketInfoBottomSheet.setListener(this)
                            ticketInfoBottomSheet.show(
                                supportFragmentManager,
                                ticketInfoBottomSheet.tag
                            )
                        } else {

                            val intent = Intent(this, TicketInfoDetailActivity::class.java)
                            intent.putExtra("SMJSONEXTRA", util.gson.toJson(ticket))
                            startActivity(intent)
                        }
                    }

                    true
                }
                else -> false
            }
        }

        // Send goes through addValidation, which picks the agent path or the plain path.
        binding.btnSendMessage.setOnClickListener { addValidation() }
        // The sheet calls back sendFile or sendImage further down, which launch the PDF picker or
        // the image picker.
        binding.imgTicketAddAttachFile.setOnClickListener {
            val selectTypeFileBottomSheet = SelectTypeFileBottomSheet()
            selectTypeFileBottomSheet.setListener(this)
            selectTypeFileBottomSheet.show(supportFragmentManager, selectTypeFileBottomSheet.tag)
        }
    }

    private fun pickImages() {
        launchImagePicker.launch("image/*")
    }

    /**
     * Both failures, over size and disallowed extension, report the same message code "002". The
     * extension check ignores case, so jpg and PDF both pass. Example: a size of 3.2 with
     * extension png reaches sendFile, while a size of 4.5 is rejected before the extension is
     * looked at.
     */
    private fun fileValidation(sendFIle: CreateMessageFileRequest) {
        val listType = arrayListOf<String>("PDF", "JPG", "JPEG", "PNG") // extensiones de imagenes y pdf
        // 4 mb maximo
        if (sendFIle.fileSize <= 4) {
            if (listType.contains(sendFIle.extenssion.uppercase(Locale.ROOT))) {
                sendFile(sendFIle)
            } else {
                util.resolverMessage?.messageApp("002") // TIPO ARCHIVO INCORRECTO
            }
        } else util.resolverMessage?.messageApp("002")

    }

    /**
     * Asks for confirmation before uploading; the dialog is not cancelable, so only its two
     * buttons close it. A confirmed file is wrapped as an SMUPLOADFILE message, and
     * handleSuccessfulResponse builds no text row for that message, so the upload shows only as a
     * file row.
     */
    private fun sendFile(sendFIle: CreateMessageFileRequest) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.doSendFile)
            .setCancelable(false)
            .setPositiveButton(R.string.send) { dialog, id ->


                val picture = AddMessageFileRequest(
                    "SMUPLOADFILE",
                    idSupportTicket,
                    null,
                    false,
                    idEmployee,
                    sendFIle
                )
                addFileMessage(picture)

            }
            .setNegativeButton(R.string.cancel) { dialog, id ->
                file = null
                dialog.dismiss()
            }

        val alertDialog = builder.create()
        alertDialog.show()
        // getButton returns the button only once the dialog is shown, so the color is applied
        // after show.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(getColor(R.color.gray))
    }

    /**
     * Reads preferences and intent extras, decodes the ticket JSON into the model that matches
     * isAssigned and, for closed or resolved tickets, disables input. Any exception is caught at
     * the end, which stops the remaining setup and leaves later fields at their defaults.
     */
    private fun init() {
        try {
            // Both serial fields read the same preference; calling toString on a null result gives
            // the text null rather than throwing.
            currecntSerialUser = util.preferences?.getPreference("SMSERIALUSER").toString()
            // Seeding with the current notification value keeps the polling loop from reloading
            // for a notification that arrived before this screen opened.
            lastPushUUIDDExecute = util.preferences?.getPreference("SMNOTIFICATION").toString()
            //GET INTENT DATA
            val intent = intent
            isAssigned = intent.getBooleanExtra("IS_ASSIGNED", false)
            val picture = util.preferences?.getPreference("SMPROFILEPICTURE")

            if (picture != null) {
                avatarUrl = picture
            }

            binding.tbrTicketMessenger.title = intent.getStringExtra("SMTITLE")
            isCommunication = intent.getBooleanExtra("SMISCOMMUNICATIONORGANIGRAMA", false)
            serialUser = util.preferences?.getPreference("SMSERIALUSER").toString()

            if (isAssigned) {

                // The assignment model supplies the ticket id and the category, and findAgents
                // reads idCategory, so the category must be set before that call.
                ticketAssigmentResponse = util.gson.fromJson(intent.getStringExtra("SMJSONEXTRA"), SupportTicketAssignmentResponse::class.java)
                idSupportTicket = ticketAssigmentResponse.idSupportTicket
                idCategory = ticketAssigmentResponse.categoryId
                findAgents()


                val status = ticketAssigmentResponse.statusSupportTicket?.description
                if (status == "CERRADO" && !isAssigned) {
                    DialogQualify()
                }
                // These three statuses lock the composer: attach, send and text input are disabled
                // and the comment area is hidden.
                if (status == "CERRADO" || status == "CERRADO SIN CALIFICACION" || status == "RESUELTO") {
                    binding.imgTicketAddAttachFile.isEnabled = false
                    binding.btnSendMessage.isEnabled = false
                    binding.txtInputSendMessenger.isEnabled = false
                    binding.commentLayout.visibility = View.GONE
                }

                // The nested category, classification and priority objects are rebuilt with names
                // only, then copied with the other fields into ticketResponse; each !! throws on a
                // null field, which the catch at the end of init absorbs.
                val category = CategoryResponse()
                val classification = ClassificationResponse()
                val priority = SlaPriorityTicketResponse()
                val policy = SlaPolicy()
                category.categoryName = ticketAssigmentResponse.category?.categoryName ?: ""
                classification.classificationName = ticketAssigmentResponse.classification?.classificationName ?: ""
                priority.description = ticketAssigmentResponse.slaPolicy?.slaPriorityTicket?.description ?: ""
                policy.slaPriorityTicket = priority

                // Both the field's end icon and the field itself open the agent picker, and the
                // toggle keeps messageIsPrivate in step with its checked state.
                binding.txtAgentList.setEndIconOnClickListener {  DialogAgentSend() }
                binding.txtAgentDp.setOnClickListener { DialogAgentSend() }
                binding.toggleIsPrivate.setOnClickListener {
                    messageIsPrivate = binding.toggleIsPrivate.isChecked
                }

                ticketResponse.apply {
                    idSupportTicket = ticketAssigmentResponse.idSupportTicket!!
                    title = ticketAssigmentResponse.title!!
                    slaPolicyId = ticketAssigmentResponse.slaPolicyId!!
                    slaPolicy = policy
                    categoryId = ticketAssigmentResponse.categoryId!!
                    this.category = category
                    classificationId = ticketAssigmentResponse.classificationId!!
                    this.classification = classification
                    statusSupportTicketId = ticketAssigmentResponse.statusSupportTicketId!!
                    listTicketAssignment = ticketAssigmentResponse.listTicketAssignment!!
                    author = ticketAssigmentResponse.author!!
                    typeUser = ticketAssigmentResponse.typeUser!!
                    urlPhoto = ticketAssigmentResponse.urlPhoto!!
                }
            } else {
                val intent = intent
                isAssigned = intent.getBooleanExtra("IS_ASSIGNED", false)
                // This branch decodes the mobile ticket model; idSupportTicket uses !!, so a
                // missing extra ends init through the catch.
                ticket =  util.gson.fromJson(intent.getStringExtra("SMJSONEXTRA"),SupportTicketMobileResponse::class.java)
                idSupportTicket = ticket!!.idSupportTicket
                if (isCommunication) {
                    binding.tbrTicketMessenger.title = ticket?.title
                }
                val status = ticket?.statusSupportTicket?.description
                // Only a viewer who is not assigned is asked to rate a CERRADO ticket.
                if (status == "CERRADO" && !isAssigned) {
                    DialogQualify()
                }
                // Same composer lock as in the assigned branch, applied to the mobile ticket
                // model.
                if (status == "CERRADO" || status == "CERRADO SIN CALIFICACION" || status == "RESUELTO") {
                    binding.imgTicketAddAttachFile.isEnabled = false
                    binding.btnSendMessage.isEnabled = false
                    binding.txtInputSendMessenger.isEnabled = false
                    binding.commentLayout.visibility = View.GONE
                }
            }
        } catch (E: Exception) {
        }
    }



    /**
     * Requests the agent configurations of the ticket's category, with up to 1000 per page and the
     * Agent and Agent.Employee relations included, then appends one checklist item per agent to
     * listAgent.
     */
    private fun findAgents() {

        val findAgents = FindAgentConfigurationRequest(
            "",
            "",
            idCategory,
            null,
            PaginationRequest()
        )

        val pager = PaginationRequest().apply {
            perPager = "1000"
            includesRelations  = mutableListOf("Agent", "Agent.Employee")
        }

        findAgents.pagination = pager
        // Errors are caught and dropped, so the picker then shows whatever listAgent already
        // holds.
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO){
                    findAgentsResponse(findAgents)
                }
                // The records are serialized again and re-parsed so that Gson's generic structure
                // becomes typed AgentConfigurationResponse objects.
                val res = util.gson.fromJson(response.result, BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if (res.code == "999") {
                        val listJSON = util.gson.toJson(res.records)
                        val list = util.gson.fromJson(listJSON, Array<AgentConfigurationResponse>::class.java)
                        if (list.isNotEmpty()) {
                            agentListResponse =  list.toMutableList()
                            for (agent in agentListResponse){
                                val nameEmployee = "${agent.agent?.employee?.name} ${agent.agent?.employee?.lastName} ${agent.agent?.employee?.motherLastName}"
                                // Both the item id and value hold agentId. These ids become the
                                // addressees sent with agent messages.
                                listAgent.add(AdapterItemListModel(agent.agentId, nameEmployee, value = agent.agentId))
                            }
                        }
                    }
                }
            }catch (ex: Exception){}
        }
    }



    /**
     * Builds a fresh checklist adapter over listAgent each time the dialog opens; only the
     * positive button copies the adapter's list back and rebuilds the two addressee lists from the
     * checked items.
     */
    private fun DialogAgentSend(){

        val builder : AlertDialog.Builder = AlertDialog.Builder(this)

        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_custom_check_layout, null)
        dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom).text = getString(R.string.agent)
        val rv = dialogView.findViewById<RecyclerView>(R.id.rvDialogCustomCheckListItem)
        rv.layoutManager = LinearLayoutManager(this)



        agentAdapter = ListItemCheckWithPickAdapter(listAgent, this)



        rv.adapter = agentAdapter
        builder.setPositiveButton(getString(R.string.dialogButtonAcept)) { dialogInt, _ ->
            listAgent = agentAdapter.getListAdapter().toMutableList()
            listSendAttachAgend.clear()

            var strAgent = ""
            for (adit in listAgent) {
                if (adit.checked) {
                    strAgent += adit.title + ","

                    // Each checked agent's id becomes an addressee request; those ids come from
                    // agentId, set in findAgents.
                    listSendAttachAgend.add(CreateAddresseesRequest(adit.id))
                }
            }

            // Example: checking three agents titled AAAAAAAAAA, BBBBBBBBBB and CCCCCCCCCC builds a
            // 33-character string. It is cut to its first 30 characters plus an ellipsis, giving
            // AAAAAAAAAA,BBBBBBBBBB,CCCCCCCC...
            if (strAgent.length > 30)
                strAgent = strAgent.take(30) + "..."
            binding.txtAgentDp.setText(strAgent)

            dialogInt.dismiss()

            // listShow gets one entry per checked agent, paired with a category text: the joined
            // listCategories when any were parsed from messages, otherwise the assigned ticket's
            // own category name, or empty when that is null.
            listShow.clear()

            for (adit in listAgent) {
                if (adit.checked) {
                    listShow.add(AdapterMessengerAdressee(
                        adit.title,
                        if(listCategories.isNotEmpty()){
                            var ctg = ""
                            listCategories.forEach {
                                ctg += "${it.categoryName}, "
                            }
                            // drop the trailing comma of the joined categories
                            ctg.trim().dropLast(1)
                        }else{
                            if(ticketAssigmentResponse.category != null){
                                ticketAssigmentResponse.category!!.categoryName.trim()
                            }else{
                                ""
                            }

                        }
                    ))
                }
            }





        }

        builder.setNegativeButton(getString(R.string.dialogButtonCancel)) { dInt, _ ->
            dInt.dismiss()
        }

        builder.setView(dialogView)
        // The negative button is recolored after show because getButton returns it only once the
        // dialog is shown.
        val dialogf: AlertDialog = builder.create()
        dialogf.show()
        dialogf.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))

        dialogf.setOnDismissListener {
        }
    }

    /**
     * stackFromEnd anchors the list to the bottom, so a short conversation sits next to the
     * composer and new rows appear at the end.
     */
    private fun loadAdapter() {
        adapter = ListTicketMessageAdapter(this@TicketMessengerActivity)
        binding.rvList.layoutManager = LinearLayoutManager(this@TicketMessengerActivity).apply {
            stackFromEnd = true
        }
        binding.rvList.adapter = adapter
    }

    /**
     * A tapped face card fills with its own color and tints its icon white, while the other two
     * cards reset to white with colored icons. MALA and REGULAR show the comment field and set
     * isValidIndice so that a comment becomes required; BUENA hides the field and clears the flag.
     * The choice lives in local variables captured by the listeners, so each new dialog starts
     * with nothing chosen.
     */
    private fun DialogQualify() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_qualify_ticket_layout, null)

        val crdEmotionSad = dialogView.findViewById<CardView>(R.id.crdEmotionSad)
        val crdEmotionNeutral = dialogView.findViewById<CardView>(R.id.crdEmotionNeutral)
        val crdEmotionHappy = dialogView.findViewById<CardView>(R.id.crdEmotionHappy)
        val imgEmotionSad = dialogView.findViewById<ImageView>(R.id.imgEmotionSad)
        val imgEmotionNeutral = dialogView.findViewById<ImageView>(R.id.imgEmotionNeutral)
        val imgEmotionHappy = dialogView.findViewById<ImageView>(R.id.imgEmotionHappy)
        val txtInputSendQualify = dialogView.findViewById<EditText>(R.id.txtInputSendQualify)

        val withe = ContextCompat.getColorStateList(this, R.color.white)
        // g holds the same white list as withe, and dark, darkNeutral and darkHappy hold the three
        // face colors; selected icons use g, unselected ones use their face color.
        val g = ContextCompat.getColorStateList(this, R.color.white)
        val sad = ContextCompat.getColorStateList(this, R.color.qualifySad)
        val neutro = ContextCompat.getColorStateList(this, R.color.qualifyNeutral)
        val happy = ContextCompat.getColorStateList(this, R.color.qualifyHappy)
        val dark = ContextCompat.getColorStateList(this, R.color.qualifySad)
        val darkNeutral = ContextCompat.getColorStateList(this, R.color.qualifyNeutral)
        val darkHappy = ContextCompat.getColorStateList(this, R.color.qualifyHappy)

        var qualityIndice = ""
        var isValidIndice = false

        txtInputSendQualify.visibility = View.INVISIBLE

        crdEmotionSad.setOnClickListener {
            crdEmotionSad.setCardBackgroundColor(sad)
            imgEmotionSad.drawable.setTintList(g)

            crdEmotionNeutral.setCardBackgroundColor(withe)
            imgEmotionNeutral.drawable.setTintList(darkNeutral)

            crdEmotionHappy.setCardBackgroundColor(withe)
            imgEmotionHappy.drawable.setTintList(darkHappy)

            txtInputSendQualify.visibility = View.VISIBLE

            qualityIndice = "MALA"
            isValidIndice = true

        }
        crdEmotionNeutral.setOnClickListener {
            crdEmotionSad.setCardBackgroundColor(withe)
            imgEmotionSad.drawable.setTintList(dark)

            crdEmotionNeutral.setCardBackgroundColor(neutro)
            imgEmotionNeutral.drawable.setTintList(g)

            crdEmotionHappy.setCardBackgroundColor(withe)
            imgEmotionHappy.drawable.setTintList(darkHappy)

            txtInputSendQualify.visibility = View.VISIBLE
            qualityIndice = "REGULAR"
            isValidIndice = true

        }
        crdEmotionHappy.setOnClickListener {
            crdEmotionSad.setCardBackgroundColor(withe)
            imgEmotionSad.drawable.setTintList(dark)

            crdEmotionNeutral.setCardBackgroundColor(withe)
            imgEmotionNeutral.drawable.setTintList(darkNeutral)

            crdEmotionHappy.setCardBackgroundColor(happy)
            imgEmotionHappy.drawable.setTintList(g)

            txtInputSendQualify.visibility = View.INVISIBLE
            qualityIndice = "BUENA"
            isValidIndice = false

        }

        val builder = AlertDialog.Builder(this)


        // Send always dismisses this dialog; validateQualificacion opens a fresh one when the
        // input fails.
        builder.setPositiveButton(getString(R.string.send)) { dInt, _ ->


            validateQualificacion(
                QualificationSupportTicketRequest(
                    idSupportTicket,
                    qualityIndice,
                    txtInputSendQualify.text.toString()
                ),
                isValidIndice
            )


            dInt.dismiss()
        }

        builder.setView(dialogView)
        val dialogf: AlertDialog = builder.create()
        dialogf.show()
        // The positive button is recolored after show, once getButton can return it.
        dialogf.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.qualifySend))

    }

    /**
     * Example: REGULAR with an empty comment and isValid true fails and reopens the dialog. BUENA
     * with isValid false passes with any comment. Pressing send before choosing a face leaves the
     * qualification empty, which fails either way.
     */
    private fun validateQualificacion(request: QualificationSupportTicketRequest, isValid: Boolean = false) {
        var isValidQualification = true
        if (isValid) {
            if (request.qualification == "" || request.description == "") {
                isValidQualification = false
            }
        } else {
            if (request.qualification == "") {
                isValidQualification = false
            }
        }
        if (isValidQualification) {
            qualificationTicket(request)
        } else {
            DialogQualify()
        }
    }

    /**
     * Guards every reload path (onCreate, a successful upload, the bottom sheet callback and
     * polling) against a ticket id that init never set.
     */
    private fun loadMessageValidation() {
        if (idSupportTicket.isNotEmpty()) {
            loadMessagesForTicket(idSupportTicket)
        }
    }


    /**
     * Closes the poll gate, shows the loader, fetches all messages for the ticket and rebuilds the
     * list. The finally block hides the loader, marks as read whatever ids the parse collected
     * (none on failure) and reopens the gate, so it runs on success, on a server error and on an
     * exception alike.
     */
    private fun loadMessagesForTicket(ticketId: String) {
        isActiveCheckMessageDelay = false
        ltoPlay()
        val request = FindMobileMessageRequest(ticketId)
        val messagesToRead: MutableList<String> = mutableListOf()

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    loadMessagesForTicketResponse(request)
                }
                if (response.status == HttpStatusCode.OK) {
                    val res = util.gson.fromJson(response.result, BaseResponse::class.java)
                    if(res.code == "999"){
                        handleSuccessfulResponse(res.records, messagesToRead)
                    }else{
                        // A code other than 999 under HTTP 200 is shown through the resolver; a
                        // status other than 200 shows nothing here.
                        util.resolverMessage?.messageStatusCodeSM(res.code, res.message)
                    }
                }
            } catch (ex: Exception) {
                Log.e("TAG", "Error loading messages", ex)
            } finally {
                ltoPause()
                readMessage(messagesToRead)
                isActiveCheckMessageDelay = true
            }
        }
    }


    /**
     * Turns the server's messages into adapter rows: a date separator row whenever the day
     * changes, one text row per message that is not an upload, and one row per file attachment. It
     * also fills idEmployee, sets the communication title, collects the ids to mark read and
     * gathers every image link into one list.
     */
    private fun handleSuccessfulResponse(records: Any?, messagesToRead: MutableList<String>) {
        val newItems = mutableListOf<AdapterMessengerModel>()
        val img = mutableListOf<String>()

        val listJSON = util.gson.toJson(records)
        val list =
            util.gson.fromJson(listJSON, Array<MessageMobileResponse>::class.java)

        util.preferences?.getPreference("SMPROFILENAME")?.let { userFullName = it }
        // When both flags are set, the teacher id wins because it is assigned second.
        if (util.preferences!!.getBooleanPreference("SMISEMPLOYEE")) {
            idEmployee = util.preferences?.getPreference("SMUSERID").toString()
        }
        if (util.preferences!!.getBooleanPreference("SMISTEACHER")) {
            idEmployee = util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()
        }

        var name = ""
        // The title is the other participant. Among the distinct sender names in message order, if
        // the first or second is the user's own profile name, the other one is used. Example:
        // senders X and Y with the user as Y give the title X; a single sender, or a user name in
        // neither of the first two places, gives an empty title.
        if (isCommunication) {

            val getSenders = list.map { it.nameEmployee }.distinct()
            val nameUser = util.preferences?.getPreference("SMPROFILENAME")
            name = when {
                getSenders.size > 1 && getSenders[0] == nameUser -> getSenders[1]
                getSenders.size > 1 && getSenders[1] == nameUser -> getSenders[0]
                else -> ""
            }
            binding.tbrTicketMessenger.title = name
        }

        var prevTime = ""

        for (i in list.indices) {
            val item = list[i]

            val dateTime = util.dateTimeFormatWS.dateTimeStringToLocalDateTime(item.date)
            val formatDate = DateTimeFormatter.ofPattern("dd-MM-yyyy")
            // Hours use the 12-hour pattern followed by the AM/PM marker, so 14:05 formats as
            // "02:05 PM".
            val formatterTime = DateTimeFormatter.ofPattern("hh:mm a")
            val date = dateTime?.format(formatDate)
            val time = dateTime?.format(formatterTime)
            // isSend marks a message from someone else. For assigned viewers, messages from agents
            // and messages with serial 0 are also rendered on the user's own side.
            var isSend = item.serialUser.toString() != currecntSerialUser
            if (isAssigned)
                isSend = !item.isAgent && item.serialUser != 0 && item.serialUser.toString() != currecntSerialUser

            // Times are shown once per run. When this message's time or side differs from the
            // previous one, the last row built so far gets the previous time. Example: two
            // received messages at 10:01 AM and then a sent one at 10:05 AM: at the third message
            // the second row gets 10:01 AM, the first row stays blank, and the last row gets 10:05
            // AM at the end of the loop.
            if (i > 0 && (time != prevTime || isSend != newItems.last().isFrom)) {
                newItems.last().time = prevTime
            }


            // In communication mode, every message not from this serial is queued for marking
            // read; otherwise only unread agent messages are.
            if (isCommunication) {
                if (item.serialUser.toString() != serialUser) {
                    messagesToRead.add(item.idMessage!!)
                }
            } else {
                if (!item.read) {
                    if (item.isAgent) {
                        messagesToRead.add(item.idMessage!!)
                    }
                }
            }


            // A separator row is inserted before the first message and whenever the day changes.
            // Its idMessage is the row's index, as for every row built here, so the ids are unique
            // within one build.
            if (newItems.isNotEmpty()){
                if (newItems.last().date != date){
                    newItems.add(
                        AdapterMessengerModel(
                            idMessage = newItems.size.toString(),
                            date = date!!,
                            changeDate = true
                        )
                    )
                }
            }else{
                newItems.add(
                    AdapterMessengerModel(
                        idMessage = "0",
                        date = date!!,
                        changeDate = true
                    )
                )
            }

                // Upload messages get no text row, but their files are still added below.
                if ("SMUPLOADFILE" != item.message) {

                    var listAttach = mutableListOf<AdapterMessengerAdressee>()

                    if(item.listAddressee.size > 0){

                        for (addresses in item.listAddressee){

                            var name = ""

                            if (addresses.agent != null){
                                if (addresses.agent!!.employee != null){
                                    name += addresses.agent!!.employee!!.let { "${it.name} ${it.lastName} ${it.motherLastName}" }
                                }
                            }

                            var nCtg= ""

                            if (addresses.listCategories.size > 0){

                                // listCategories is overwritten, so after the loop it holds the
                                // categories of the last addressee that had any.
                                listCategories = addresses.listCategories

                                addresses.listCategories.forEach {
                                    nCtg += "${it.categoryName}, "
                                }
                            }
                            // Example: categories A and B give "A, B, ", which trim and dropLast
                            // turn into "A, B"; with no categories the text stays empty.
                            nCtg = nCtg.trim().dropLast(1)
                            listAttach.add(AdapterMessengerAdressee(name, nCtg))
                        }
                    }

                    newItems.add(
                        AdapterMessengerModel(
                            idMessage = newItems.size.toString(),
                            message = item.message,
                            date = date!!,
                            isFrom = isSend,
                            isAgent = item.isAgent,
                            avatar = avatarUrl,
                            read = item.read,
                            hidden = item.hidden,
                            privateMessageTitle = "${item.nameEmployee} ${binding.root.context.getString(R.string.addedAnote)}",
                            listAdresees = listAttach
                        )
                    )
                }

            // Only files with both a url and an extension get a row; image extensions also add
            // their link to img.
            for (file in item.listMessageFile) {
                if (file.url.isNotEmpty() && file.extenssion.isNotEmpty()) {

                    if(fileIsImage(file.extenssion!!))
                        img.add(getDropboxURL(file.url!!))


                    newItems.add(
                        AdapterMessengerModel(
                            idMessage = newItems.size.toString(),
                            message = file.fileName,
                            date = date!!,
                            changeDate = newItems.isNotEmpty() && newItems.last().date != date,
                            isFrom = isSend,
                            isFile = true,
                            isImage = fileIsImage(file.extenssion!!),
                            isAgent = item.isAgent,
                            url = file.url,
                            avatar = avatarUrl
                        )
                    )
                }
            }

            // The final message's row gets its own time, since no later message will close its
            // run.
            if (i == list.size - 1) {
                newItems.last().time = time!!
            }

            prevTime = time!!
        }

        // Every row gets the same img list object, holding all image links of the ticket.
        for(item in newItems){
            item.images = img
        }

        // The scroll runs after the diff is applied, so the target position exists.
        adapter.submitList(newItems){
            binding.rvList.smoothScrollToPosition(newItems.size)
        }
    }


    /**
     * Case is ignored, and PDF or any other extension returns false.
     */
    private fun fileIsImage(typeImage: String): Boolean {
        return when(typeImage.uppercase(Locale.ROOT)){
            "JPG", "PNG", "JPEG" -> true
            else -> false
        }
    }

    /**
     * The field is cleared before the request starts, whether or not text was present, and the
     * send paths restore the text only when the request throws. Assigned viewers send through
     * createAgentMessage with the private flag and the chosen addressees; other viewers send a
     * plain message carrying isCommunication and idEmployee.
     */
    private fun addValidation() {

        val message = binding.txtInputSendMessenger.text!!
        val hasMessage = message.isNotEmpty()
        binding.txtInputSendMessenger.setText("")
        if (hasMessage) {
            if (isAssigned) {
                createAgentMessage(
                    CreateMessageRequest(
                        message.toString(),
                        idSupportTicket,
                        messageIsPrivate,
                        mutableListOf(),
                        listSendAttachAgend
                    )
                )
            } else {
                val request = AddMessageFileRequest(
                    message.toString(),
                    idSupportTicket,
                    null,
                    isCommunication,
                    idEmployee,
                    null
                )
                addMessage(request)
            }
        }
    }

    /**
     * Does nothing for an empty list; request failures are caught and dropped.
     */
    private fun readMessage(lst: MutableList<String>) {
        if (lst.size > 0) {
            val request = ReadMessageRequest(lst)
            lifecycleScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        readMessageResponse(request)
                    }
                }catch (ex: Exception){
                }
            }
        }
    }

    /**
     * On code 999 the sent text is appended locally instead of reloading: a separator row first if
     * the last row's date is not today, then the message as the user's own (isFrom false) with the
     * current time. Example: with 5 rows and the last one from yesterday, the separator gets id 5
     * and the message gets id 6.
     */
    private fun addMessage(request: AddMessageFileRequest) {

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    addMessageResponse(request)
                }
                val res = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if(res.code == "999"){
                        // The send button stays disabled while the list updates, and the finally
                        // block re-enables it on every outcome.
                        binding.btnSendMessage.isEnabled = false
                        val today = LocalDateTime.now()
                        val date = DateTimeFormatter.ofPattern("dd-MM-yyyy").format(today)
                        val time = DateTimeFormatter.ofPattern("hh:mm a").format(today)

                        val messageList = adapter.currentList.toMutableList()

                        if (messageList.isNotEmpty()){
                            if (messageList.last().date != date){
                                messageList.add(
                                    AdapterMessengerModel(
                                        idMessage = messageList.size.toString(),
                                        date = date,
                                        changeDate = true
                                    )
                                )
                            }
                        }else{
                            messageList.add(
                                AdapterMessengerModel(
                                    idMessage = "0",
                                    date = date,
                                    changeDate = true
                                )
                            )
                        }

                        val updatedList = messageList + AdapterMessengerModel(
                            idMessage = (adapter.currentList.size+1).toString(),
                            isFrom = false,
                            message = request.message,
                            time = time,
                            date = date,
                            avatar = avatarUrl
                        )
                        adapter.submitList(updatedList){
                            binding.rvList.smoothScrollToPosition(adapter.itemCount - 1)
                        }
                    }else{
                        util.resolverMessage?.messageStatusCodeSM(res.code, res.message, res.description)
                    }
                } else {
                    // With a non-200 status and no code in the body, the HTTP status itself is
                    // reported.
                    if(res.code.isEmpty()){
                        util.resolverMessage?.messageStatusCode(response.status)
                    }else{
                        util.resolverMessage?.messageStatusCodeSM(res.code, res.message, res.description)
                    }
                }
            } catch (ex: Exception) {
                // Puts the text back into the field that addValidation cleared, so the user can
                // resend it.
                binding.txtInputSendMessenger.setText(request.message)
                util.resolverMessage?.messageStatusCodeSM()
            } finally {
                binding.btnSendMessage.isEnabled = true
            }
        }
    }

    /**
     * Same flow as addMessage, but the local row also carries the private flag, a note title built
     * from userFullName and a copy of listShow, so later changes to the selection do not alter
     * this row.
     */
    private fun createAgentMessage(request: CreateMessageRequest) {

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    createAgentMessageResponse(request)
                }
                val res = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if(res.code == "999"){
                        binding.btnSendMessage.isEnabled = false
                        val today = LocalDateTime.now()
                        val date = DateTimeFormatter.ofPattern("dd-MM-yyyy").format(today)
                        val time = DateTimeFormatter.ofPattern("hh:mm a").format(today)

                        val messageList = adapter.currentList.toMutableList()

                        if (messageList.isNotEmpty()){
                            if (messageList.last().date != date){
                                messageList.add(
                                    AdapterMessengerModel(
                                        idMessage = messageList.size.toString(),
                                        date = date,
                                        changeDate = true
                                    )
                                )
                            }
                        }else{
                            messageList.add(
                                AdapterMessengerModel(
                                    idMessage = "0",
                                    date = date,
                                    changeDate = true
                                )
                            )
                        }

                        val updatedList = messageList + AdapterMessengerModel(
                            idMessage = (adapter.currentList.size+1).toString(),
                            isFrom = false,
                            message = request.message,
                            time = time,
                            date = date,
                            avatar = avatarUrl,
                            hidden = messageIsPrivate,
                            privateMessageTitle = "${userFullName} ${binding.root.context.getString(
                                R.string.addedAnote)}",
                            listAdresees = listShow.toMutableList()
                        )
                        adapter.submitList(updatedList){
                            binding.rvList.smoothScrollToPosition(adapter.itemCount - 1)
                        }
                    }else{
                        util.resolverMessage?.messageStatusCodeSM(res.code, res.message, res.description)
                    }
                } else {
                    if(res.code.isEmpty()){
                        util.resolverMessage?.messageStatusCode(response.status)
                    }else{
                        util.resolverMessage?.messageStatusCodeSM(res.code, res.message, res.description)
                    }
                }
            } catch (ex: Exception) {
                binding.txtInputSendMessenger.setText(request.message)
                util.resolverMessage?.messageStatusCodeSM()
            } finally {
                binding.btnSendMessage.isEnabled = true
            }
        }
    }



    /**
     * A successful upload reloads the whole conversation, which supplies the server's url and
     * extension that file rows are built from. Exceptions are dropped, and the finally block still
     * re-enables send and hides the loader.
     */
    private fun addFileMessage(request: AddMessageFileRequest) {
        ltoPlay()
        binding.btnSendMessage.isEnabled = false
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    addFileMessageResponse(request)
                }
                val res = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if(res.code == "999"){
                        loadMessageValidation()
                    }else{
                        util.resolverMessage?.messageStatusCodeSM(res.code, res.message, res.description)
                    }
                } else {
                    if(res.code.isEmpty()){
                        util.resolverMessage?.messageStatusCode(response.status)
                    }else{
                        util.resolverMessage?.messageStatusCodeSM(res.code, res.message, res.description)
                    }
                }
            } catch (ex: Exception) {
            } finally {
                binding.btnSendMessage.isEnabled = true
                ltoPause()
            }
        }
    }

    /**
     * On success it stores SM_FIND_TICKET_LIST under SMACTIONEXECUTE and leaves through
     * onBackSuccesss with RESULT_OK; failures keep the activity open.
     */
    private fun qualificationTicket(request: QualificationSupportTicketRequest) {
        ltoPlay()
        binding.btnSendMessage.isEnabled = false
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    qualificationTicketResponse(request)
                }
                val res = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if(res.code == "999"){
                        util.preferences?.addPreference("SMACTIONEXECUTE", "SM_FIND_TICKET_LIST")
                        onBackSuccesss()
                    }else{
                        util.resolverMessage?.messageStatusCodeSM(res.code, res.message, res.description)
                    }
                } else {
                    if(res.code.isEmpty()){
                        util.resolverMessage?.messageStatusCode(response.status)
                    }else{
                        util.resolverMessage?.messageStatusCodeSM(res.code, res.message, res.description)
                    }
                }
            } catch (ex: Exception) {
            } finally {
                binding.btnSendMessage.isEnabled = true
                ltoPause()
            }
        }
    }

    /**
     * Sets RESULT_OK with an empty intent and finishes. After 1000 ms it also dispatches a back
     * press; the ticks every 500 ms do nothing.
     */
    private fun onBackSuccesss() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
        val timer = object : CountDownTimer(1000, 500) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        timer.start()
    }

    /**
     * Hides the soft keyboard for the focused view; without a focused view it does nothing.
     */
    private fun closeKeyBoard() {
        val view = this.currentFocus
        if (view != null) {
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Shows the overlay views and fades the loading view in over 300 ms; ltoPause reverses this.
     */
    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
        binding.back.visibility = View.VISIBLE
        binding.loading.visibility = View.VISIBLE

        ObjectAnimator.ofFloat(binding.loading, "alpha", 0f, 1f).apply {
            duration = 300
            start()
        }
    }

    /**
     * The views are hidden and the animation paused only when the 300 ms fade-out ends.
     */
    private fun ltoPause() {
        ObjectAnimator.ofFloat(binding.loading, "alpha", 1f, 0f).apply {
            duration = 300
            start()
        }.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                binding.loading.visibility = View.GONE
                binding.includeLoad.lteLoad.pauseAnimation()
                binding.back.visibility = View.GONE
                binding.includeLoad.load.visibility = View.GONE
            }
        })
    }


    /**
     * navegador externo
     */
    override fun onItemMediaUrlClick(data: AdapterMessengerModel) {
        // The stored url is converted by getDropboxURL, and the view intent is limited to the
        // package set below and wrapped in a chooser titled Browse with.
        val urlOpen = getDropboxURL(data.url)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlOpen))
        intent.setPackage("com.android.chrome")
        startActivity(Intent.createChooser(intent, "Browse with"))
    }

    override fun onClick(v: View) {}

    /**
     * Shows the addressees stored on a tapped message row.
     */
    override fun onItemClickAddressee(data: AdapterMessengerModel) {
        DialogAddressees(data)
    }

    /**
     * Callback from the ticket info bottom sheet, which reloads the conversation.
     */
    override fun rechargeData() {
        loadMessageValidation()
    }

    override fun rechargeAdditional() {}


    /**
     * Lists each addressee as "name: category." with a blank line between entries. The dialog is
     * not cancelable, so only the accept button closes it.
     */
    private fun DialogAddressees(data: AdapterMessengerModel) {
        dialog = Dialog(this)

        var list = ""
        data.listAdresees.map {
            list += "${it.name}: ${it.category}.\n\n"
        }

        val builder = AlertDialog.Builder(this)
        builder.setMessage(list)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.dialogButtonAcept)) { dInt, _ ->
                dialog.dismiss()
            }


        val dialogf: AlertDialog = builder.create()
        dialogf.show()

    }


    /**
     * Callback from SelectTypeFileBottomSheet; this picker accepts PDFs only.
     */
    override fun sendFile() {
        launchPdfPicker.launch("application/pdf")
    }

    override fun sendImage() {
        pickImages()
    }


    /**
     * Polls every 3000 ms while the lifecycle scope is active, which includes time when the
     * activity is stopped, since lifecycleScope is cancelled only on destroy. A reload starts only
     * when no load is running and the stored notification value differs from the last one acted
     * on.
     */
    fun checkMessageLoopTimer() {
        lifecycleScope.launch {
             while (isActive) {
                 val notification = util.preferences?.getPreference("SMNOTIFICATION").toString()

                 if(isActiveCheckMessageDelay && notification != lastPushUUIDDExecute){
                     lastPushUUIDDExecute = notification
                     println("Executing every 2 seconds via coroutines!")
                     loadMessageValidation()
                 }
                 delay(3000)
             }
        }
    }

    /**
     * Forwards the tapped position to the agent adapter's checked method.
     */
    override fun onItemCheckClick(v: View?, position: Int, obj: AdapterItemListModel) {
        agentAdapter.checked(position)
    }
}
