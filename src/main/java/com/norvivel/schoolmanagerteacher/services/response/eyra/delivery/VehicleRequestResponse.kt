package com.norvivel.schoolmanagerteacher.services.response.eyra.delivery

/**
 * Every field defaults to an empty string, so an unset vehicle holds blank text, not null.
 */
class VehicleRequestResponse {
    var Registre : String = ""
    var Property : String = ""
    var Model : String = ""
    var Color : String = ""

}
