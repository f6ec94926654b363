/*
 * Gathers the observation, academic setting, formative field, teacherTeaches and alumn ids, a
 * capture number defaulting to 0, and paging settings in one mutable data class.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindFieldFormativeObservationRequest (
    var idFieldFormativeObservation: String = "",
    var academicSettingId: String = "",
    var fieldsFormativeId: String = "",
    var teacherTeachesId: String = "",
    var alumnId: String = "",
    var captureNumber: Int = 0,
    var pagination: PaginationRequest = PaginationRequest(),
){}
