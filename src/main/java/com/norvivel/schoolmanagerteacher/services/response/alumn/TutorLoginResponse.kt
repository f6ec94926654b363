package com.norvivel.schoolmanagerteacher.services.response.alumn

class TutorLoginResponse {

    var idTutor: String = ""
    var code: String = ""
    var lastName: String = ""
    var motherLastName: String = ""
    var name: String = ""
    var phoneCel: String = ""
    var email: String = ""
    /**
     * Raw text like AlumnLoginResponse.birdDate; parsing is left to callers.
     */
    var birdDate: String = ""
}
