/*
 * Holds a delivery request's radius, distance text and vehicle flag, with the tutor and vehicle
 * nested as empty instances rather than null.
 */
package com.norvivel.schoolmanagerteacher.services.response.eyra.delivery

class DeliveryRequestResponse {
    var deliveryRadius : Float = 0f
    var tutor : DeliveryTutorRequestResponse = DeliveryTutorRequestResponse()
    var vehicle : VehicleRequestResponse = VehicleRequestResponse()
    var isVehicle : Boolean = false
    var distance : String = ""
}
