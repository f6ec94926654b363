/*
 * Holds one mutable employee id, empty by default, as the only content of a lookup request for
 * that employee.
 */
package com.norvivel.schoolmanagerteacher.services.request.employee

class FindDoorEmployeeRequest {
    var idEmployee: String = ""
}
