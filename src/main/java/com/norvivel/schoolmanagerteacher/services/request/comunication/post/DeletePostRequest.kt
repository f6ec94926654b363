/*
 * Names a post by id, which defaults to an empty string.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.post

data class DeletePostRequest(
    var id: String = "",
)
