/*
 * Describes one group in a nested documents list, holding its own item rows, child groups of the
 * same type and gallery files.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

import com.norvivel.schoolmanagerteacher.services.response.academic.GaleryFilesResponse

/**
 * Every property defaults to an empty string, an empty list or false.
 */
data class MySchoolDocumentsGroupAdapterModel(
    var id: String = "",
    var title: String = "",
    var listChild: List<MySchoolDocumentsItemAdapterModel> = arrayListOf(),
    var listGroup: List<MySchoolDocumentsGroupAdapterModel> = arrayListOf(),
    var listGallery: List<GaleryFilesResponse> = arrayListOf(),
    var isCollapse: Boolean = false,
    var isVisible: Boolean = false,
    var isChild: Boolean = false,
    var isGallery: Boolean = false
)
