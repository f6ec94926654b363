package com.norvivel.schoolmanagerteacher.services.response.alumn

/**
 * All fields start as empty strings, so a fresh instance holds no nulls.
 */
class VehicleDeliveryResponse {

    var IdVehicule = ""
    var Registration = ""
    var Property = ""
    var Model = ""
    var Color = ""
}
