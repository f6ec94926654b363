package com.norvivel.schoolmanagerteacher.services.response.sla

import java.util.ArrayList

class AddresseesResponse {
    var IdAddressees: String  = ""
    var MessageId : String  = ""
    var AgentId : String  = ""
    /**
     * Agent can be null while AgentId still holds a value.
     */
    var Agent: AgentResponse? = null
    var ListCategories: List<CategoriesResponse>  = ArrayList()
}
