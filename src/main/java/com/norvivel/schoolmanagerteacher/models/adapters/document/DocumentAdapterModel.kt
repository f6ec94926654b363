/*
 * Describes one document entry as mutable string fields plus a required flag.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.document

/**
 * As a data class, instances compare by value; required is the only field defaulting to true.
 */
data class DocumentAdapterModel (
    var id: String = "",
    var title: String = "",
    var subTitle: String = "",
    var status: String = "",
    var description: String = "",
    var documentId: String = "",
    var required: Boolean = true,
    var url: String = "",
    var mime: String = "",
    var modificationDate: String = ""
)
