/*
 * Holds mutable school document data as a data class, so its equality and copy cover every field
 * declared here.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

import com.norvivel.schoolmanagerteacher.services.response.academic.GaleryFilesResponse

/**
 * Each text field and listGaleryFiles has a matching check Boolean that starts as false.
 * listGaleryFiles is the only nullable field and starts as null, while the text fields start as
 * empty strings.
 */
data class MySchoolDocumentsAdapterModel(
    var idMySchoolDocument: String = "",
    var idCampus: String = "",
    var listGaleryFiles: List<GaleryFilesResponse>? = null,
    var values: String = "",
    var mission: String = "",
    var vision: String = "",
    var socialNetwork: String = "",
    var webPage: String = "",
    var checkListGaleryFiles: Boolean = false,
    var checkValues: Boolean = false,
    var checkMission: Boolean = false,
    var checkVission: Boolean = false,
    var checkSocialNetwork: Boolean = false,
    var checkWebPage: Boolean = false
)
