package com.norvivel.schoolmanagerteacher.services.response.academic

class WeighingResponse {
    /**
     * Nullable, so an unset value stays null and is distinct from false.
     */
    var Active: Boolean? = null
    var CaptureEndDate : String? = null
    var CaptureStartDate : String? = null
    var DateFinish : String? = null
    var DateInit : String? = null
    var Unity = 0
    var IdWeighing = ""
    var IdTeacherTeaches = ""
    var Observations = ""
    var ListWeighingLine : MutableList<WeighingLineResponse> = ArrayList()
}
