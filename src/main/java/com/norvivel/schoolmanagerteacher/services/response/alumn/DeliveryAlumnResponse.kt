/*
 * Describes one alumn for a delivery: identity, campus, door, group placement and relationship,
 * plus a map point with a delivery radius.
 */
package com.norvivel.schoolmanagerteacher.services.response.alumn

class DeliveryAlumnResponse {

    var idAlumn = ""
    var idWdms = ""
    var name = ""
    var lastName = ""
    var motherLastName = ""
    var avatar = ""
    var idCampus = ""
    var nameCampus = ""
    var idLocation = ""
    var idDoor = ""
    var nameDoor = ""
    var degree = ""
    var grade = ""
    var group = ""
    var relationship = ""
    /**
     * Coordinates and radius are zero when not set.
     */
    var latitude = 0.0
    var longitude = 0.0
    var deliveryRadius = 0
    var haveCheckIn = false
    /**
     * Only these two fields are nullable; idsTeacherTeaches defaults to empty text instead.
     */
    var idAcademicSetting: String? = null
    var idsTeacherTeachesTeacherDelivery: String? = null

    var idsTeacherTeaches = ""
}
