package com.norvivel.schoolmanagerteacher.services.response.eyra.delivery

/**
 * Every field has a default, so a new instance starts with blank ids and IsComplete false.
 */
class BiometricDeliveryResponse {
    var _id : String = ""
    var UuidWdms : String = ""
    var IdWdms : String = ""
    var NumberBiometric : String = ""
    var IsComplete : Boolean = false
}
