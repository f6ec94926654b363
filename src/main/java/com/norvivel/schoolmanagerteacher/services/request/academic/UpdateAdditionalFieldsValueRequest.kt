package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * Has no defaults, so all three values must be given at construction.
 */
data class UpdateAdditionalFieldsValueRequest (
    val RelationId: String,
    val TypeRelation: String,
    val ListAdditionalFieldValue: List<AdditionalFieldValue>
)
