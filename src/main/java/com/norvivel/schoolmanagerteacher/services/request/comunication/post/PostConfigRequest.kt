/*
 * Carries three boolean post settings, each defaulting to false when omitted.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.post

data class PostConfigRequest(
    var moderator : Boolean = false,
    var hide : Boolean = false,
    var comment : Boolean = false,
)
