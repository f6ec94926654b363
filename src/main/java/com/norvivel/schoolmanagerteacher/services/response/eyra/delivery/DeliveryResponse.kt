/*
 * Mutable record for one delivery entry, holding a person's name parts, degree, grade, group, and
 * the location and relation ids, all defaulting to empty strings.
 */
package com.norvivel.schoolmanagerteacher.services.response.eyra.delivery

class DeliveryResponse {
    var _id: String = ""
    var name: String = ""
    var lastName: String = ""
    var motherLastName: String = ""
    var avatar: String = ""
    var degree: String = ""
    var grade: String = ""
    var group: String = ""
    var idRelation: String = ""
    var creationDate: String = ""
    var idLocation: String = ""
    /**
     * Non-null and created empty, so callers can read the nested tutor and vehicle without null
     * checks.
     */
    var delivery: DeliveryRequestResponse = DeliveryRequestResponse()
    var idsTeacherTeaches: String = ""
    var isComplete: Boolean = false
}
