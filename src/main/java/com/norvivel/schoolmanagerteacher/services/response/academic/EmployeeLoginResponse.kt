package com.norvivel.schoolmanagerteacher.services.response.academic

class EmployeeLoginResponse {
    /**
     * Read-only vals initialized to empty strings; no constructor parameter sets them.
     */
    val IdEmployee: String = ""
    val Code: String = ""
    val LastName: String = ""
    val MotherLastName: String = ""
    val Name: String = ""
    val PhoneCel: String = ""
    val Email: String = ""
    val BirdDate: String = ""
}
