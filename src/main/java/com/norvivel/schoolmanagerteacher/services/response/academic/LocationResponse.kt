package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Not a data class, so equals compares identity. Latitude and Longitude are strings whose empty
 * default does not parse as a number.
 */
class LocationResponse {
    var IdLocation: String =""
    var DescriptionAddress: String =""
    var Latitude: String = ""
    var Longitude: String = ""
    var Reference: String =""
}
