/*
 * Audited academic setting: nullable nested degree, campus, period, cycle and grade objects, plus
 * their ids as empty-default strings.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class AcademicSettingResponse : AuditBaseCoreResponse()  {
    var academicDegree: AcademicDegreeResponse? = null
    var campus: CampusResponse? = null
    var period: PeriodResponse? = null
    var schoolCycle: SchoolCycleResponse? = null
    var schoolGrade: SchoolGradeResponse? = null

    /**
     * Ids are separate fields, so one may be set while its nested object stays null.
     */
    var idAcademicSetting: String = ""
    var campusId: String = ""
    var academicDegreeId: String = ""
    var periodId: String = ""
    var schoolGradeId: String = ""
    var schoolCycleId: String = ""
    var paymentPlanId: String = ""
}
