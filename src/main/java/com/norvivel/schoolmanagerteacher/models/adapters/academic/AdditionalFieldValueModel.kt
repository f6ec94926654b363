/*
 * Read-only record grouping AdditionalField entries under one category's id, uuid and description.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class AdditionalFieldValueModel(
    val idAdditionalFieldCategory: String,
    val uuid: String,
    val description: String,
    val additionalFields: List<AdditionalField>
)
