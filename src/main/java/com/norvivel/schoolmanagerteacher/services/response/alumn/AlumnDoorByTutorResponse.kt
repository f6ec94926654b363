package com.norvivel.schoolmanagerteacher.services.response.alumn

class AlumnDoorByTutorResponse {

    /**
     * Both lists stay null until set, so check each one before iterating.
     */
    var AlumnDoor: List<DeliveryAlumnResponse>? = null
    var Vehicle: List<VehicleDeliveryResponse>? = null
    var IdTutor = ""
    var Name = ""
    var LastName = ""
    var MotherLastName = ""
    var Avatar: String = ""
}
