package com.norvivel.schoolmanagerteacher.services.request.eyra.delivery

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * StartDate and EndDate are plain strings. Pagination and ListNumberBiometric get fresh defaults
 * for each instance.
 */
data class FindBiometricRequest (
    var  StartDate: String = "",
    var  EndDate: String = "",
    var  IsComplete: Boolean = false,
    var ListNumberBiometric: List<String> = arrayListOf(),
    var  Pagination: PaginationRequest = PaginationRequest()
)
