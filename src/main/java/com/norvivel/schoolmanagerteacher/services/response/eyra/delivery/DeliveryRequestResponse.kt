package com.norvivel.schoolmanagerteacher.services.response.eyra.delivery

class DeliveryRequestResponse {
    var DeliveryRadius : Float = 0f
    /**
     * Tutor and Vehicle default to empty objects, so their fields can be read without null checks.
     */
    var Tutor : DeliveryTutorRequestResponse = DeliveryTutorRequestResponse()
    var Vehicle : VehicleRequestResponse = VehicleRequestResponse()
    var IsVehicle : Boolean = false
    var Distance : String = ""
}
