package com.norvivel.schoolmanagerteacher.services.response.alumn

import com.norvivel.schoolmanagerteacher.services.response.academic.AcademicChargeResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AcademicSettingResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.FieldFormativeObservationResponse
import com.norvivel.schoolmanagerteacher.services.response.baseCore.BaseCoreResponse

class AlumnResponse : BaseCoreResponse() {


    var IdAlumn: String = ""
    var Code: String = ""
    var LastName: String = ""
    var MotherLastName: String = ""
    var Name: String = ""
    var Gender: String = ""
    var BirthDate: String = ""
    var Phone: String = ""
    var PhoneCel: String = ""
    var Email: String = ""


    var Curp: String = ""
    var BaseRating = 0f
    var SchoolProvenance: String = ""
    var Observations: String = ""
    var HomeDelivery: String = ""


    /**
     * These ids are nullable, unlike the string fields above that default to empty; callers should
     * test for both null and empty.
     */
    var IdCampus: String? = null
    var IdAddress: String? = null
    var IdTutor: String? = null
    var IdAcademicSetting: String? = null


    var IdAcademicGroup = ""
    var ListAcademicCharge: List<AcademicChargeResponse?> = ArrayList()
    var UrlPhoto: String = ""
    var AcademicGroup: String = ""
    var SchoolGrade: String = ""


    /**
     * Nullable despite the false default, so handle null separately from false.
     */
    var Defaulter: Boolean? = false
    var AlumnQualExtraOrOrdinary: List<AlumnQualExtraOrOrdinaryResponse?> = ArrayList()
    var AcademicSetting: AcademicSettingResponse? = null
    /**
     * This is the only mutable list in the class, so observations can be added or removed in
     * place.
     */
    var LisFieldFormativeObservation: MutableList<FieldFormativeObservationResponse?> = ArrayList()


    var StudyProgramId: String? = null


    var IdStatusAlumn: String? = null
    var Suspended: String? = null
}
