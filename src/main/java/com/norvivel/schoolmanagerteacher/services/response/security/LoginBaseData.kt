/*
 * Keeps three circular-sending flags in one process-wide singleton, all false until something sets
 * them.
 */
package com.norvivel.schoolmanagerteacher.services.response.security

object LoginBaseData {
    var canSendCircularToAll: Boolean = false
    var canSendCircularToOrgTree: Boolean = false
    var canSendCircularToSubjects: Boolean = false
}
