/*
 * Body for PostMoodService.setMood: the post and the user the reaction belongs to.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.post

data class SetMoodRequest(
    var postId: String = "",
    var userId: String = "",
)
