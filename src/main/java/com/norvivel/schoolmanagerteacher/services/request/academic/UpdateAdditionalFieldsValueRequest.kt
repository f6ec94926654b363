/*
 * Pairs relationId and typeRelation with AdditionalFieldValue entries; all three properties are
 * required and have no defaults.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class UpdateAdditionalFieldsValueRequest (
    val relationId: String,
    val typeRelation: String,
    val listAdditionalFieldValue: List<AdditionalFieldValue>
)
