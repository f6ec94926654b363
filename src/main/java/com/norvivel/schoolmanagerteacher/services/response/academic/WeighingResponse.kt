/*
 * Models a weighing for one unity of a teaching assignment: capture and date windows as strings,
 * plus its criterion lines.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class WeighingResponse {
    var active: Boolean? = null
    var captureEndDate : String? = null
    var captureStartDate : String? = null
    var dateFinish : String? = null
    var dateInit : String? = null
    var unity = 0
    var idWeighing = ""
    var idTeacherTeaches = ""
    var observations = ""
    var listWeighingLine : MutableList<WeighingLineResponse> = ArrayList()
}
