/*
 * Holds a period's id and description, both defaulting to empty strings.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class PeriodResponse {
    var idPeriod: String = ""
    var description: String = ""
}
