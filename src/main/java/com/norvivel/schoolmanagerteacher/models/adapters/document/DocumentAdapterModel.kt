package com.norvivel.schoolmanagerteacher.models.adapters.document

/**
 * Required defaults to true, so a document built without it counts as required.
 */
data class DocumentAdapterModel (
    var Id: String = "",
    var Title: String = "",
    var SubTitle: String = "",
    var Status: String = "",
    var Description: String = "",
    var DocumentId: String = "",
    var Required: Boolean = true,
    var Url: String = "",
    var Mime: String = "",
    var ModificationDate: String = ""
)
