package com.norvivel.schoolmanagerteacher.models.adapters.delivery

/**
 * All fields have defaults, so an instance can be built with no arguments. Only IdAcademicSetting
 * is nullable, yet it starts as an empty string, not null.
 */
data class DeliveryAlumnAdapterModel(
    var Id: String = "",
    var AlumnName: String = "",
    var AcademicDescription: String = "",
    var IdAcademicSetting: String? = "",
    var VehicleDescription: String = "",
    var TutorName: String = "",
    var TutorAvatar: String = "",
    var AlumnAvatar: String = "",
    var Relation: String = "",
    var Distance: Float = 0.0F,
    var IsChecked: Boolean = false,
    var HaveCheckIn: Boolean = false,
    var IdWdms: String = "",
    var Name: String = "",
    var LastName: String = "",
    var MotherLastName: String = "",
    var IdAlumn: String = "",
    var IdTutor: String = ""
)
