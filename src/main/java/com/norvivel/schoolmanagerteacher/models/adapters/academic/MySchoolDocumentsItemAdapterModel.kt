/*
 * Describes a single document row by id, title and a type string, each defaulting to empty.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class MySchoolDocumentsItemAdapterModel(
    var id: String = "",
    var title: String = "",
    var type: String = ""
)
