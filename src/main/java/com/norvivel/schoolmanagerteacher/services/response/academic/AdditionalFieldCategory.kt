/*
 * Immutable pair of an additional field category's id and description.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class AdditionalFieldCategory(
    val idAdditionalFieldCategory: String,
    val description: String
)
