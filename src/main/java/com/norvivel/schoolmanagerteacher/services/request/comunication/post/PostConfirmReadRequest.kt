/*
 * Wraps a mutable list of string ids, which starts empty by default.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.post

data class PostConfirmReadRequest(
    var listId : MutableList<String> = ArrayList<String>()
)
