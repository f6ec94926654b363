package com.norvivel.schoolmanagerteacher.services.request.eyra.delivery

/**
 * Status starts as "OUT" unless set; every other field starts empty, so named arguments keep them
 * apart.
 */
data class BiometricDeliveryRequest (
    var Name: String = "",
    var LastName: String = "",
    var MotherLastName: String = "",
    var IdRelation: String = "",
    var IdTutor: String = "",
    var IdAcademicSetting: String = "",
    var IdWdms: String ="",
    var CreationDate: String = "",
    var Status: String = "OUT"
)
