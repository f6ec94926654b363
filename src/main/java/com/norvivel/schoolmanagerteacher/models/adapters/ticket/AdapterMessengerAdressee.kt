package com.norvivel.schoolmanagerteacher.models.adapters.ticket

//Ticket
data class AdapterMessengerAdressee(
    var name: String = "",
    var category: String = "",
)
