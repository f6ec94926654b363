/*
 * Screen where a user creates a support ticket by choosing a category, classification and agent,
 * typing a message and attaching up to four images or PDFs. onCreate starts a background load of
 * categories and agents, and loadCategory then fills the category selector. Choosing a category
 * resets and refills the classification and agent selectors, and those selections store the ids
 * that addValidation later checks. Picker callbacks pass each attachment through fileValidation
 * into fileList, which loadFiles draws as a list. Submitting runs addValidation and then
 * addTicket, which sends the request off the main thread and, on success, sets a preference and
 * closes the screen after a timer.
 */
package com.norvivel.schoolmanagerteacher.ui.Ticket

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.databinding.TicketCreateLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.Const
import com.norvivel.schoolmanagerteacher.infraestructure.utils.IO
import com.norvivel.schoolmanagerteacher.infraestructure.utils.Main
import com.norvivel.schoolmanagerteacher.infraestructure.utils.base64SizeInMB
import com.norvivel.schoolmanagerteacher.infraestructure.utils.image.CompressorUtil
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.SimpleAgentModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateMessageFileRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateMessageRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindAgentConfigurationRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindCategoryRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.AgentConfigurationResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.CategoryResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.ClassificationResponse
import io.ktor.http.HttpStatusCode
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the click listener for the loading backdrop and for the attachment rows; of those
 * callbacks, only the row icon click does anything, and it removes that attachment.
 */
