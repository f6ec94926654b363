package com.norvivel.schoolmanagerteacher.services.response.academic

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class AcademicSettingResponse : AuditBaseCoreResponse()  {
    /**
     * Nested objects are nullable; nothing here keeps them in step with the matching Id fields
     * below.
     */
    var AcademicDegree: AcademicDegreeResponse? = null
    var Campus: CampusResponse? = null
    var Period: PeriodResponse? = null
    var SchoolCycle: SchoolCycleResponse? = null
    var SchoolGrade: SchoolGradeResponse? = null

    /**
     * Ids start as empty text, not null.
     */
    var IdAcademicSetting: String = ""
    var CampusId: String = ""
    var AcademicDegreeId: String = ""
    var PeriodId: String = ""
    var SchoolGradeId: String = ""
    var SchoolCycleId: String = ""
    var PaymentPlanId: String = ""
}
