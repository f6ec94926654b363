package com.norvivel.schoolmanagerteacher.models.adapters.academic

/**
 * No property has a default, so every value must be supplied.
 */
data class AdditionalField(
    val IdAdditionalFieldValue: String,
    val IdAdditionalField: String,
    val AdditionalFieldId: String,
    val Name: String,
    val Value: String,
    val AdditionalFieldCategoryId: String,
    val IsEditable: Boolean,
    val IsRequired: Boolean,
    val IsDefault: Boolean,
    val Hidden: Boolean
)
