package com.norvivel.schoolmanagerteacher.services.response.academic

class CampusLocationResponse {
    var IdCampus: String = ""
    /**
     * Coordinates are kept as strings; parse before numeric use, empty means unset.
     */
    var Latitude: String = ""
    var Longitude: String = ""
}
