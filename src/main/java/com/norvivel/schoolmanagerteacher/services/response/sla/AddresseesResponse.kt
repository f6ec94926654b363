/*
 * Links a message to an agent and lists this addressee's categories.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

import java.util.ArrayList

class AddresseesResponse {
    var idAddressees: String  = ""
    var messageId : String  = ""
    var agentId : String  = ""
    var agent: AgentResponse? = null
    /**
     * Starts as an empty list rather than null.
     */
    var listCategories: List<CategoriesResponse>  = ArrayList()
}