class CreateTicketActivity: AppCompatActivity(), View.OnClickListener,
    ListTitleIconRightItemAdapter.OnItemCLickListener{
    lateinit var binding: TicketCreateLayoutBinding
    lateinit var util:Utilities
    /**
     * Built with the activity as context when the instance is constructed, before onCreate runs.
     */
    val servicesWS = ServicesWS(this)
    /**
     * Attachments in the order they were picked; row positions in rvTicketFiles match these
     * indexes because loadFiles rebuilds the adapter from this list each time.
     */
    private val fileList = mutableListOf<CreateMessageFileRequest>()
    /**
     * findCategory appends to this list without clearing it first, so each call adds its records
     * again.
     */
    private val categoryList = mutableListOf<CategoryResponse>()
    /**
     * Classifications of the selected category; indexes match the classification dropdown because
     * both are built from the same list.
     */
    private var clasificationList: List<ClassificationResponse> = mutableListOf()
    /**
     * Every agent configuration returned by findAgents, flattened; findAgents replaces the whole
     * list on each successful call.
     */
    private var simpleAgentList: List<SimpleAgentModel> = mutableListOf()
    /**
     * Only the active agents of the selected category; the agent dropdown is built from it, so its
     * positions index this list.
     */
    private var currentAgentList: List<SimpleAgentModel> = mutableListOf()
    /**
     * The selected ids below start empty, and empty means nothing is chosen; addValidation flags
     * an empty category, agent or classification id, but not the policy id.
     */
    var currentAgentId = ""
    private var currentCategoryId: String = ""
    private var currentClasificationId = ""
    private var currentPoliceId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // This mode is set app-wide and is applied before super.onCreate and before the layout is
        // inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        super.onCreate(savedInstanceState)
        binding = TicketCreateLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util = Utilities(binding.root.context)
        util.hasNavigationBar(binding.root)
        binding.tbrTicketCreate.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The delete item consumes the click and returns true, but no other action runs.
        binding.tbrTicketCreate.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.item_setting_delete -> {
                    true
                }
                else -> false
            }
        }
        // fileLimit passes while zero to three files are attached, so a fourth can still be added;
        // when it fails, message "001" is shown.
        binding.imgTicketAddImage.setOnClickListener {
            if (fileLimit()) {
                pickImages()
            }else{
                util.resolverMessage?.messageApp("001")
            }
        }

        binding.imgTicketAddAttachFile.setOnClickListener{
            if (fileLimit()) {
                // Restricts the picker to the PDF MIME type; the result arrives in
                // launchPdfPicker.
                launchPdfPicker.launch("application/pdf")
            }else{
                util.resolverMessage?.messageApp("001")
            }
        }

        // Loads categories and agents in the background, then fills the selectors
        lifecycleScope.launch {
            // findCategory and findAgents run one after the other, and loadCategory runs only
            // after both have finished, because it needs both lists. Each of them catches and
            // reports its own errors, so the catch here mostly covers failures in the UI steps.
            IO {
                try {
                    Main { ltoPlay() }
                    findCategory()
                    findAgents()
                    Main { loadCategory()
                        ltoPause()
                    }
                } catch (e: java.lang.Exception) {
                    Main {
                        ltoPause()
                        util.resolverMessage?.messageStatusCodeSM()
                    }
                }
            }
        }

        // Saving always goes through validation, and validation starts the submit only when every
        // required field is set.
        binding.fabSave.setOnClickListener {
            addValidation()
        }

        binding.includeLoad.backdrop.setOnClickListener(this)
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, which is before it starts. A cancelled pick delivers a null uri and nothing
     * happens. The extension is the part of the MIME type after the slash, so "application/pdf"
     * becomes "pdf", which fileValidation accepts once uppercased.
     */
    private val launchPdfPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            val base64String = util.pdf?.UriTOBase64(it)
            val type = util.pdf?.type(it)
            val fileName = util.pdf?.getFileName(it)
            val size  = util.pdf?.getFileSize(it)
            val extention = type!!.split("/")[1]
            fileValidation(CreateMessageFileRequest(fileName!!, size!!.toFloat(), extention, base64String!!))
        }
    }
    /**
     * Each image gets a random name made of the 32 hex digits of a UUID with its dashes removed.
     * Whatever getFileType returns is then checked by fileValidation as an extension. The loader
     * is hidden even when the pick is cancelled.
     */
    val launchImagePicker = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.apply {
            val mCompressoUtil = CompressorUtil(this@CreateTicketActivity)
            val fileName: String = UUID.randomUUID().toString().replace("-", "")
            val mime = mCompressoUtil.getFileType(this)
            val file: File = mCompressoUtil.getFileFromUri(this)!!
            val encoded: String = mCompressoUtil.fileToBase64(file)
            val size: Double = base64SizeInMB(encoded)
            fileValidation(CreateMessageFileRequest(fileName, size.toFloat(), mime, encoded))
        }
        ltoPause()
    }

    /**
     * A second guard on the count: the picker opens only while fewer than four files are attached.
     */
    private fun pickImages() {
        if(fileList.size < 4) {
            launchImagePicker.launch("image/*")
        }
    }

    /**
     * The size must not exceed Const.MAX_FILE_SIZE, and the extension is matched without regard to
     * case. For example, "jpg" becomes "JPG" and is accepted, while "gif" is rejected. Both kinds
     * of rejection show the same message, "002", and leave fileList unchanged.
     */
    private fun fileValidation(sendFIle: CreateMessageFileRequest){
        val validExtendions = arrayListOf("PDF","JPG","JPEG","PNG")
        if(sendFIle.fileSize <= Const.MAX_FILE_SIZE){
            if(validExtendions.contains(sendFIle.extenssion.uppercase())){
                fileList.add(sendFIle)
                loadFiles()
            }else{
                util.resolverMessage?.messageApp("002")
            }
        }else{
            util.resolverMessage?.messageApp("002")
        }
    }

    /**
     * True for sizes 0 to 3, which allows at most four attachments: with three attached, a fourth
     * may be added, and after that further picks are refused.
     */
    private fun fileLimit():Boolean{
        return fileList.size <= 3
    }

    /**
     * Rebuilds the whole row list and sets a new layout manager and adapter on every call. Each
     * row shows the file name with a delete icon.
     */
    private fun loadFiles(){
        val list : MutableList<AdapterItemListModel> = mutableListOf()
        fileList.forEach { item -> list.add(AdapterItemListModel(
            title = item.fileName ,
            image = R.drawable.ic_delete_24
        )) }
        binding.rvTicketFiles.layoutManager = LinearLayoutManager(this)
        binding.rvTicketFiles.adapter = ListTitleIconRightItemAdapter(list,this)
    }

    override fun onItemTitleClick(v: View?, position: Int) {

    }

    override fun onItemClick(v: View?, position: Int) {

    }

    /**
     * The position indexes fileList directly because rows are built in the same order. Rebuilding
     * right after removal keeps later rows aligned with their new indexes.
     */
    override fun onItemImageClick(v: View?, position: Int, obj: AdapterItemListModel) {
        fileList.removeAt(position)
        loadFiles()
    }

    /**
     * Requests up to 2000 categories with their classifications and SLA policies included;
     * loadCategory later needs listClassification and slaPolicyId from them. Response code "999"
     * is treated as success. Errors are shown on the main thread, and the function still returns
     * normally, so the caller continues with whatever categoryList holds.
     */
    suspend fun findCategory(){
        try{
            var pagination = PaginationRequest()
            pagination.perPager= "2000"
            pagination.includesRelations = mutableListOf<String>("ListClassification","ListClassification.SlaPolicy")
            val request = FindCategoryRequest(pagination = pagination)
            val response = servicesWS.ticketServices().findCategory(request)
            // The body is parsed before the status is checked, so a body that cannot be parsed
            // ends up in the catch block below.
            val result = util.gson.fromJson(response.result, BaseResponse::class.java)
            if(response.status == HttpStatusCode.OK){
                if(result.code == "999"){
                    // records is turned back into JSON and parsed again as a typed array, which
                    // turns the records held in BaseResponse into CategoryResponse objects.
                    val json = util.gson.toJson(result.records)
                    val finalResult = util.gson.fromJson(json, Array<CategoryResponse>::class.java)
                    finalResult.forEach { record-> categoryList.add(record) }
                }else {
                    Main {
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }
                }
                println("findCategory")
            }else{
                Main {
                    if(!result.code.isNullOrEmpty()){
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }else {
                        util.resolverMessage?.messageStatusCode(response.status)
                    }
                }
            }
        }catch (e: Exception){
            Main {
                util.resolverMessage?.messageStatusCodeSM()
            }
        }
    }

    /**
     * Requests active agent configurations only, with up to 2000 per page and the Agent and
     * Agent.Employee relations included, because the display names come from the employee record.
     * It follows the same "999" success code and error reporting as findCategory.
     */
    suspend fun findAgents(){
        try {
            val request = FindAgentConfigurationRequest()
            val pagination = PaginationRequest()
            pagination.perPager= "2000"
            pagination.includesRelations = mutableListOf("Agent","Agent.Employee")
            request.active = true
            request.pagination = pagination
            val response = servicesWS.ticketServices().findAgents(request)
            val result = util.gson.fromJson(response.result, BaseResponse::class.java)
            if(response.status == HttpStatusCode.OK){
                if(result.code=="999"){
                    val json = util.gson.toJson(result.records)
                    val finalResult = util.gson.fromJson(json, Array<AgentConfigurationResponse>::class.java)
                    // Flattens each nested configuration into one SimpleAgentModel carrying the
                    // agent id, name parts, category id and active flag.
                    simpleAgentList = finalResult.map { record->
                        SimpleAgentModel(name = record.agent.employee.name,
                            motherLastName = record.agent.employee.motherLastName,
                            lastName = record.agent.employee.lastName,
                            idAgent = record.agent.idAgent,
                            categoryId = record.categoryId,
                            active = record.active)
                    }
                    println("findAgents")

                }else{
                    Main {
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }
                }
            }else{
                Main {
                    if(!result.code.isNullOrEmpty()){
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }else {
                        util.resolverMessage?.messageStatusCode(response.status)
                    }
                }
            }
    }catch (e:Exception){
            Main {
                util.resolverMessage?.messageStatusCodeSM()
            }
        }
    }

    /**
     * Offers only the categories whose id appears among the agents' category ids, counting
     * inactive agents too. For example, with categories A, B and C and agents only in A and C, the
     * dropdown shows A and C. The listeners capture this filtered list, so a dropdown position
     * maps straight to its category.
     */
    fun loadCategory(){
        val listUsersAgents = simpleAgentList.map { it.categoryId }
        val categories = categoryList.filter { item -> listUsersAgents.contains(item.idCategory) }
        val categoryNameList = categories.map { categoryFilter -> categoryFilter.categoryName }

        setupCategoryAdapter(categoryNameList)

        // A new category clears the previous classification, policy and agent ids and empties both
        // text fields. Without this, ids from a different category could still be submitted.
        binding.txtTicketCategorySelect.setOnItemClickListener { _, _, position, _ ->
            val selectedCategory = categories[position]
            currentCategoryId = selectedCategory.idCategory
            clasificationList = selectedCategory.listClassification

            currentAgentList = simpleAgentList.filter { item -> item.categoryId == selectedCategory.idCategory && item.active == true }
            currentClasificationId = ""
            currentPoliceId = ""
            currentAgentId = ""
            val clasificationNameList = clasificationList.map { classification -> classification.classificationName }
            binding.txtTicketClasificationSelect.setText(null)
            setupClasificationAdapter(clasificationNameList)
            binding.txtTicketAgentsSelect.setText(null)
            // Each agent is shown as name, then lastName, then motherLastName, separated by
            // spaces.
            val agentNameList = currentAgentList.map { agent -> "${agent.name} ${agent.lastName} ${agent.motherLastName}" }
            setupAgentsAdapter(agentNameList)
        }

        // Choosing a classification also sets the SLA policy id, which is sent with the ticket.
        binding.txtTicketClasificationSelect.setOnItemClickListener { _, _, position, _ ->
            val selectedClasification = clasificationList[position]
            currentClasificationId = selectedClasification.idClassification
            currentPoliceId = selectedClasification.slaPolicyId
        }

        // The position indexes currentAgentList, the same list the agent dropdown was built from.
        binding.txtTicketAgentsSelect.setOnItemClickListener { _, _, position, _ ->
            currentAgentId = currentAgentList[position].idAgent
        }
    }

    /**
     * All three selectors use the same appcompat dropdown item layout and differ only in the names
     * they list.
     */
    private fun setupCategoryAdapter(categoryNameList: List<String>) {
        val adapter =
            ArrayAdapter<Any?>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, categoryNameList)
        binding.txtTicketCategorySelect.setAdapter(adapter)
    }

    private fun setupClasificationAdapter(clasificationNameList: List<String>) {
        val adapter = ArrayAdapter<Any?>(
            this,
            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
            clasificationNameList
        )
        binding.txtTicketClasificationSelect.setAdapter(adapter)
    }
    private fun setupAgentsAdapter(agentNameList: List<String>) {
        val adapter = ArrayAdapter<Any?>(
            this,
            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
            agentNameList
        )
        binding.txtTicketAgentsSelect.setAdapter(adapter)
    }

    /**
     * Clears every error first and then flags each failed field, so all missing fields are marked
     * in one pass instead of stopping at the first one.
     */
    private fun addValidation(){
        closeKeyBoard()
        var currentTitle = binding.txtTicketMessage.text.toString()
        var executeProcess = true
        binding.txtTicketMessageLayout.isErrorEnabled = false
        binding.txtTicketCategorySelectLayout.isErrorEnabled = false
        binding.txtTicketClasificationSelectLayout.isErrorEnabled = false
        binding.txtTicketAgentsSelectLayout.isErrorEnabled = false
        // For these ids the trimmed check adds nothing, because of the &&, so only an empty string
        // counts as missing.
        if(currentCategoryId.isEmpty() && currentCategoryId.trim().isEmpty()){
            binding.txtTicketCategorySelectLayout.isErrorEnabled = true
            binding.txtTicketCategorySelectLayout.error = getString(R.string.requiredField)
            executeProcess = false
        }
        if(currentAgentId.isEmpty() && currentAgentId.trim().isEmpty()){
            binding.txtTicketAgentsSelectLayout.isErrorEnabled = true
            binding.txtTicketAgentsSelectLayout.error = getString(R.string.requiredField)
            executeProcess = false
        }
        if(currentClasificationId.isEmpty() && currentClasificationId.trim().isEmpty()){
            binding.txtTicketClasificationSelectLayout.isErrorEnabled = true
            binding.txtTicketClasificationSelectLayout.error = getString(R.string.requiredField)
            executeProcess = false
        }
        // Here || is used, so a message made only of whitespace is also rejected.
        if(currentTitle.isEmpty() || currentTitle.trim().isEmpty()){
            binding.txtTicketMessageLayout.isErrorEnabled = true
            binding.txtTicketMessageLayout.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtTicketMessageLayout.error = getString(R.string.requiredField)
            executeProcess = false
        }

        if(executeProcess) {
            var listMessage = mutableListOf<CreateMessageRequest>()
            // The title keeps the first 20 characters and adds "..." when the text is longer. For
            // example, a 25-character message gives a 23-character title, while the message itself
            // is sent in full.
            val title: String =  if(currentTitle.length > 20) currentTitle.substring(0,20)+"..."  else currentTitle.substring(0,currentTitle.length)
            // fileList itself is handed to the request, together with the full message text.
            listMessage.add(CreateMessageRequest(message = currentTitle, listMessageFile = fileList))
            addTicket(CreateSupportTicketRequest(categoryId = currentCategoryId,
                classificationId = currentClasificationId,
                agentId = currentAgentId,
                title=title,
                listMessage = listMessage,
                slaPolicyId = currentPoliceId))
        }
    }

    /**
     * The save button is disabled before the call so the same ticket cannot be submitted twice.
     * The network call runs on Dispatchers.IO, and the response is handled back in lifecycleScope,
     * where views can be touched. After a success the button stays disabled while the timer closes
     * the screen; in every other case finally turns it back on. On success it also stores the
     * preference value "SM_FIND_TICKET_LIST" under "SMACTIONEXECUTE".
     */
    private  fun addTicket(request:CreateSupportTicketRequest){
        binding.fabSave.isEnabled= false
        ltoPlay()
        var created = false
        lifecycleScope.launch { try {
            val response = withContext(Dispatchers.IO) { createTicketResponse(request) }
            val result = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
            if (response.status == HttpStatusCode.OK) {
                if (result.code == "999") {
                    util.resolverMessage?.messageStatusCodeSM(result.code, result.message, result.description)
                    util.preferences?.addPreference("SMACTIONEXECUTE", "SM_FIND_TICKET_LIST")
                    created = true
                    onBackSuccesss()
                }else{
                    util.resolverMessage?.messageStatusCodeSM(result.code, result.message, result.description)
                }
            }else{
                if(!result.code.isNullOrEmpty()){
                    util.resolverMessage?.messageStatusCodeSM(result.code, result.message, result.description)
                }else {
                    util.resolverMessage?.messageStatusCode(response.status)
                }
            }

        } catch (e: Exception) {
            util.resolverMessage?.messageStatusCodeSM()
        }finally {
                if (!created) binding.fabSave.isEnabled= true
                ltoPause()
            }
        }
    }

    /**
     * Hides the soft keyboard only when some view has focus, because the window token comes from
     * that view.
     */
    private fun closeKeyBoard(){
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    /**
     * Goes back once the one-second timer ends, so the success message is visible before the
     * screen closes; ticks are ignored.
     */
    private fun onBackSuccesss() {
        object : CountDownTimer(1000, 500) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                onBackPressedDispatcher.onBackPressed()
            }
        }.start()
    }

    /**
     * Setting this listener on the backdrop makes it clickable, so taps on it are consumed even
     * though this handler does nothing.
     */
    override fun onClick(view: View?) {
    }

    /**
     * Starts the loader animation and shows the overlay; it touches views, so it must run on the
     * main thread.
     */
    private fun ltoPlay(){
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility= View.VISIBLE
    }

     /**
      * Stops the animation and removes the overlay from the layout; it is called on success, on
      * error and after cancelled image picks.
      */
     fun ltoPause(){
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility= View.GONE
    }

    var userPin = ""

    var ClientResponseAgents = ClientResponse()
    var ClientResponseCategory = ClientResponse()

    var responseCategory = BaseResponse()
    var responseAgents = BaseResponse()

    /**
     * An empty code means there is no server message to show, so a message based on the HTTP
     * status is shown instead; otherwise the server's code and message are shown.
     */
    private fun showFindAgentsMessage(data: BaseResponse, response: ClientResponse) {
        when (data.code.isEmpty()) {
            true -> {
                util.resolverMessage?.messageStatusCode(response.status)
            }

            else -> {
                util.resolverMessage?.messageStatusCodeSM(data.code, data.message)
            }
        }
    }

    /**
     * A suspending call; addTicket runs it on Dispatchers.IO.
     */
    suspend fun createTicketResponse(addTicket: CreateSupportTicketRequest): ClientResponse {
        return servicesWS.ticketServices().createTicket(addTicket)
    }
    /**
     * The same rule as showFindAgentsMessage: with an empty code the HTTP status is shown,
     * otherwise the server's code and message.
     */
    private fun showFindCategoryMessage(data: BaseResponse, response: ClientResponse) {
        when (data.code.isEmpty()) {
            true -> {
                util.resolverMessage?.messageStatusCode(response.status)
            }

            else -> {
                util.resolverMessage?.messageStatusCodeSM(data.code, data.message)
            }
        }
    }


    // Loads categories and agents in parallel while the loading animation plays.
    suspend fun loadScreen(scope: CoroutineScope) {
        // Unlike ltoPlay, this only starts the animation and does not change the overlay's
        // visibility.
        Main {
            binding.includeLoad.lteLoad.playAnimation()
        }
        // Both requests start in the given scope before either is awaited, so they can overlap.
        // loadCategory runs only after both awaits return, and each find function catches its own
        // errors.
        val defferedCategory = scope.async {
            findCategory()
        }
        val defferedAgents = scope.async {
            findAgents()
        }
        defferedCategory.await()
        defferedAgents.await()
        Main {

            ltoPause()
        }
        Main {
            loadCategory()
        }
    }
}
