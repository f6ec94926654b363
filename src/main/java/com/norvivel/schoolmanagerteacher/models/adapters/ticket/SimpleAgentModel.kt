package com.norvivel.schoolmanagerteacher.models.adapters.ticket

/**
 * Every field is required and has no default, so each value must be supplied when constructing.
 */
data class SimpleAgentModel(val Name: String, val MotherLastName: String, val LastName: String, val IdAgent: String, val CategoryId: String, val Active: Boolean)
