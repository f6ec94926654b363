package com.norvivel.schoolmanagerteacher.models.adapters.ticket

//Ticket
data class AdapterMessengerAdressee(
    var Name: String = "",
    var Category: String = "",
)
