/*
 * Describes a search over biometric records by date range, completeness flag and a list of
 * biometric numbers, paged through PaginationRequest.
 */
package com.norvivel.schoolmanagerteacher.services.request.eyra.delivery

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * Dates are kept as plain strings, empty by default, and no format is checked here; each instance
 * gets its own default PaginationRequest.
 */
data class FindBiometricRequest (
    var  startDate: String = "",
    var  endDate: String = "",
    var  isComplete: Boolean = false,
    var listNumberBiometric: List<String> = arrayListOf(),
    var  pagination: PaginationRequest = PaginationRequest()
)
