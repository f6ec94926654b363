/*
 * Pairs a post id with a user id, both empty by default.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.post

data class FindPostCountDetailRequest(
    var postId: String = "",
    var userId: String = "",
)
