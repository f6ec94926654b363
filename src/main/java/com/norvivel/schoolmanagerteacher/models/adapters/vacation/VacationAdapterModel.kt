/*
 * Mutable record of one vacation request's display fields, each of which defaults to an empty
 * string.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.vacation

data class VacationAdapterModel(
    var typeRequest: String = "",
    var periodVacation: String = "",
    var status: String = "",
    var authorizationName: String = "",
    var authorizationAvatar: String = "",
    var comment: String = "",
    var modificationDate: String = ""
)
