/*
 * Node of a document tree: a group holds its documents and nested subgroups (either may be null)
 * and a sample record in data.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.document

data class DocumentInstitutionGroupAdapterModel(
    var id: String = "",
    var title: String = "",
    var listDocument: List<DocumentInstitutionAdapterModel>? = null,
    var listGroup: List<DocumentInstitutionGroupAdapterModel>? = null,
    var isSubGroup: Boolean = false,
    var isCollapse: Boolean = false,
    var data: DocumentInstitutionAdapterModel = DocumentInstitutionAdapterModel(),
    var type: String = ""
)
