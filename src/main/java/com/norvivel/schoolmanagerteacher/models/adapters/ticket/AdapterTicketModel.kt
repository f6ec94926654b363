package com.norvivel.schoolmanagerteacher.models.adapters.ticket

/**
 * All fields have defaults, so a no-argument instance exists; equality covers every field.
 */
data class AdapterTicketModel(
    var Id: String = "",
    var Title: String = "",
    var SubTitle: String = "",
    var NumberTicket : String = "",
    var Date : String = "",
    var Status : String = "",
    var Value : String = "",
    var Color : Int = 0
)
