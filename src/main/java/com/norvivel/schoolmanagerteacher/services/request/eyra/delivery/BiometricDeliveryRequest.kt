/*
 * Describes one person entry in a biometric delivery check: name parts, relation, tutor and
 * setting ids, a creation date and a status.
 */
package com.norvivel.schoolmanagerteacher.services.request.eyra.delivery

/**
 * Every field has a default, so an instance can be built with no arguments; status starts as "OUT"
 * and the rest start empty.
 */
data class BiometricDeliveryRequest (
    var name: String = "",
    var lastName: String = "",
    var motherLastName: String = "",
    var idRelation: String = "",
    var idTutor: String = "",
    var idAcademicSetting: String = "",
    var idWdms: String ="",
    var creationDate: String = "",
    var status: String = "OUT"
)
