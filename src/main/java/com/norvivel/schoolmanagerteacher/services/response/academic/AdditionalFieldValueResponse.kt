package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Value is a String for every field, whatever kind the field is.
 */
data class AdditionalFieldValueResponse(
    val IdAdditionalFieldValue: String,
    val AdditionalFieldId: String,
    val AdditionalField: AdditionalFieldInfo,
    val Value: String
)
