package com.norvivel.schoolmanagerteacher.services.response.security

/**
 * Every flag defaults to false, so an unset value reads as not allowed.
 */
class JobPositionInformationResponse {
    var IdJobPosition: String = ""
    var Name: String = ""
    var IsModerator: Boolean = false
    var CanSendCircularToAll: Boolean = false
    var CanSendCircularToOrgTree: Boolean = false
    var CanSendCircularToSubjects: Boolean = false
    var RequiresModerator: Boolean = false
}
