/*
 * Describes one vehicle by id, registration, property, model and color, all as text.
 */
package com.norvivel.schoolmanagerteacher.services.response.alumn

class VehicleDeliveryResponse {

    var idVehicule = ""
    var registration = ""
    var property = ""
    var model = ""
    var color = ""
}
