/*
 * Groups phone numbers, field/value filters and type entries; each list starts empty and mutable.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication

data class RecipientsRequest(
    var listPhoneNumbers: MutableList<String> = mutableListOf(),
    var listFilters: MutableList<FiltersClassRequest> = mutableListOf(),
    var listSendTo: MutableList<FilterTypeRequest> = mutableListOf(),
)
