/*
 * Immutable agent record pairing an employee with creation and modification audit fields; the
 * modification date and user may be null.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.employee.EmployeeResponse

data class Agent(
    val idAgent: String,
    val employeeId: String,
    val employeeCode: String,
    val employee: EmployeeResponse,
    val creationDate: String,
    val modificationDate: String?,
    val idCreationUser: Int,
    val idModificationUser: Int?,
    val active: Boolean
)
