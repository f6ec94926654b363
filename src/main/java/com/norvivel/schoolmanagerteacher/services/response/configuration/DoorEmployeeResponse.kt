/*
 * Groups a campus, one of its doors, the door's location and that door's biometric devices into
 * one mutable record.
 */
package com.norvivel.schoolmanagerteacher.services.response.configuration

import java.util.ArrayList

class DoorEmployeeResponse {
    var onlySubjects: Boolean = false
    var idCampus: String = ""
    var nameCampus: String = ""
    var deliveryRadius: String = ""
    var idDoor: String = ""
    var nameDoor: String = ""

    var idLocation: String = ""
    /**
     * Coordinates are strings and must be parsed before any numeric use.
     */
    var latitude: String = ""
    var longitude: String = ""
    var descriptionAddress: String = ""
    var listBiometricDevice : List<BiometricDevice> = ArrayList()
    var reference: String = ""

    var idsTeacherTeaches: String  = ""
}
