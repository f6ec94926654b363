package com.norvivel.schoolmanagerteacher.services.response.configuration

import java.util.ArrayList

class DoorEmployeeResponse {
    var OnlySubjects: Boolean = false
    var IdCampus: String = ""
    var NameCampus: String = ""
    var DeliveryRadius: String = ""
    var IdDoor: String = ""
    var NameDoor: String = ""

    var IdLocation: String = ""
    /**
     * Latitude and Longitude are held as strings, so numeric use needs parsing.
     */
    var Latitude: String = ""
    var Longitude: String = ""
    var DescriptionAddress: String = ""
    /**
     * Starts as an empty list, so a door with no devices iterates without a null check.
     */
    var ListBiometricDevice : List<BiometricDevice> = ArrayList()
    var Reference: String = ""

    var IdsTeacherTeaches: String  = ""
}
