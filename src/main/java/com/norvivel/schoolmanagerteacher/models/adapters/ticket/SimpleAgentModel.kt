/*
 * Immutable holder of an agent's names, ids and active flag.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.ticket

data class SimpleAgentModel(val name: String, val motherLastName: String, val lastName: String, val idAgent: String, val categoryId: String, val active: Boolean)
