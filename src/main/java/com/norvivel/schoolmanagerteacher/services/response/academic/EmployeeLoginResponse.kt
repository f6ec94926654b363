/*
 * Holds an employee's identity and contact details as val fields initialised to empty strings,
 * with no constructor parameters.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class EmployeeLoginResponse {
    val idEmployee: String = ""
    val code: String = ""
    val lastName: String = ""
    val motherLastName: String = ""
    val name: String = ""
    val phoneCel: String = ""
    val email: String = ""
    val birdDate: String = ""
}
