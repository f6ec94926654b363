/*
 * Shows an organizational chart as a top-to-bottom tree and lets the user start or resume a
 * support conversation with a person in it. findOrganization fetches the trees on a coroutine,
 * createOrganization flattens each tree's nodes into adapterList, and loadAdapter turns that list
 * into a graph through loadGraph and binds it to a graph adapter. A node card shows either one
 * person with an avatar, a position with a nested list of its holders, or a plain labelled icon.
 * binding, servicesWS, util and adapterList are shared state that each load replaces, and
 * returning from the messenger through resultLauncher reloads everything.
 */
package com.norvivel.schoolmanagerteacher.ui.organization

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.chip.Chip
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.humanresources.OrganizationAdapter
import com.norvivel.schoolmanagerteacher.databinding.OrganizationLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeFormatWS
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.models.adapters.humanResources.AdapterOrganizationTreeModel
import com.norvivel.schoolmanagerteacher.models.adapters.organization.OrganizationItemAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.AdapterTicketModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateTicketFromOrganizationRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.humanResource.OrganizationalTreeCompleteResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.SupportTicketMobileResponse
import com.norvivel.schoolmanagerteacher.ui.Ticket.TicketMessengerActivity
import dev.bandb.graphview.AbstractGraphAdapter
import dev.bandb.graphview.graph.Graph
import dev.bandb.graphview.graph.Node
import dev.bandb.graphview.layouts.tree.BuchheimWalkerConfiguration
import dev.bandb.graphview.layouts.tree.BuchheimWalkerLayoutManager
import dev.bandb.graphview.layouts.tree.TreeEdgeDecoration
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrganizationActivity : AppCompatActivity() {

    /**
     * Null until loadAdapter runs, and replaced by a new adapter on every load.
     */
    private var adapter: AbstractGraphAdapter<NodeViewHolder>? = null
    /**
     * Flat list of the nodes of every fetched tree. Parent and child are linked only by
     * idOrganizationalTree and parentId, not by nesting. findOrganization clears it before
     * refilling, and loadGraph reads it.
     */
    private var adapterList: MutableList<AdapterOrganizationTreeModel> = mutableListOf()
    private lateinit var binding: OrganizationLayoutBinding
    private lateinit var util: Utilities
    private var resolverMessage: ResolverMessage? = null
    private val dateTimeFormatWS = DateTimeFormatWS()
    /**
     * Assigned in onCreate and again in the result callback, so using it before onCreate throws.
     */
    internal lateinit var servicesWS: ServicesWS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrganizationLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ServicesWS and Utilities are built from the inflated binding's context, so they must be
        // created after inflation.
        this.servicesWS = ServicesWS(binding.root.context)
        this.util = Utilities(binding.root.context)
        util.hasNavigationBar(binding.root)
        binding.tbrApp.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // findOrganization uses binding, servicesWS and util, so it has to run after all three are
        // set.
        findOrganization()
    }

    // Rebuilds the screen and reloads the tree when returning from the messenger
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK || result.resultCode == RESULT_CANCELED) {
                // Only RESULT_OK and RESULT_CANCELED trigger a reload, and any other result code
                // leaves the screen as it is. Inflating again gives a fresh RecyclerView, so
                // loadAdapter starts on a view with no adapter or edge decoration.
                binding = OrganizationLayoutBinding.inflate(layoutInflater)
                setContentView(binding.root)

                this.servicesWS = ServicesWS(binding.root.context)
                this.util = Utilities(binding.root.context)
                util.hasNavigationBar(binding.root)
                binding.tbrApp.setNavigationOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
                // findOrganization clears adapterList first, so a reload does not duplicate nodes.
                findOrganization()
            }
        }

    fun loadAdapter() {
        // Buchheim-Walker tree layout, drawn top to bottom, with a separation of 100 between
        // siblings, between levels and between subtrees.
        val layoutAlgorithm = BuchheimWalkerConfiguration.Builder()
            .setSiblingSeparation(100)
            .setLevelSeparation(100)
            .setSubtreeSeparation(100)
            .setOrientation(BuchheimWalkerConfiguration.ORIENTATION_TOP_BOTTOM)
            .build()
        binding.rvOrganization.layoutManager = BuchheimWalkerLayoutManager(
            this,
            layoutAlgorithm
        )
        // Draws the connecting lines between parent and child nodes. It is added once per call on
        // the current binding's RecyclerView.
        binding.rvOrganization.addItemDecoration(TreeEdgeDecoration())

        val graph = Graph()
        // The graph must be fully built before submitGraph below hands it to the adapter.
        loadGraph(graph)
        adapter = object : AbstractGraphAdapter<NodeViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NodeViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.organization_node_layout, parent, false)
                return NodeViewHolder(view)
            }

            override fun onBindViewHolder(holder: NodeViewHolder, position: Int) {
                // loadGraph stores an AdapterOrganizationTreeModel as each Node's data, so this
                // cast holds for nodes built from adapterList.
                val node = getNodeData(position) as AdapterOrganizationTreeModel
                holder.contact.setOnClickListener {
                    Toast.makeText(holder.contact.context, "contacto", Toast.LENGTH_LONG).show()
                }
                // Resets recycled holder state: contact and unread chip hidden, no click on cst,
                // no avatar tint. The branches below turn on only what they need, so a recycled
                // view cannot keep another node's badge or click action.
                holder.contact.visibility = View.GONE
                holder.cpMessageNoRead.visibility = View.GONE
                holder.cst.setOnClickListener(null)
                holder.cvAvatar.background.setTintList(null)
                // Employee cards show the name, with the charge and team size as subtitle; for
                // example, charge "Director" with two team members gives "Director - 2".
                if (node.isEmployee) {
                    holder.title.text = node.name
                    holder.subTitle.text = node.charge + " - " + node.team.size
                    holder.cv.visibility = View.VISIBLE
                    holder.cvSimple.visibility = View.GONE
                    holder.rvListPosition.visibility = View.GONE

                    with(holder.avatar) {
                        // An empty avatar falls back to a bundled drawable, and a non-empty one
                        // becomes a URL through getDropboxURL. Coil accepts either one as request
                        // data.
                        val avatar = if (node.avatar.isNotEmpty()) node.avatar.getDropboxURL()
                        else R.drawable.ic_user_recycler

                        val imgLoader = Coil.imageLoader(context)
                        val request = ImageRequest.Builder(context)
                            .data(avatar)
                            .target(this)
                        // The placeholder shows while the image loads, and the same drawable
                        // replaces it if the load fails.
                        request.placeholder(R.drawable.ic_user)
                        request.error(R.drawable.ic_user)
                        imgLoader.enqueue(request.build())
                    }
                } else {
                    // For non-employee nodes, createOrganization puts at most one wrapper entry in
                    // team, and it adds that entry only when the node has employees. That
                    // wrapper's own team holds every employee. A size of one therefore means the
                    // position is filled, and anything else falls through to the plain card.
                    if (node.team.size == 1) {

                        // More than one holder gives the position title plus a nested list; three
                        // employees, for example, give three rows and no single avatar.
                        if (node.team[0].team.size > 1) {
                            holder.title.text = node.charge
                            holder.subTitle.text = ""
                            holder.cvAvatar.visibility = View.GONE
                            holder.cv.visibility = View.VISIBLE
                            holder.cvSimple.visibility = View.GONE
                            holder.rvListPosition.visibility = View.VISIBLE

                            // Each row comes from one holder in node.team[0].team and carries the
                            // position's charge, not the employee's.
                            val model: MutableList<OrganizationItemAdapterModel> = mutableListOf()

                            for (item in node.team[0].team) {
                                model.add(
                                    OrganizationItemAdapterModel(
                                        item.avatar,
                                        item.name,
                                        node.charge,
                                        idAgent = item.idAgent,
                                        idSupportTicket = item.idSupportTicket,
                                        unreadMessageCounter = item.unreadMessageCounter
                                    )
                                )
                            }
                            // The nested list gets a new LinearLayoutManager and
                            // OrganizationAdapter on every bind. The adapter receives this
                            // activity, the services, lifecycleScope and resultLauncher.
                            val rvLineManage = holder.rvListPosition.context
                            val lineManager = LinearLayoutManager(rvLineManage)
                            holder.rvListPosition.layoutManager = lineManager
                            holder.rvListPosition.adapter = OrganizationAdapter(
                                model,
                                this@OrganizationActivity,
                                servicesWS,
                                util,
                                dateTimeFormatWS,
                                lifecycleScope,
                                resultLauncher
                            )

                            val dividerItemDecoration = MaterialDividerItemDecoration(
                                this@OrganizationActivity,
                                lineManager.orientation
                            )
                            // No divider is drawn after the last row.
                            dividerItemDecoration.isLastItemDecorated = false
                            // A recycled holder already has its divider, so this check stops
                            // dividers from stacking on rebind.
                            if (holder.rvListPosition.itemDecorationCount == 0) {
                                holder.rvListPosition.addItemDecoration(dividerItemDecoration)
                            }
                        } else {
                            // A single holder shows that employee's name as title and the position
                            // name below it.
                            val name = node.team.first().name
                            val avatar = node.team.first().avatar
                            holder.title.text = name
                            holder.subTitle.text = node.charge
                            holder.cvAvatar.visibility = View.VISIBLE
                            holder.cv.visibility = View.VISIBLE
                            holder.cvSimple.visibility = View.GONE

                            with(holder.avatar) {
                                // Same avatar rule as for employee nodes: an empty string uses the
                                // bundled drawable.
                                val avatar1 = if (avatar.isNotEmpty()) avatar.getDropboxURL()
                                else R.drawable.ic_user_recycler

                                val imgLoader = Coil.imageLoader(context)
                                val request = ImageRequest.Builder(context)
                                    .data(avatar1)
                                    .target(this)
                                request.placeholder(R.drawable.ic_user)
                                request.error(R.drawable.ic_user)
                                imgLoader.enqueue(request.build())
                            }

                            holder.rvListPosition.visibility = View.GONE
                            // node.team has exactly one entry here, so the loop runs once. A
                            // ticket id takes priority over an agent id. With a ticket, the avatar
                            // is tinted, an unread count above zero shows a badge, and a tap opens
                            // the messenger. With only an agent, the avatar is tinted and a tap
                            // asks to create a ticket. With neither, the card stays untinted and
                            // does nothing on tap.
                            for (item in node.team) {
                                if (item.idSupportTicket != null) {
                                    if (item.unreadMessageCounter > 0) {
                                        holder.cpMessageNoRead.visibility = View.VISIBLE
                                        holder.cpMessageNoRead.text =
                                            item.unreadMessageCounter.toString()
                                    }

                                    holder.cvAvatar.background.setTint(
                                        getColor(R.color.primaryColor)
                                    )
                                    holder.cst.setOnClickListener {
                                        intentMessengerActivity(item.idSupportTicket!!, item.name)
                                    }
                                } else if (item.idAgent != null) {
                                    holder.cvAvatar.background.setTint(
                                        getColor(R.color.primaryColor)
                                    )
                                    holder.cst.setOnClickListener {
                                        dialogConfirm(item.idAgent, item.name)
                                    }
                                }
                            }
                        }
                    } else {
                        // A node with an empty team gets the compact card: its own name plus an
                        // icon chosen by relationType. Any other relationType, including null,
                        // shows the info icon.
                        holder.titleSimple.text = node.charge
                        holder.cv.visibility = View.GONE
                        holder.cvSimple.visibility = View.VISIBLE

                        holder.imgSimple.visibility = View.VISIBLE
                        when (node.relationType) {
                            "campus" -> {
                                holder.imgSimple.setImageResource(R.drawable.ic_university)
                            }

                            "position" -> {
                                holder.imgSimple.setImageResource(R.drawable.ic_work_24)
                            }

                            "department" -> {
                                holder.imgSimple.setImageResource(R.drawable.account_group)
                            }

                            "institution" -> {
                                holder.imgSimple.setImageResource(R.drawable.ic_domain_24)
                            }

                            else -> {
                                with(holder.imgSimple) {
                                    this.setImageResource(R.drawable.ic_info_24)
                                }
                            }
                        }
                    }
                }

            }
        }

        // The graph is submitted before the adapter is attached, so the first layout already has
        // every node and edge.
        adapter?.submitGraph(graph)
        binding.rvOrganization.adapter = adapter
    }

    /**
     * Works in two passes. The first creates a Node per model and indexes it by
     * idOrganizationalTree, and the second links each node to its parent. Two passes are needed
     * because a child can appear before its parent in the list. A node whose parentId matches no
     * id gets no incoming edge and becomes a root. With a duplicated id, the later node wins in
     * the map. Example: A(id 1, parent null) and B(id 2, parent 1) give the single edge 1→2.
     */
    private fun loadGraph(graph: Graph) {
        if (adapterList.isNotEmpty()) {
            val nodeMap = mutableMapOf<String, Node>()
            for (node in adapterList) {
                val n1 = Node(node)
                graph.addNode(n1)
                nodeMap[node.idOrganizationalTree] = n1
            }

            for (node in adapterList) {
                val from = nodeMap[node.parentId]
                val to = nodeMap[node.idOrganizationalTree]
                if (from != null && to != null) {
                    graph.addEdge(from, to)

                    val n1 = from.data as AdapterOrganizationTreeModel
                    n1.apply {
                        (if (name.isNullOrEmpty()) charge else name)
                    }

                    val n2 = to.data as AdapterOrganizationTreeModel
                    n2.apply {
                        (if (name.isNullOrEmpty()) charge else name)
                    }
                }
            }
        }
    }

    private fun findOrganization() {
        // Shows the loader; the finally block hides it again after success, error or exception.
        ltoPlay()
        lifecycleScope.launch {
            try {
                // The request runs on the IO dispatcher, and the code after it resumes on
                // lifecycleScope's main dispatcher, where views can be touched.
                val response = withContext(Dispatchers.IO) {
                    servicesWS.organization().find()
                }

                // The body is parsed before the status check, so error responses can still supply
                // code and message.
                val responseObject = util.gson.fromJson(
                    response.result,
                    BaseResponse::class.java
                )

                if (response.status == HttpStatusCode.OK) {
                    // The tree is built only when HTTP is 200 and code is "999". Any other code is
                    // passed to resolverMessage with its message.
                    if (responseObject.code == "999") {
                        // records is serialized and parsed again to turn the untyped records field
                        // into a typed array.
                        val json = util.gson.toJson(responseObject.records)
                        val items = util.gson.fromJson<Array<OrganizationalTreeCompleteResponse>>(
                            json,
                            Array<OrganizationalTreeCompleteResponse>::class.java
                        )

                        // An empty array leaves adapterList empty, so loadGraph draws nothing.
                        adapterList.clear()
                        for (item in items) {
                            OrganizationalTreeCompleteResponse()
                            createOrganization(item)
                        }
                        loadAdapter()
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            responseObject.code,
                            responseObject.message
                        )
                    }
                } else {
                    // A non-200 response without a code falls back to a message chosen by the HTTP
                    // status.
                    if (responseObject.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            responseObject.code,
                            responseObject.message
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a parse failure, shows the exception's message.
                util.resolverMessage?.messageStatusCodeSM(message = e.message.toString())
            } finally {
                ltoPause()
            }
        }
    }

    /**
     * Looks up every view of the node layout once per holder, so onBindViewHolder only sets
     * content and visibility.
     */
    inner class NodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cv: CardView = itemView.findViewById(R.id.cvItem)
        val cvSimple: CardView = itemView.findViewById(R.id.cvItemSimple)
        val cvAvatar: CardView = itemView.findViewById(R.id.crdvwAvatarActive)


        val title: TextView = itemView.findViewById(R.id.title)
        val subTitle: TextView = itemView.findViewById(R.id.subTitle)
        val contact: TextView = itemView.findViewById(R.id.contact)
        val avatar: ImageView = itemView.findViewById(R.id.imgAvatar)

        val titleSimple: TextView = itemView.findViewById(R.id.titleSimple)
        val imgSimple: ImageView = itemView.findViewById(R.id.imgSimple)

        val rvListPosition: RecyclerView = itemView.findViewById(R.id.rvListPosition)

        val cst: ConstraintLayout = itemView.findViewById(R.id.grpItem)
        val cpMessageNoRead: Chip = itemView.findViewById(R.id.cpMessageNoRead)
    }

    /**
     * Builds one adapter model per tree node. For a node with employees X and Y, the node model's
     * team becomes [X'], where X' is built from X and X'.team is [X, Y]. The node's name and
     * avatar come from X, and its charge is the node's own name. Nodes without employees get an
     * empty team and empty name and avatar.
     */
    private fun createOrganization(model: OrganizationalTreeCompleteResponse) {
        val items = model.nodes.toList()
        val nodes = mutableListOf<AdapterOrganizationTreeModel>()
        for (item in items) {
            val organizationTeam = mutableListOf<AdapterOrganizationTreeModel>()
            if (item.listOrganizationalTreeEmployee.any()) {
                val list = mutableListOf<AdapterOrganizationTreeModel>()
                for (organization in item.listOrganizationalTreeEmployee) {
                    list.add(
                        AdapterOrganizationTreeModel(
                            idOrganizationalTree = organization.idOrganizationalTreeEmployee,
                            parentId = organization.organizationalTreeId,
                            name = organization.employee?.getfullName ?: "",
                            charge = "",
                            avatar = organization.employee?.avatar ?: "",
                            isEmployee = true,
                            idAgent = organization.idAgent,
                            idSupportTicket = organization.idSupportTicket,
                            unreadMessageCounter = organization.unreadMessageCounter,
                            team = mutableListOf()
                        )
                    )
                }
                // Only the first employee becomes the wrapper entry, which is why onBindViewHolder
                // reads node.team[0].team for the full list.
                val organization = item.listOrganizationalTreeEmployee[0]
                organizationTeam.add(
                    AdapterOrganizationTreeModel(
                        idOrganizationalTree = organization.idOrganizationalTreeEmployee,
                        parentId = organization.organizationalTreeId,
                        name = organization.employee?.getfullName ?: "",
                        charge = "",
                        avatar = organization.employee?.avatar ?: "",
                        isEmployee = true,
                        idAgent = organization.idAgent,
                        idSupportTicket = organization.idSupportTicket,
                        unreadMessageCounter = organization.unreadMessageCounter,
                        team = if (list.size > 0) list else mutableListOf()
                    )
                )
            }
            nodes.add(
                AdapterOrganizationTreeModel(
                    idOrganizationalTree = item.idOrganizationalTree,
                    parentId = item.parentId,
                    name = if (item.listOrganizationalTreeEmployee.any()) item.listOrganizationalTreeEmployee[0].employee?.getfullName
                        ?: "" else "",
                    relationId = item.relationId,
                    relationType = item.relationType,
                    charge = item.name,
                    team = organizationTeam,
                    avatar = if (item.listOrganizationalTreeEmployee.any()) item.listOrganizationalTreeEmployee[0].employee?.avatar
                        ?: "" else "",
                )
            )
        }
        // This appends, so when the service returns several trees all of them reach loadGraph.
        adapterList.addAll(nodes)
    }

    /**
     * setCancelable(false) means only the two buttons close the dialog. Accepting sends a request
     * built from the agent id and passes the title along for the messenger.
     */
    private fun dialogConfirm(idAgent: String?, userTitle: String?) {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder
            .setMessage(R.string.ConfirmationCommunication)
            .setCancelable(false)
            .setPositiveButton(R.string.dialogButtonAcept) { _, _ ->
                val request = CreateTicketFromOrganizationRequest(idAgent)
                createSupportTicket(request, userTitle)
            }
            .setNegativeButton(R.string.dialogButtonCancel) { dialog, _ ->
                dialog.dismiss()
            }
        val alert = dialogBuilder.create()
        alert.show()
        // getButton returns the button only after show(), so the colour is set after the dialog is
        // shown.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
            getColor(R.color.gray)
        )
    }

    /**
     * Unlike findOrganization, this shows no loader while the request runs.
     */
    private fun createSupportTicket(request: CreateTicketFromOrganizationRequest, userTitle: String?) {

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.ticketServices().createTicketFromOrganization(request)
                }
                val responseObject = util.gson.fromJson(
                    response.result,
                    MessageValidationResponse::class.java
                )

                if (response.status == HttpStatusCode.OK) {
                    // On success, responseObject.name is passed as the ticket id for the
                    // messenger.
                    if (responseObject.code == "999") {

                        intentMessengerActivity(responseObject.name, userTitle)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            responseObject.code, responseObject.message, responseObject.description
                        )
                    }
                } else {
                    if (responseObject.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            responseObject.code, responseObject.message, responseObject.description
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception shows the resolver's default message, without the exception text.
                util.resolverMessage?.messageStatusCodeSM()
            }
        }
    }

    /**
     * Starts the loading animation and hides the tree until ltoPause runs.
     */
    private fun ltoPlay() {
        binding.includeLoadOrganization.lteLoad.playAnimation()
        binding.includeLoadOrganization.load.visibility = View.VISIBLE
        binding.rvOrganization.visibility = View.GONE
    }

    /**
     * Stops the animation and shows the tree again.
     */
    private fun ltoPause() {
        binding.includeLoadOrganization.lteLoad.pauseAnimation()
        binding.includeLoadOrganization.load.visibility = View.GONE
        binding.rvOrganization.visibility = View.VISIBLE
    }

    private fun intentMessengerActivity(
        idSupportTicket: String?,
        userTitle: String?
    ) {
        // A null ticket id or title becomes an empty string in the serialized ticket, but SMTITLE
        // below receives the raw title, which may be null.
        val ticket = SupportTicketMobileResponse().apply {
            this.idSupportTicket = idSupportTicket ?: ""
            this.title = userTitle ?: ""
        }

        val intent = Intent(this, TicketMessengerActivity::class.java)
        // The ticket is serialized to JSON, wrapped in AdapterTicketModel, and its value is read
        // back out as the extra.
        intent.putExtra(
            "SMJSONEXTRA",
            AdapterTicketModel(
                value = util.gson.toJson(ticket)
            ).value
        )
        intent.putExtra("SMTITLE", userTitle)
        intent.putExtra(
            "SMISCOMMUNICATIONORGANIGRAMA",
            true
        )
        // Launching through resultLauncher means that returning from the messenger rebuilds the
        // screen and reloads the tree.
        resultLauncher.launch(intent)
    }
}
