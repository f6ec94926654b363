/*
 * Describes a formative field by id, description and type, all defaulting to empty strings.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class FieldsFormativeResponse(
    var idFieldsFormative: String = "",
    var description: String = "",
    var type: String = "",
)
