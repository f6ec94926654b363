package com.norvivel.schoolmanagerteacher.services.response.alumn

class AlumnStatusResponse {

    /**
     * Non-null here, while AlumnResponse.IdStatusAlumn is nullable, so comparisons must handle
     * that null case.
     */
    var IdStatusAlumn = ""
    var Description = ""
}
