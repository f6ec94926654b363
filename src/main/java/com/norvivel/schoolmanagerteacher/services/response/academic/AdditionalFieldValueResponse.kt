/*
 * Immutable string value tied to its additional field, both by id and as embedded info.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class AdditionalFieldValueResponse(
    val idAdditionalFieldValue: String,
    val additionalFieldId: String,
    val additionalField: AdditionalFieldInfo,
    val value: String
)
