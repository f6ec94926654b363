/*
 * Immutable pair of an additional field id and its string value.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class AdditionalFieldValue(val additionalFieldId :String, val value : String)
