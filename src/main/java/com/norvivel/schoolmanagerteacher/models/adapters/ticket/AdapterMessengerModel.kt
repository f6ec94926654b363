package com.norvivel.schoolmanagerteacher.models.adapters.ticket

/**
 * Every property has a default, so it can be built with no arguments; equals compares all fields,
 * both lists element by element.
 */
data class AdapterMessengerModel(
    var IdMessage : String = "",
    var Id: String = "",
    val Message : String = "",
    var Time : String = "",
    val Date : String = "",
    val ChangeDate : Boolean = false,
    val IsFrom : Boolean = false,
    val IsFile : Boolean = false,
    val IsImage : Boolean = false,
    val IsAddNew : Boolean = false,
    val IsAgent : Boolean = false,
    val Base64 : String = "",
    val Url : String = "",
    val Avatar : String = "",
    val Extension : String = "",
    val Read : Boolean = false,
    var Images : List<String> = listOf(),
    var Hidden : Boolean = false,
    var PrivateMessageTitle : String = "",
    var ListAdresees : List<AdapterMessengerAdressee> = mutableListOf()
)
