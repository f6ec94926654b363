package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.employee.EmployeeResponse

/**
 * Unlike AgentResponse, Employee is non-null by type; only modification fields are nullable.
 */
data class Agent(
    val IdAgent: String,
    val EmployeeId: String,
    val EmployeeCode: String,
    val Employee: EmployeeResponse,
    val CreationDate: String,
    val ModificationDate: String?,
    val IdCreationUser: Int,
    val IdModificationUser: Int?,
    val Active: Boolean
)
