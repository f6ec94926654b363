/*
 * Holds one messenger entry as plain data with no behaviour; equality, hashing and copy are
 * generated from its constructor fields.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.ticket

/**
 * Every field has a default, so it can be built with no arguments; the val fields can change only
 * through copy.
 */
data class AdapterMessengerModel(
    var idMessage : String = "",
    var id: String = "",
    val message : String = "",
    var time : String = "",
    val date : String = "",
    val changeDate : Boolean = false,
    val isFrom : Boolean = false,
    val isFile : Boolean = false,
    val isImage : Boolean = false,
    val isAddNew : Boolean = false,
    val isAgent : Boolean = false,
    val base64 : String = "",
    val url : String = "",
    val avatar : String = "",
    val extension : String = "",
    val read : Boolean = false,
    var images : List<String> = listOf(),
    var hidden : Boolean = false,
    var privateMessageTitle : String = "",
    var listAdresees : List<AdapterMessengerAdressee> = mutableListOf()
)
