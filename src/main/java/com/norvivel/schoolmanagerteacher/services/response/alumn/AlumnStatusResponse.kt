package com.norvivel.schoolmanagerteacher.services.response.alumn

class AlumnStatusResponse {

    /**
     * Non-null here, while AlumnResponse.idStatusAlumn is nullable, so comparisons must handle
     * that null case.
     */
    var idStatusAlumn = ""
    var description = ""
}
