/*
 * Holds one ticket row as a data class whose fields are all mutable vars with empty or zero
 * defaults.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.ticket

data class AdapterTicketModel(
    var id: String = "",
    var title: String = "",
    var subTitle: String = "",
    var numberTicket : String = "",
    var date : String = "",
    var status : String = "",
    var value : String = "",
    var color : Int = 0
)
