/*
 * Mutable record of one vacation request entry: year, date and status, with nullable employee,
 * observation and request ids.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

class VacationRequestResponse {
    var idVacationEmployee : String = ""
    var year : Int = 0
    var date : String = ""
    var employeeId : String? = ""
    var observation : String? = ""
    var vacationEmployeeRequestId : String? = ""
    var status : String = ""
}
