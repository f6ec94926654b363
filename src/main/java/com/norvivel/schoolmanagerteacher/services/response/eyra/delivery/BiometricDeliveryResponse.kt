/*
 * Mutable holder for one biometric delivery entry, with every field defaulting to an empty string
 * or false.
 */
package com.norvivel.schoolmanagerteacher.services.response.eyra.delivery

class BiometricDeliveryResponse {
    var _id : String = ""
    var uuidWdms : String = ""
    var idWdms : String = ""
    var numberBiometric : String = ""
    var isComplete : Boolean = false
}
