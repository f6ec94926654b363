/*
 * Holds a campus's text profile, Boolean check flags and a file list; as a plain class it has no
 * generated equals, copy or toString.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class MySchoolDocumentsResponse {
    var idMySchoolDocument: String =""
    var idCampus: String = ""
    var history: String = ""
    var values: String = ""
    var mission: String = ""
    var vision: String = ""
    var socialNetwork: String = ""
    var webPage: String = ""
    var campusName: String = ""
    var checkHistory: Boolean = false
    var checkMission: Boolean = false
    var checkValues: Boolean = false
    var checkVission: Boolean = false
    var checkWebPage: Boolean = false
    var checkSocialNetwork: Boolean = false
    var checkListGaleryFiles: Boolean = false
    /**
     * Non-nullable and starts as an empty ArrayList exposed as a read-only List, so callers can
     * iterate it without a null check.
     */
    var listGaleryFiles: List<GaleryFilesResponse> = arrayListOf()
}
