/*
 * Holds search criteria made of identifiers and a user type, with empty-string defaults, an empty
 * category list and a fresh pagination object.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.post

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindSendPostRequest(
    var id : String = "",
    var idPost : String = "",
    var idUser : String = "",
    var idCreation : String = "",
    var idReference : String = "",
    var userType : String = "",
    var listCategory: MutableList<String> = ArrayList<String>(),
    var pagination : PaginationRequest = PaginationRequest()
)
