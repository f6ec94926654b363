package com.norvivel.schoolmanagerteacher.services.request.comunication.post

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * Callers can set only the ids they need. copy() shares the same ListCategory list unless it is
 * replaced.
 */
data class FindSendPostRequest(
    var Id : String = "",
    var IdPost : String = "",
    var IdUser : String = "",
    var IdCreation : String = "",
    var IdReference : String = "",
    var UserType : String = "",
    var ListCategory: MutableList<String> = ArrayList<String>(),
    var Pagination : PaginationRequest = PaginationRequest()
)
