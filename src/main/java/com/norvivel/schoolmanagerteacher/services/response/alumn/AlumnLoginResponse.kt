package com.norvivel.schoolmanagerteacher.services.response.alumn

class AlumnLoginResponse {
    var IdAlumn: String = ""
    var Code: String = ""
    var LastName: String = ""
    var MotherLastName: String = ""
    var Name: String = ""
    var PhoneCel: String = ""
    var Email: String = ""
    /**
     * BirdDate stays raw text; callers must parse it and handle bad formats.
     */
    var BirdDate: String = ""
    var SchoolGrade: String = ""
    var AcademicDegree = ""
}
