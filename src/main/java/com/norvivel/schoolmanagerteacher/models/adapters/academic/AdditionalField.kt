/*
 * Read-only record of one additional field's value, category and flags; all ten properties must be
 * supplied when built.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class AdditionalField(
    val idAdditionalFieldValue: String,
    val idAdditionalField: String,
    val additionalFieldId: String,
    val name: String,
    val value: String,
    val additionalFieldCategoryId: String,
    val isEditable: Boolean,
    val isRequired: Boolean,
    val isDefault: Boolean,
    val hidden: Boolean
)
