/*
 * Holds search criteria for posts, every field defaulting to an empty string, an empty category
 * list or a fresh pagination object.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.post

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindPostRequest(
    var id : String = "",
    var post : String = "",
    var startDate : String = "",
    var endDate : String = "",
    var user : String = "",
    var listCategory: MutableList<String> = ArrayList<String>(),
    var pagination : PaginationRequest = PaginationRequest()
)
