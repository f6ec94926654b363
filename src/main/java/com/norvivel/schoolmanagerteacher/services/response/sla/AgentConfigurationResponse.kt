/*
 * Immutable settings for one agent within one category, including whether automatic assignment is
 * on.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

data class AgentConfigurationResponse(
    val idAgentConfiguration: String,
    val agentId: String,
    val agent: Agent,
    val categoryId: String,
    val automaticAssignment: Boolean,
    val active: Boolean
)
