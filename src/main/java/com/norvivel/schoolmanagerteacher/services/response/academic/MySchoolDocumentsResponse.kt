package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Not a data class, so two instances with equal fields are still unequal. Each Check flag defaults
 * to false independently of its matching text field.
 */
class MySchoolDocumentsResponse {
    var IdMySchoolDocument: String =""
    var IdCampus: String = ""
    var History: String = ""
    var Values: String = ""
    var Mission: String = ""
    var Vision: String = ""
    var SocialNetwork: String = ""
    var WebPage: String = ""
    var CampusName: String = ""
    var CheckHistory: Boolean = false
    var CheckMission: Boolean = false
    var CheckValues: Boolean = false
    var CheckVission: Boolean = false
    var CheckWebPage: Boolean = false
    var CheckSocialNetwork: Boolean = false
    var CheckListGaleryFiles: Boolean = false
    /**
     * Starts as an empty list, exposed as a read-only List type.
     */
    var ListGaleryFiles: List<GaleryFilesResponse> = arrayListOf()
}
