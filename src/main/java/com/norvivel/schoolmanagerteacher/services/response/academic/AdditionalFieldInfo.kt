/*
 * Immutable additional-field description holding its category both as an id and as a nested
 * object, plus editable, required, default and hidden flags.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class AdditionalFieldInfo(
    val idAdditionalField: String,
    val name: String,
    val additionalFieldCategoryId: String,
    val additionalFieldCategory: AdditionalFieldCategory,
    val isEditable: Boolean,
    val isRequired: Boolean,
    val isDefault: Boolean,
    val hidden: Boolean,
    val isRequiredDefault: Boolean
)
