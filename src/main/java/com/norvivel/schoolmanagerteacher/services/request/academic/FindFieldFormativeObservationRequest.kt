package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * Unset ids stay empty strings and CaptureNumber stays 0; nothing else marks them unset.
 */
data class FindFieldFormativeObservationRequest (
    var IdFieldFormativeObservation: String = "",
    var AcademicSettingId: String = "",
    var FieldsFormativeId: String = "",
    var TeacherTeachesId: String = "",
    var AlumnId: String = "",
    var CaptureNumber: Int = 0,
    var Pagination: PaginationRequest = PaginationRequest(),
){}
