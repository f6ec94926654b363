package com.norvivel.schoolmanagerteacher.models.adapters.academic

/**
 * AdditionalFields cannot be null, though it may be empty.
 */
data class AdditionalFieldValueModel(
    val IdAdditionalFieldCategory: String,
    val Uuid: String,
    val Description: String,
    val AdditionalFields: List<AdditionalField>
)
