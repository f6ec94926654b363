package com.norvivel.schoolmanagerteacher.services.response.humanResource

/**
 * Fields default to empty strings, so callers test for empty rather than null.
 */
class DepartamentResponse {
    var IdDepartment: String = ""
    var Name: String = ""
    var Description: String = ""
}
