/*
 * Holds a location with address text and a reference, with latitude and longitude kept as strings
 * rather than numbers.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class LocationResponse {
    var idLocation: String =""
    var descriptionAddress: String =""
    var latitude: String = ""
    var longitude: String = ""
    var reference: String =""
}
