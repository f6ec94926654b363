/*
 * Holds document, campus and user ids, separate alumn and employee flags that both default to
 * false, and paging settings.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindMySchoolDocumentsRequest (
    var idMySchoolDocument: String = "",
    var idCampus: String = "",
    var idUser: String = "",
    var isAlumn: Boolean = false,
    var isEmployee: Boolean = false,
    var pagination: PaginationRequest = PaginationRequest(),
) {
}
