package com.norvivel.schoolmanagerteacher.models.adapters.academic

import com.norvivel.schoolmanagerteacher.services.response.academic.GaleryFilesResponse

/**
 * Groups can nest through ListGroup. Every field has a default, so a no-argument instance has
 * empty lists rather than null.
 */
data class MySchoolDocumentsGroupAdapterModel(
    var Id: String = "",
    var Title: String = "",
    var ListChild: List<MySchoolDocumentsItemAdapterModel> = arrayListOf(),
    var ListGroup: List<MySchoolDocumentsGroupAdapterModel> = arrayListOf(),
    var ListGallery: List<GaleryFilesResponse> = arrayListOf(),
    var isCollapse: Boolean = false,
    var isVisible: Boolean = false,
    var isChild: Boolean = false,
    var isGallery: Boolean = false
)
