package com.norvivel.schoolmanagerteacher.services.request.comunication

/**
 * Each list defaults to a new empty list per instance.
 */
data class RecipientsRequest(
    var ListPhoneNumbers: MutableList<String> = mutableListOf(),
    var ListFilters: MutableList<FiltersClassRequest> = mutableListOf(),
    var ListSendTo: MutableList<FilterTypeRequest> = mutableListOf(),
)
