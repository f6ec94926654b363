/*
 * Binds a list of organization nodes to RecyclerView rows and turns a tap on a row into opening a
 * ticket chat screen. Each row's look and click behaviour depend on which id its model carries. A
 * support ticket id opens the chat directly. An agent id first asks for confirmation, then creates
 * a ticket on a coroutine and opens the chat with the id the server returns. A row with neither id
 * is not clickable. The chat is started through the injected result launcher, with the ticket
 * serialized to JSON by the shared Gson instance, and avatars load asynchronously through Coil.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.humanresources

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.chip.Chip
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeFormatWS
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.infraestructure.utils.toTitleCase
import com.norvivel.schoolmanagerteacher.models.adapters.organization.OrganizationItemAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.AdapterTicketModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateTicketFromOrganizationRequest
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.sla.SupportTicketMobileResponse
import com.norvivel.schoolmanagerteacher.ui.Ticket.TicketMessengerActivity

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The item list is stored in a var but is never reassigned in this class, so the rows stay fixed
 * after construction.
 */
class OrganizationAdapter
(
    private var adapterModel: List<OrganizationItemAdapterModel>,
    private var context:Context,
    val servicesWS: ServicesWS,
    private val util: Utilities,
    private var dateTimeFormatWS: DateTimeFormatWS,
    private var lifeCycleScope: LifecycleCoroutineScope,
    private var launcherIntent: ActivityResultLauncher<Intent>
) : RecyclerView.Adapter<OrganizationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vw: View = LayoutInflater.from(parent.context).inflate(R.layout.organization_node_item_rcv, parent, false)
        return ViewHolder(vw)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val adapter_model  = adapterModel[position]

            holder.title.text = adapter_model.title.toTitleCase()
            // Rows are recycled, so the chip is hidden first. Otherwise a row reused from a node
            // with unread messages would keep showing the old counter.
            holder.chip.visibility = View.GONE

            if (adapter_model.idSupportTicket != null) {
                // The counter appears only for nodes that have a ticket and a count above zero. A
                // count of 3 shows "3", and 0 leaves the chip hidden.
                if(adapter_model.unreadMessageCounter > 0 ){
                holder.chip.visibility = View.VISIBLE
                holder.chip.text = adapter_model.unreadMessageCounter.toString()
                }

                holder.cdV.background.setTint(context.getColor(R.color.primaryColor))

                holder.clItem.setOnClickListener(){

                    // The listener reads the same model object whose idSupportTicket was checked
                    // for null by the enclosing if.
                    val idSupportTicket = adapter_model.idSupportTicket!!
                    val title = adapter_model.title!!

                    intentMessengerActivity( idSupportTicket, title)
                }
            } else if(adapter_model.idAgent != null){
                holder.cdV.background.setTint(context.getColor(R.color.primaryColor))
                holder.clItem.setOnClickListener(){

                    // An agent without a ticket goes through the confirmation dialog, which may
                    // create a ticket before the chat opens.
                    val idAgent = adapter_model.idAgent
                    val title = adapter_model.title

                    DialogConfirm(idAgent, title)
                }
            } else {
                // The listener and tint are cleared explicitly because a recycled row may still
                // carry both from a previous binding to a ticket or agent node.
                holder.clItem.setOnClickListener(null)
                holder.cdV.background.setTintList(null)
                // Highlight the node of the signed-in user
                if(adapter_model.title == util.preferences?.getPreference("SMPROFILENAME")){
                    holder.cdV.background.setTint(context.getColor(R.color.bgSuccess))

                }
            }

        // An empty avatar name falls back to the bundled user drawable. While the image loads, and
        // if it fails, ic_user is shown instead.
        val request = ImageRequest.Builder(holder.avatar.context)
            .data(if(adapter_model.imgAvatar.isNotEmpty()) getDropboxURL(adapter_model.imgAvatar) else R.drawable.ic_user_recycler)
            .target(holder.avatar)
            .placeholder(R.drawable.ic_user)
            .error(R.drawable.ic_user)
            .build()

        // enqueue returns immediately, and Coil later delivers the image to the target ImageView.
        Coil.imageLoader(holder.avatar.context).enqueue(request)

    }

    override fun getItemCount(): Int {
        return  adapterModel.size
    }

    // Each view is looked up once per inflated row, so binding only sets values on the cached
    // references.
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        val avatar: ImageView = itemView.findViewById(R.id.imgAvatarRcv)
        val title: TextView = itemView.findViewById(R.id.titleRcv)
        val cdV:CardView = itemView.findViewById(R.id.crdvwAvatarActiveRcv)
        val clItem:ConstraintLayout = itemView.findViewById(R.id.clItem)
        val chip:Chip = itemView.findViewById(R.id.cpMessageNoReadItem)
    }

    interface OnItemClickListener{
        fun onItemClick(v:View, position:Int,obj:OrganizationItemAdapterModel)
    }

    // The dialog cannot be dismissed by back or an outside tap, so the user must choose. Accept
    // starts ticket creation for the agent, and Cancel just closes the dialog.
    private fun DialogConfirm(idAgent: String?, userTitle: String?){
        val builder = AlertDialog.Builder(context)
        builder.setMessage(R.string.ConfirmationCommunication)
            .setCancelable(false)
            .setPositiveButton(R.string.dialogButtonAcept, DialogInterface.OnClickListener { dialog, id ->
                CreateSuporTicket(CreateTicketFromOrganizationRequest(idAgent), userTitle)
            }).setNegativeButton(R.string.dialogButtonCancel, DialogInterface.OnClickListener { dialog, id ->
                dialog.dismiss()
            })

        val alert  = builder.create()
        alert.show()
        // AlertDialog only exposes its buttons after show(), so the negative button's colour is
        // set here rather than on the builder.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.gray))
    }

    private fun CreateSuporTicket(supportTicketCreateRequest: CreateTicketFromOrganizationRequest, userTitle: String?){
        // The coroutine is tied to the lifecycle scope, so it is cancelled with its owner. Only
        // the network call runs on IO, and the UI work runs on the scope's main dispatcher.
        lifeCycleScope.launch () {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.ticketServices().createTicketFromOrganization(supportTicketCreateRequest)
                }

                // The body is parsed before the status is checked, so both the success path and
                // the error path can read code, message and description.
                val jsonResponse = util.gson.fromJson(response.result, MessageValidationResponse::class.java)

                if(response.status == HttpStatusCode.OK){
                    // With HTTP OK, code "999" is treated as success, and the response's name
                    // field supplies the new ticket id for the chat. Any other code is shown as a
                    // server message.
                    if(jsonResponse.code == "999"){
                        intentMessengerActivity(jsonResponse.name, userTitle)

                    } else util.resolverMessage?.messageStatusCodeSM(jsonResponse.code, jsonResponse.message, jsonResponse.description)

                }else{
                    // For a non-OK status, a server-supplied code takes priority. Without one, a
                    // generic message for the HTTP status is shown.
                    if(!jsonResponse.code.isNullOrEmpty()){
                        util.resolverMessage?.messageStatusCodeSM(jsonResponse.code, jsonResponse.message, jsonResponse.description)
                    }else{

                        util.resolverMessage?.messageStatusCode(response.status)
                    }
                }
            }catch (Ex: Exception){
                // Any exception, whether from the network call or from JSON parsing, ends in the
                // default message.
                util.resolverMessage?.messageStatusCodeSM()
            }
        }
    }

    private fun intentMessengerActivity(idSupportTicket: String?, userTitle: String?){
        // The ticket object is filled with only the id and the title, with null replaced by empty
        // strings, and then serialized to the JSON passed to the chat.
        with(SupportTicketMobileResponse()){
             val response = this.apply {
                 this.idSupportTicket = idSupportTicket ?: ""
                 this.title = userTitle ?: ""
             }
            val sendString = util.gson.toJson(response)


            val request = AdapterTicketModel(value = sendString)
            val ctx = context
            val intent = Intent( ctx, TicketMessengerActivity::class.java)
            // The intent carries three extras: the ticket JSON, the display title, and
            // SMISCOMMUNICATIONORGANIGRAMA set to true.
            intent.putExtra("SMJSONEXTRA", request.value)
            intent.putExtra("SMTITLE", userTitle)
            intent.putExtra("SMISCOMMUNICATIONORGANIGRAMA", true)
            // The intent is started through the launcher, so the chat's result goes back to the
            // screen that registered it, not to this adapter.
            launcherIntent.launch(intent)
        }
    }
}
