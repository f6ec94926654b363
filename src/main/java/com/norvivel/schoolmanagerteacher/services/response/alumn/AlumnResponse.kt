/*
 * Carries a full alumn record on top of BaseCoreResponse. It covers personal and contact data,
 * school origin, links to campus, address, tutor and academic setting, and the academic group with
 * its charges. It also holds grade results, formative observations and status flags.
 */
package com.norvivel.schoolmanagerteacher.services.response.alumn

import com.norvivel.schoolmanagerteacher.services.response.academic.AcademicChargeResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AcademicSettingResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.FieldFormativeObservationResponse
import com.norvivel.schoolmanagerteacher.services.response.baseCore.BaseCoreResponse

class AlumnResponse : BaseCoreResponse() {


    var idAlumn: String = ""
    var code: String = ""
    var lastName: String = ""
    var motherLastName: String = ""
    var name: String = ""
    var gender: String = ""
    var birthDate: String = ""
    var phone: String = ""
    var phoneCel: String = ""
    var email: String = ""


    var curp: String = ""
    var baseRating = 0f
    var schoolProvenance: String = ""
    var observations: String = ""
    var homeDelivery: String = ""


    /**
     * These link ids are nullable, unlike idAcademicGroup, so callers must handle null before
     * using them.
     */
    var idCampus: String? = null
    var idAddress: String? = null
    var idTutor: String? = null
    var idAcademicSetting: String? = null


    var idAcademicGroup = ""
    /**
     * The lists default to empty, but their elements may be null, so iteration needs null checks.
     */
    var listAcademicCharge: List<AcademicChargeResponse?> = ArrayList()
    var urlPhoto: String = ""
    var academicGroup: String = ""
    var schoolGrade: String = ""


    /**
     * This is a nullable Boolean, so callers must handle null as well as true and false.
     */
    var defaulter: Boolean? = false
    var alumnQualExtraOrOrdinary: List<AlumnQualExtraOrOrdinaryResponse?> = ArrayList()
    var academicSetting: AcademicSettingResponse? = null
    /**
     * This list is mutable, so observations can be added in place.
     */
    var lisFieldFormativeObservation: MutableList<FieldFormativeObservationResponse?> = ArrayList()


    var studyProgramId: String? = null


    var idStatusAlumn: String? = null
    /**
     * Suspension is stored as nullable text, not as a Boolean like defaulter.
     */
    var suspended: String? = null
}
