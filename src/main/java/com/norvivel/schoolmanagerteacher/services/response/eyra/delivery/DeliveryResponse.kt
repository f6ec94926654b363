package com.norvivel.schoolmanagerteacher.services.response.eyra.delivery

class DeliveryResponse {
    var _id: String = ""
    var Name: String = ""
    var LastName: String = ""
    var MotherLastName: String = ""
    var Avatar: String = ""
    var Degree: String = ""
    var Grade: String = ""
    var Group: String = ""
    var IdRelation: String = ""
    var CreationDate: String = ""
    var IdLocation: String = ""
    /**
     * Delivery is non-null and starts as an empty request, so its Tutor and Vehicle can be read
     * without null checks.
     */
    var Delivery: DeliveryRequestResponse = DeliveryRequestResponse()
    var IdsTeacherTeaches: String = ""
    var IsComplete: Boolean = false
}
