/*
 * Field and value pair, both empty by default; RecipientsRequest holds lists of these.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication

data class FiltersClassRequest(
    var field: String = "",
    var value: String = ""
)
