/*
 * Wraps one type string, empty by default; RecipientsRequest holds lists of these.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication

data class FilterTypeRequest(
    var type: String = ""
)
