/*
 * Groups one tutor's name and avatar with nullable lists of alumn door deliveries and vehicles.
 */
package com.norvivel.schoolmanagerteacher.services.response.alumn

class AlumnDoorByTutorResponse {

    var alumnDoor: List<DeliveryAlumnResponse>? = null
    var vehicle: List<VehicleDeliveryResponse>? = null
    var idTutor = ""
    var name = ""
    var lastName = ""
    var motherLastName = ""
    var avatar: String = ""
}
