package com.norvivel.schoolmanagerteacher.services.response.sla

/**
 * Holds a full Agent rather than an AgentResponse, so its Employee is non-null by type.
 */
data class AgentConfigurationResponse(
    val IdAgentConfiguration: String,
    val AgentId: String,
    val Agent: Agent,
    val CategoryId: String,
    val AutomaticAssignment: Boolean,
    val Active: Boolean
)
