package com.norvivel.schoolmanagerteacher.models.adapters.document

/**
 * ListGroup nests child groups recursively; both lists default to null, not empty.
 */
data class DocumentInstitutionGroupAdapterModel(
    var Id: String = "",
    var Title: String = "",
    var ListDocument: List<DocumentInstitutionAdapterModel>? = null,
    var ListGroup: List<DocumentInstitutionGroupAdapterModel>? = null,
    var isSubGroup: Boolean = false,
    var isCollapse: Boolean = false,
    var data: DocumentInstitutionAdapterModel = DocumentInstitutionAdapterModel(),
    var Type: String = ""
)
