/*
 * Vehicle details nested in a delivery request, each an empty string by default.
 */
package com.norvivel.schoolmanagerteacher.services.response.eyra.delivery

class VehicleRequestResponse {
    var registre : String = ""
    var property : String = ""
    var model : String = ""
    var color : String = ""

}
