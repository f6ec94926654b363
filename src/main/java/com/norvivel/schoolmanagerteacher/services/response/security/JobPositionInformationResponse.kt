/*
 * Holds one job position's name and its flags for moderation and for sending circulars to
 * everyone, an org tree or subjects.
 */
package com.norvivel.schoolmanagerteacher.services.response.security

class JobPositionInformationResponse {
    var idJobPosition: String = ""
    var name: String = ""
    var isModerator: Boolean = false
    var canSendCircularToAll: Boolean = false
    var canSendCircularToOrgTree: Boolean = false
    var canSendCircularToSubjects: Boolean = false
    var requiresModerator: Boolean = false
}
