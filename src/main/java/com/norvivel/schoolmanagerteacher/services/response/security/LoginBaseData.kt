package com.norvivel.schoolmanagerteacher.services.response.security

/**
 * One shared instance: these flags stay false until assigned, then persist process-wide.
 */
object LoginBaseData {
    var CanSendCircularToAll: Boolean = false
    var CanSendCircularToOrgTree: Boolean = false
    var CanSendCircularToSubjects: Boolean = false
}
