package com.norvivel.schoolmanagerteacher.ui.Ticket

import androidx.activity.ComponentActivity
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.utils.Main
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CreateTicketActivity: ComponentActivity() {

    var userPin = ""

    var ClientResponseAgents = ClientResponse("",0)
    var ClientResponseCategory = ClientResponse("",0)

    var responseCategory = BaseResponse("",null,"","",  "")
    var responseAgents = BaseResponse("",null,"","",  "")

    var viewsId= arrayOf(
        R.id.tvAgent, R.id.tvTitleAgent
    )
    /**
     * Sized from viewsId so each flag index matches the view at the same index.
     */
    var activeArrayAgent: Array<Boolean> = Array(size = viewsId.size) {
        true
    }
    var initArrayAgent: Array<Boolean> = Array(size = viewsId.size) {
        false
    }

    private fun showFindAgentsMessage(data: BaseResponse, response: ClientResponse) {
        // An empty server code falls back to a message for the HTTP status. Otherwise the server's
        // own code and message are shown.
        when (data.code.isEmpty()) {
            true -> {
                util.resolverMessage?.messageStatusCode(response.status)
            }

            else -> {
                util.resolverMessage?.messageStatusCodeSM(data.code, data.message)
            }
        }
    }

    suspend fun createTicketResponse(addTicket: CreateSupportTicketRequest): ClientResponse {
        return servicesWS.ticketServices().createTicket(addTicket)
    }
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
        Main {
            binding.includeLoad.lteLoad.playAnimation()
        }
        val defferedCategory = scope.async {
            findCategory()
        }
        val defferedAgents = scope.async {
            findAgents()
        }
        // Both loads already run in parallel, so awaiting in this order only fixes which failure
        // surfaces first. The animation is paused only after both finish.
        defferedCategory.await()
        defferedAgents.await()
        Main {

            ltoPause()
        }
        // Runs after both awaits, so the category data from findCategory is already in place.
        Main {
            loadCategory()
        }
    }
}
