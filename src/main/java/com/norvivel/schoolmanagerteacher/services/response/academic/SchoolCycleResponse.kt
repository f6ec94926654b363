/*
 * Holds a school cycle's identifier, description, and start and end dates as plain strings.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class SchoolCycleResponse {
    var idSchoolCycle: String = ""
    var description: String = ""
    var startDate: String = ""
    var endDate: String = ""
}
