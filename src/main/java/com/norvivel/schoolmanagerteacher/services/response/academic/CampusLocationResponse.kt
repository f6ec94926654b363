/*
 * Holds a campus id with its latitude and longitude, kept as strings rather than numbers.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class CampusLocationResponse {
    var idCampus: String = ""
    var latitude: String = ""
    var longitude: String = ""
}
