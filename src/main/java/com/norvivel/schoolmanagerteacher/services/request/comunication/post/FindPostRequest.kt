package com.norvivel.schoolmanagerteacher.services.request.comunication.post

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * All fields have defaults, so FindPostRequest() gives an empty filter with its own new
 * ListCategory list.
 */
data class FindPostRequest(
    var Id : String = "",
    var Post : String = "",
    var StartDate : String = "",
    var EndDate : String = "",
    var User : String = "",
    var ListCategory: MutableList<String> = ArrayList<String>(),
    var Pagination : PaginationRequest = PaginationRequest()
)
