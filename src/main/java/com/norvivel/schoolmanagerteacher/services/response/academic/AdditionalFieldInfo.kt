package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Every property is declared non-null, and the category is held both as an id and as an object.
 */
data class AdditionalFieldInfo(
    val IdAdditionalField: String,
    val Name: String,
    val AdditionalFieldCategoryId: String,
    val AdditionalFieldCategory: AdditionalFieldCategory,
    val IsEditable: Boolean,
    val IsRequired: Boolean,
    val IsDefault: Boolean,
    val Hidden: Boolean,
    val IsRequiredDefault: Boolean
)
