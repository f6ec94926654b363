/*
 * Shows a bottom sheet for editing one support ticket: its category, classification, SLA policy
 * and assigned agents, or closing it. The view is filled first from the ticket passed in.
 * Background loaders then fetch categories, agent configurations and policies, and loadCategory
 * builds the dropdowns from them. Picking a category rebuilds the agent choices. Apply validates
 * the fields and sends the ticket update and then the assignment update. Both apply and close lock
 * the buttons, set `changed` and, on success, ask the listener to reload before dismissing.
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
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.commit451.coiltransformations.CropTransformation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.databinding.TicketUpdateBottomSheetLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.IO
import com.norvivel.schoolmanagerteacher.infraestructure.utils.Main
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.SimpleAgentModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CloseSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateTicketAssignment
import com.norvivel.schoolmanagerteacher.services.request.sla.FindAgentConfigurationRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindCategoryRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindSlaPolicyRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.UpdateSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.UpdateTicketAssignmentRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.AgentConfigurationResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.CategoryResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.ClassificationResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.SlaPolicy
import com.norvivel.schoolmanagerteacher.services.response.sla.SlaPolicyBaseResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.SlaPolicyResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.SupportTicketAssignmentResponse
import com.norvivel.schoolmanagerteacher.ui.profile.BottomSheetListener
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SupportTicketBottomSheet(val ticketResponse: SupportTicketAssignmentResponse = SupportTicketAssignmentResponse()) :
    BottomSheetDialogFragment(), ListItemCheckWithPickAdapter.OnItemCheck {

    /**
     * Set in onCreateView and cleared in onDestroyView. Background callbacks test it with
     * `_binding?.let` so they skip UI work once the view is gone.
     */
    private var _binding: TicketUpdateBottomSheetLayoutBinding? = null
    internal lateinit var util: Utilities
    /**
     * Optional. With no listener set, the reload requests after a change are silently skipped by
     * the null-safe calls.
     */
    private var listener: BottomSheetListener? = null
    /**
     * Becomes true once the user picks a category. While false, updateValidation sends the
     * ticket's own category and classification ids instead of the current* ids.
     */
    private var isCategory = false
    /**
     * Set as soon as an update or close request starts, even if it later fails. onCancel uses it
     * to ask the caller to reload.
     */
    private var changed = false
    /**
     * Filled by findCategory and read by loadCategory. Items are appended, not replaced.
     */
    private var categoryList: MutableList<CategoryResponse> = mutableListOf()
    /**
     * Rows of the agent picker. They start as the ticket's current assignments, all checked. A
     * category pick replaces them with that category's active agents, unchecked. Accepting the
     * picker dialog replaces them with the adapter's list.
     */
    private var listAgents: MutableList<AdapterItemListModel> = mutableListOf()
    private lateinit var agentsText: AutoCompleteTextView
    private lateinit var agentsAdapter: ListItemCheckWithPickAdapter
    /**
     * One entry per agent configuration from findAgents, so an agent set up for two categories
     * appears twice, once per categoryId.
     */
    private var simpleAgentList: MutableList<SimpleAgentModel> = mutableListOf()
    /**
     * Classifications of the picked category. Their order matches the classification dropdown, so
     * a dropdown position indexes this list directly.
     */
    private var classificationList: MutableList<ClassificationResponse> = mutableListOf()
    private var currentAgentList: MutableList<SimpleAgentModel> = mutableListOf()
    private var currentCategoryId: String = ""
    private var currentClassificationId: String = ""
    /**
     * Starts empty and takes the ticket's slaPolicyId only when loadCategory runs. After that it
     * changes only when a policy is picked.
     */
    private var currentPoliceId: String = ""
    /**
     * Same order as the policy dropdown built in loadCategory, so a dropdown position indexes this
     * list.
     */
    private var listPolicy = mutableListOf<SlaPolicy>()
    private lateinit var dialogView: View
    private lateinit var dialog: Dialog
    /**
     * Set to "FILTERAGENTS" when the agent picker opens. onItemCheckClick toggles a row only while
     * it holds that value.
     */
    private var filterString: String = ""
    internal lateinit var servicesWS: ServicesWS
    /**
     * DialogAgentCheck refreshes this from checkedItemsFinal each time the picker opens.
     */
    var checkedItems = booleanArrayOf(false, false, false)
    var checkedItemsFinal = booleanArrayOf(false, false, false)

    /**
     * Throws once onDestroyView has cleared `_binding`, so code that may run after the view is
     * gone must use `_binding` instead.
     */
    internal val binding get() = _binding!!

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
     * Builds the dialog with its theme and a transparent window background, so only the layout's
     * own background shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.Theme_EditText_Material)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The sheet view exists only once the dialog is shown, so its behaviour is set here. It
        // opens fully expanded, and skipCollapsed makes a swipe down hide it rather than stop at
        // the collapsed height.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(parentLayout!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TicketUpdateBottomSheetLayoutBinding.inflate(inflater, container, false)
        util = Utilities(requireActivity())
        util.hasNavigationBar(binding.root)
        servicesWS = ServicesWS(binding.root.context)
        // Runs before the loaders start, so the ticket's current values show at once and the
        // buttons respond while the lists are still loading.
        init()
        // Loads categories, agents and policies in the background, then fills the selectors
        lifecycleScope.launch {
            // findCategory and findAgents run in turn before loadCategory, which keeps only
            // categories that some agent is configured for, so both lists must be filled first.
            // findPolicy also finishes first, so loadCategory offers the policies.
            IO {
                findCategory()
                findAgents()
                findPolicy()
                Main { loadCategory() }
            }
        }
        return binding.root
    }

    /**
     * Must be called before an update or close finishes for the reload request to reach the
     * caller.
     */
    fun setListener(list: BottomSheetListener) {
        listener = list
    }

    private fun init() {
        listeners()
        setSupportTicketData()
        filters()
    }

    /**
     * The agents field and its end icon both open the same agent picker.
     */
    private fun listeners() {
        binding.close.setOnClickListener { confirmCloseSupportTicket() }
        binding.apply.setOnClickListener { updateValidation() }
        binding.txtTicketAgentsLayout.setEndIconOnClickListener { DialogAgentCheck() }
        binding.txtAgentsDropdown.setOnClickListener { DialogAgentCheck() }
    }

    /**
     * Runs only when the user cancels the sheet (back or a tap outside), not on dismiss(). Success
     * paths already reload before dismissing, so this covers a sheet cancelled after a request
     * ran.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (changed) {
            listener?.rechargeData()
        }
    }

    /**
     * Initialises agentsText, which the picker's accept button writes to, so this must run before
     * that dialog can be accepted. The adapter check matters because the adapter is first created
     * only when the picker opens.
     */
    private fun filters() {
        val layoutInflater = layoutInflater
        agentsText =
            layoutInflater.inflate(R.layout.ticket_update_bottom_sheet_layout, null)
                .findViewById(R.id.txtAgentsDropdown)
        if (::agentsAdapter.isInitialized) {
            agentsText.setText(agentsAdapter.getStrValue())
        }
    }

    /**
     * Asks for up to 2000 categories in one page, with each category's classifications and their
     * SLA policies, so a picked category already carries its listClassification.
     */
    internal suspend fun findCategory() {
        val paginationRequest = PaginationRequest().apply {
            perPager = "2000"
            includesRelations = mutableListOf("ListClassification", "ListClassification.SlaPolicy")
        }
        val request = FindCategoryRequest(pagination = paginationRequest)
        try {
            val response =
                servicesWS.ticketServices().findCategory(request)
            val messageResponse =
                util.gson.fromJson(response.result, BaseResponse::class.java)
            // "999" in the body marks success. Any other code on HTTP OK shows the server's
            // message. On a non-OK status the generic status message appears only when the body
            // has no code. An exception leaves the list as it was and shows its message.
            if (response.status == HttpStatusCode.OK) {
                if (messageResponse.code == "999") {
                    // The records arrive untyped, so they are written back to JSON and parsed
                    // again as CategoryResponse objects.
                    val list = util.gson.toJson(messageResponse.records)
                    for (cat in util.gson.fromJson(
                        list,
                        Array<CategoryResponse>::class.java
                    ).toList()) {
                        categoryList.add(cat)
                    }
                } else {
                    Main { util.resolverMessage?.messageStatusCodeSM(messageResponse.code, messageResponse.message) }
                }
            } else {
                Main {
                    if (messageResponse.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    }
                }
            }
        } catch (e: Exception) {
            Main { util.resolverMessage?.messageStatusCodeSM(message = e.message.toString()) }
        }
    }

    /**
     * Asks for up to 2000 agent configurations in one page, with each agent's employee data, which
     * supplies the names shown in the picker.
     */
    internal suspend fun findAgents() {
        val agentConfiguration = FindAgentConfigurationRequest()
        val agentconfigurationPaginationProperty = PaginationRequest().apply {
            perPager = "2000"
            includesRelations = mutableListOf("Agent", "Agent.Employee")
        }

        agentConfiguration.pagination = agentconfigurationPaginationProperty

        try {
            val response =
                servicesWS.ticketServices().findAgents(agentConfiguration)
            val messageResponse = util.gson.fromJson(response.result, BaseResponse::class.java)
            if (response.status == HttpStatusCode.OK) {
                if (messageResponse.code == "999") {
                    val list = util.gson.toJson(messageResponse.records)
                    val collectionAgents =
                        util.gson.fromJson(list, Array<AgentConfigurationResponse>::class.java)
                            .toList()

                    // Flattens each configuration into a SimpleAgentModel keeping the name parts,
                    // agent id, category and active flag. The nested agent and employee objects
                    // must be present for this to work.
                    val collection = collectionAgents.map {
                        SimpleAgentModel(
                            name = it.agent.employee.name,
                            motherLastName = it.agent.employee.motherLastName,
                            lastName = it.agent.employee.lastName,
                            idAgent = it.agent.idAgent,
                            categoryId = it.categoryId,
                            active = it.active,
                        )
                    }
                    // Replaces the whole list, unlike findCategory, which appends.
                    simpleAgentList = collection.toMutableList()
                } else {
                    Main { util.resolverMessage?.messageStatusCodeSM(messageResponse.code, messageResponse.message) }
                }
            } else {
                Main {
                    if (messageResponse.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    }
                }
            }
        } catch (e: Exception) {
            Main { util.resolverMessage?.messageStatusCodeSM(message = e.message.toString()) }
        }
    }

    /**
     * Asks for up to 1000 policies with their priority, whose description becomes the policy
     * label.
     */
    internal suspend fun findPolicy() {
        val slaPolicyPaginationRequest = PaginationRequest(
            perPager = "1000", includesRelations = mutableListOf("SlaPriorityTicket")
        )
        val requestSlaPolicy = FindSlaPolicyRequest(slaPolicyPaginationRequest)
        requestSlaPolicy.pagination = slaPolicyPaginationRequest
        // This runs on the main thread, so only the network call moves to IO and
        // messages are shown directly. As in the other loaders, an exception here shows its
        // message.
        withContext(Dispatchers.Main) {
            try {
                val response =
                    withContext(Dispatchers.IO) {
                        findSlaPolicyResponse(requestSlaPolicy)
                    }
                val messageResponse =
                    util.gson.fromJson(response.result, SlaPolicyBaseResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if (messageResponse.code == "999") {
                        val list = util.gson.toJson(messageResponse.records)
                        // Here the records form one object whose slaPolicy list holds the
                        // policies, so they are parsed as SlaPolicyResponse and not as an array.
                        for (policy in util.gson.fromJson(
                            list,
                            SlaPolicyResponse::class.java
                        ).slaPolicy) {
                            listPolicy.add(policy)
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(messageResponse.code, messageResponse.message)
                    }
                } else if (!messageResponse.code.isNullOrEmpty()) {
                } else {
                    util.resolverMessage?.messageStatusCode(response.status)
                }
            } catch (e: Exception) {
                util.resolverMessage?.messageStatusCodeSM(message = e.message.toString())
            }
        }
    }

    /**
     * Shows only categories that appear as the categoryId of some agent configuration, active or
     * not. For example, with categories A, B and C and agents only in A and C, the dropdown lists
     * A and C, and position 1 maps to C. `list` keeps that filtered order so the click handler can
     * index it by position.
     */
    internal fun loadCategory() {
        val employeeCategoriesList = simpleAgentList.map { it.categoryId }

        val list =
            categoryList.filter { it.idCategory in employeeCategoriesList }

        val mainCategoryNames = list.map { it.categoryName }

        // Sets the policy id to the ticket's own, so an apply without a new policy pick keeps it.
        currentPoliceId = ticketResponse.slaPolicyId

        setupCategoryAdapter(mainCategoryNames)

        // Each policy must carry slaPriorityTicket, as `!!` throws otherwise.
        val mainPolicyNames = listPolicy.map { it.slaPriorityTicket!!.description }

        setupPolicyAdapter(mainPolicyNames)

        // A category pick clears the classification, policy and agent fields, so each must be
        // chosen again before apply passes validation. The agent picker is rebuilt from the
        // category's active agents only, all unchecked, with each row's id and value set to the
        // agent id.
        binding.txtTicketCategorySelect.setOnItemClickListener { _, _, position, _ ->
            val category = list[position]
            currentCategoryId = category.idCategory
            classificationList = category.listClassification.toMutableList()

            val cat = simpleAgentList.filter { it.categoryId == category.idCategory && it.active }
            currentAgentList = cat.toMutableList()

            currentClassificationId = ""

            val classifications = category.listClassification.map { it.classificationName }

            binding.txtTicketClassificationSelect.setText(null)
            setupClassificationAdapter(classifications)

            binding.txtTicketPolicySelect.setText(null)

            binding.txtAgentsDropdown.setText(null)

            isCategory = true

            listAgents.clear()
            for (a in currentAgentList) {
                listAgents.add(
                    AdapterItemListModel(
                        a.idAgent,
                        "${a.name} ${a.lastName} ${a.motherLastName}",
                        checked = false,
                        value = a.idAgent
                    )
                )
            }
        }

        // Before any category pick, classificationList is empty and no classification adapter is
        // set, so this runs only after a category is chosen.
        binding.txtTicketClassificationSelect.setOnItemClickListener { _, _, position, _ ->
            val classification = classificationList[position]
            currentClassificationId = classification.idClassification
        }

        binding.txtTicketPolicySelect.setOnItemClickListener { _, _, pos, _ ->
            val policy = listPolicy[pos]
            currentPoliceId = policy.idSlaPolicy
        }
    }

    private fun setupCategoryAdapter(categories: List<String>) {
        val adapter = ArrayAdapter(
            binding.root.context,
            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
            categories
        )
        binding.txtTicketCategorySelect.setAdapter(adapter)
    }

    private fun setupClassificationAdapter(classifications: List<String>) {
        val adapter = ArrayAdapter(
            binding.root.context,
            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
            classifications
        )
        binding.txtTicketClassificationSelect.setAdapter(adapter)
    }

    /**
     * Labels are nullable because they come from the policy descriptions.
     */
    private fun setupPolicyAdapter(policies: List<String?>) {
        val adapter = ArrayAdapter(
            binding.root.context,
            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
            policies
        )
        binding.txtTicketPolicySelect.setAdapter(adapter)
    }

    /**
     * Clears all earlier errors first, then checks each field on its own, so every missing field
     * is marked in one pass. A field counts as missing only when its text is empty.
     */
    private fun updateValidation() {
        binding.txtTicketCategorySelectLayout.isErrorEnabled = false
        binding.txtTicketClassificationSelectLayout.isErrorEnabled = false
        binding.txtTicketPolicySelectLayout.isErrorEnabled = false
        binding.txtTicketAgentsLayout.isErrorEnabled = false

        val category = binding.txtTicketCategorySelect.text.toString()
        val classification = binding.txtTicketClassificationSelect.text.toString()
        val policy = binding.txtTicketPolicySelect.text.toString()

        var success = true

        if (category.isEmpty() && category.trim().isEmpty()) {
            binding.txtTicketCategorySelectLayout.isErrorEnabled = true
            binding.txtTicketCategorySelectLayout.error = getString(R.string.requiredField)
            success = false
        }

        if (classification.isEmpty() && classification.trim().isEmpty()) {
            binding.txtTicketClassificationSelectLayout.isErrorEnabled = true
            binding.txtTicketClassificationSelectLayout.error = getString(R.string.requiredField)
            success = false
        }

        if (policy.isEmpty() && policy.trim().isEmpty()) {
            binding.txtTicketPolicySelectLayout.isErrorEnabled = true
            binding.txtTicketPolicySelectLayout.error = getString(R.string.requiredField)
            success = false
        }

        val listFinalUpdateTicket = mutableListOf<CreateTicketAssignment>()

        val ticketRequest = UpdateTicketAssignmentRequest()
        // Grouping by the checked flag tells whether any agent is checked. Each checked row
        // becomes one assignment, using its value as the agent id. For example, rows X checked and
        // Y unchecked give one assignment for X. No checked row marks the agents field and blocks
        // the request.
        val listAgentValidate = listAgents.groupBy { it.checked }
        if (listAgentValidate.containsKey(true)) {
            val list = listAgentValidate[true]
            for (item in list!!) {
                val request = CreateTicketAssignment(
                    supportTicketId = ticketResponse.idSupportTicket,
                    agentId = item.value.toString()
                )
                listFinalUpdateTicket.add(request)
            }
            ticketRequest.supportTicketId = ticketResponse.idSupportTicket
            ticketRequest.listTicketAssignment = listFinalUpdateTicket
        } else {
            success = false
            binding.txtTicketAgentsLayout.isErrorEnabled = true
            binding.txtTicketAgentsLayout.error = getString(R.string.requiredField)
        }

        // With no category picked, the ticket's stored category and classification are sent
        // unchanged.
        if (!isCategory) {
            currentCategoryId = ticketResponse.categoryId
            currentClassificationId = ticketResponse.classificationId
        }

        if (success) {
            // Title and status are copied from the ticket, so only policy, category and
            // classification can change here.
            val ticketUpdate = UpdateSupportTicketRequest(
                idSupportTicket = ticketResponse.idSupportTicket,
                title = ticketResponse.title,
                slaPolicyId = currentPoliceId,
                categoryId = currentCategoryId,
                classificationId = currentClassificationId,
                statusSupportTicketId = ticketResponse.statusSupportTicketId
            )
            updateSupportTicket(ticketUpdate, ticketRequest)
        }
    }

    private fun updateSupportTicket(
        ticket: UpdateSupportTicketRequest,
        request: UpdateTicketAssignmentRequest
    ) {
        // The buttons are locked before the request starts so a second tap cannot send it twice.
        // Only enableButtons or the dismiss on success undoes this.
        binding.apply.isEnabled = false
        binding.apply.alpha = 0.5f
        binding.close.isEnabled = false
        binding.close.alpha = 0.5f
        changed = true
        // Two steps: the assignment update is sent only after the ticket update returns OK with
        // code "999". Success shows the server message, asks the listener to reload and dismisses;
        // a refusal (non-OK, or a code other than "999") shows the message and re-enables both buttons.
        CoroutineScope(Dispatchers.IO).launch {
            try {
            val response =
                servicesWS.ticketServices().updateTicket(ticket)
            val messageResponse =
                util.gson.fromJson(response.result, MessageValidationResponse::class.java)
            if (response.status == HttpStatusCode.OK) {
                if (messageResponse.code == "999") {
                    val responseUpdate =
                        servicesWS.ticketServices().updateTicketAssignment(request)
                    val messageResponseUpdate = util.gson.fromJson(
                        responseUpdate.result, MessageValidationResponse::class.java
                    )
                    if (responseUpdate.status == HttpStatusCode.OK) {
                        if (messageResponseUpdate.code == "999") {
                            withContext(Dispatchers.Main) {
                                _binding?.let {
                                    util.resolverMessage?.messageStatusCodeSM(
                                        messageResponseUpdate.code,
                                        messageResponseUpdate.message
                                    )
                                    listener?.rechargeData()
                                    dismiss()
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                _binding?.let {
                                    util.resolverMessage?.messageStatusCodeSM(messageResponseUpdate.code, messageResponseUpdate.message)
                                    enableButtons()
                                }
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            _binding?.let {
                                util.resolverMessage?.messageStatusCodeSM(
                                    messageResponseUpdate.code,
                                    messageResponseUpdate.message
                                )
                                enableButtons()
                            }
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        _binding?.let {
                            util.resolverMessage?.messageStatusCodeSM(messageResponse.code, messageResponse.message)
                            enableButtons()
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    _binding?.let {
                        util.resolverMessage?.messageStatusCodeSM(messageResponse.code, messageResponse.message)
                        enableButtons()
                    }
                }
            }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _binding?.let {
                        util.resolverMessage?.messageStatusCodeSM(message = e.message.toString())
                        enableButtons()
                    }
                }
            }
        }
    }

    /**
     * The confirmation cannot be cancelled by tapping outside. Only its positive button sends the
     * close request.
     */
    private fun confirmCloseSupportTicket() {
        val alert = AlertDialog.Builder(binding.root.context)
        alert.setMessage(R.string.closeSupportTicket)
            .setCancelable(false)
            .setPositiveButton(R.string.dialogButtonAcept) { _, _ ->
                closeSupportTicket(CloseSupportTicketRequest(ticketResponse.idSupportTicket))
            }
            .setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
                dialog.dismiss()
            }
        val alertDialog = alert.create()
        alertDialog.show()
        // AlertDialog buttons exist only after show(), so the negative button is restyled
        // afterwards.
        val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeButton.setTextColor(binding.root.context.getColor(R.color.gray))

    }

    /**
     * Follows the same pattern as updateSupportTicket with one request: lock the buttons and set
     * `changed`. Code "999" on HTTP OK shows the message, reloads and dismisses. Any other reply
     * or an exception shows a message and unlocks the buttons.
     */
    private fun closeSupportTicket(closeRequest: CloseSupportTicketRequest) {
        binding.apply.isEnabled = false
        binding.apply.alpha = 0.5f
        binding.close.isEnabled = false
        binding.close.alpha = 0.5f
        changed = true
        CoroutineScope(Dispatchers.IO).launch {
            try {
            val response =
                servicesWS.ticketServices().closeTicket(closeRequest)
            val messageResponse =
                util.gson.fromJson(response.result, MessageValidationResponse::class.java)
            if (response.status == HttpStatusCode.OK) {
                if (messageResponse.code == "999") {
                    withContext(Dispatchers.Main) {
                        _binding?.let {
                            util.resolverMessage?.messageStatusCodeSM(messageResponse.code, messageResponse.message)
                            listener?.rechargeData()
                            dismiss()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        _binding?.let {
                            util.resolverMessage?.messageStatusCodeSM(messageResponse.code, messageResponse.message)
                            enableButtons()
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    _binding?.let {
                        util.resolverMessage?.messageStatusCodeSM(messageResponse.code, messageResponse.message)
                        enableButtons()
                    }
                }
            }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _binding?.let {
                        util.resolverMessage?.messageStatusCodeSM(message = e.message.toString())
                        enableButtons()
                    }
                }
            }
        }
    }

    /**
     * Fills the fields from the ticket. The policy label needs slaPolicy and its
     * slaPriorityTicket, since `!!` throws if either is missing.
     */
    private fun setSupportTicketData() {
        binding.txtTicketCategorySelect.setText(ticketResponse.category?.categoryName)
        binding.txtTicketClassificationSelect.setText(
            ticketResponse.classification?.classificationName
        )
        binding.txtTicketPolicySelect.setText(ticketResponse.slaPolicy?.slaPriorityTicket!!.description)

        // When the ticket has an idTeacher, all four selectors are turned off. The apply button
        // stays enabled whether or not the ticket has one.
        if (!ticketResponse.idTeacher.isNullOrEmpty()) {
            binding.apply.let {
                it.isEnabled = true
                it.setBackgroundColor(binding.root.context.getColor(R.color.gray))
            }
            binding.txtTicketCategorySelect.isEnabled = false
            binding.txtTicketCategorySelectLayout.isEnabled = false
            binding.txtTicketClassificationSelect.isEnabled = false
            binding.txtTicketClassificationSelectLayout.isEnabled = false
            binding.txtTicketPolicySelect.isEnabled = false
            binding.txtTicketPolicySelectLayout.isEnabled = false
            binding.txtAgentsDropdown.isEnabled = false
            binding.txtTicketAgentsLayout.isEnabled = false
        }

        binding.apply.let {
            it.isEnabled = true
            it.setBackgroundColor(binding.root.context.getColor(R.color.gray))
        }
        binding.lblNameAvatar.text = ticketResponse.author
        // Only these three typeUser values set a role label. Any other value leaves the label as
        // the layout has it.
        if (ticketResponse.typeUser == "ALUMN") binding.lblRoleEmploye.text = "Alumno"
        if (ticketResponse.typeUser == "TUTOR") binding.lblRoleEmploye.text = "Tutor"
        if (ticketResponse.typeUser == "EMPLOYEE") binding.lblRoleEmploye.text = "Colaborador"
        loadPictureProfile(ticketResponse.urlPhoto)
        listAgents.clear()
        // The ticket's current assignments become checked rows, so an apply without opening the
        // picker re-sends the same agents. Each assignment needs its agent and employee, since
        // `!!` throws otherwise.
        for (agent in ticketResponse.listTicketAssignment) {
            listAgents.add(
                AdapterItemListModel(
                    agent.agentId,
                    "${agent.agent!!.employee!!.name} ${agent.agent!!.employee!!.lastName} ${agent.agent!!.employee!!.motherLastName}",
                    checked = true,
                    value = agent.agentId
                )
            )
        }

        var strAgents = ""
        // With more than one row, every checked title is followed by ", ", the last one included.
        // Two 12-character titles give 28 characters and are kept whole. Three give 42, which is
        // cut to 30 and followed by "...".
        for (agent in listAgents) {
            if (agent.checked) {
                strAgents += if (listAgents.size == 1) "${agent.title}"
                else "${agent.title}, "
            }
        }

        if (strAgents.length > 30) {
            strAgents = strAgents.take(30)
            strAgents += "..."
        }
        binding.txtAgentsDropdown.setText(strAgents)
    }

    /**
     * Builds a new adapter over listAgents on every opening. The adapter reports row taps through
     * onItemCheckClick.
     */
    private fun DialogAgentCheck() {
        checkedItems = booleanArrayOf(
            checkedItemsFinal[0],
            checkedItemsFinal[1],
            checkedItemsFinal[2]
        )

        dialog = Dialog(binding.root.context)
        dialogView = View.inflate(
            binding.root.context, R.layout.dialog_custom_check_layout, null
        )

        val lblDialogTitle = dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom)

        lblDialogTitle.setText(R.string.agent)

        val rvAgentsList =
            dialogView.findViewById<RecyclerView>(R.id.rvDialogCustomCheckListItem)

        filterString = "FILTERAGENTS"

        rvAgentsList.layoutManager = LinearLayoutManager(binding.root.context)

        agentsAdapter = ListItemCheckWithPickAdapter(listAgents, this)

        rvAgentsList.adapter = agentsAdapter

        val alertDialog = AlertDialog.Builder(binding.root.context)
        alertDialog.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            var strAgents = ""
            // Takes the adapter's rows as the new selection. The summary is then built and
            // truncated the same way as in setSupportTicketData.
            listAgents = agentsAdapter.getListAdapter().toMutableList()
            for (elem in listAgents) {
                if (elem.checked) {
                    strAgents += if (listAgents.size == 1) "${elem.title}"
                    else "${elem.title}, "
                }
            }

            if (strAgents.length > 30) {
                strAgents = strAgents.take(30)
                strAgents += "..."
            }

            agentsText.setText(strAgents)
            binding.txtAgentsDropdown.setText(strAgents)
            dialog.dismiss()
        }

        alertDialog.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
            dialog.dismiss()
        }

        alertDialog.setView(dialogView)
        val checkDialog = alertDialog.create()
        checkDialog.show()
        val negativeButton = checkDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeButton.setTextColor(binding.root.context.getColor(R.color.gray))
        checkDialog.setOnDismissListener { }
    }

    /**
     * A null URL leaves the avatar as laid out. Otherwise the link goes through getDropboxURL, is
     * centre-cropped, and falls back to the user icon while loading or on error. Any exception
     * here is ignored.
     */
    private fun loadPictureProfile(url: String? = "") {
        try {
            url?.let {
                val logo = binding.imgAvatar
                logo.load(getDropboxURL(it)) {
                    transformations(CropTransformation(CropTransformation.CropType.CENTER))
                    placeholder(R.drawable.ic_user)
                    error(R.drawable.ic_user)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Clears the binding reference when the view is destroyed. After this, the `binding` getter
     * throws, and the background callbacks skip their UI work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Turns the apply and close buttons back on after a request that did not end the sheet. */
    private fun enableButtons() {
        binding.apply.isEnabled = true
        binding.apply.alpha = 1f
        binding.close.isEnabled = true
        binding.close.alpha = 1f
    }

    /**
     * Called by the agent adapter on a row tap. It toggles that row's check only while the agent
     * picker is the active list.
     */
    override fun onItemCheckClick(v: View?, position: Int, obj: AdapterItemListModel) {
        if (filterString == "FILTERAGENTS") agentsAdapter.checked(position)
    }
}
