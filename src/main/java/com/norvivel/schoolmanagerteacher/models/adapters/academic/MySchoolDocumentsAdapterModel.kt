package com.norvivel.schoolmanagerteacher.models.adapters.academic

import com.norvivel.schoolmanagerteacher.services.response.academic.GaleryFilesResponse

/**
 * Each Check flag pairs with one content field and starts false; ListGaleryFiles is null until
 * set, distinct from an empty list.
 */
data class MySchoolDocumentsAdapterModel(
    var IdMySchoolDocument: String = "",
    var IdCampus: String = "",
    var ListGaleryFiles: List<GaleryFilesResponse>? = null,
    var Values: String = "",
    var Mission: String = "",
    var Vision: String = "",
    var SocialNetwork: String = "",
    var WebPage: String = "",
    var CheckListGaleryFiles: Boolean = false,
    var CheckValues: Boolean = false,
    var CheckMission: Boolean = false,
    var CheckVission: Boolean = false,
    var CheckSocialNetwork: Boolean = false,
    var CheckWebPage: Boolean = false
)
