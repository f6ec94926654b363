package com.norvivel.schoolmanagerteacher.services.response.alumn

class TutorLoginResponse {

    var IdTutor: String = ""
    var Code: String = ""
    var LastName: String = ""
    var MotherLastName: String = ""
    var Name: String = ""
    var PhoneCel: String = ""
    var Email: String = ""
    /**
     * Raw text like AlumnLoginResponse.BirdDate; parsing is left to callers.
     */
    var BirdDate: String = ""
}
