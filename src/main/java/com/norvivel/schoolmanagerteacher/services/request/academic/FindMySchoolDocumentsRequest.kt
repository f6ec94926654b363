package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * IsAlumn and IsEmployee are separate flags: both default to false and both may be true.
 */
data class FindMySchoolDocumentsRequest (
    var IdMySchoolDocument: String = "",
    var IdCampus: String = "",
    var IdUser: String = "",
    var IsAlumn: Boolean = false,
    var IsEmployee: Boolean = false,
    var Pagination: PaginationRequest = PaginationRequest(),
) {
}
