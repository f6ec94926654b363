package com.norvivel.schoolmanagerteacher.models.adapters.academic

/**
 * All fields default to empty strings, so an instance can be built with no arguments.
 */
data class MySchoolDocumentsItemAdapterModel(
    var Id: String = "",
    var Title: String = "",
    var Type: String = ""
)
