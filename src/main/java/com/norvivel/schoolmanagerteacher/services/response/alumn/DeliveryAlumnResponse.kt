package com.norvivel.schoolmanagerteacher.services.response.alumn

class DeliveryAlumnResponse {

    var IdAlumn = ""
    var IdWdms = ""
    var Name = ""
    var LastName = ""
    var MotherLastName = ""
    var Avatar = ""
    var IdCampus = ""
    var NameCampus = ""
    var IdLocation = ""
    var IdDoor = ""
    var NameDoor = ""
    var Degree = ""
    var Grade = ""
    var Group = ""
    var Relationship = ""
    /**
     * Coordinates and radius default to zero, so an unset location can't be told apart from a real
     * zero value.
     */
    var Latitude = 0.0
    var Longitude = 0.0
    var DeliveryRadius = 0
    var HaveCheckIn = false
    var IdAcademicSetting: String? = null
    var IdsTeacherTeachesTeacherDelivery: String? = null

    var IdsTeacherTeaches = ""
}
