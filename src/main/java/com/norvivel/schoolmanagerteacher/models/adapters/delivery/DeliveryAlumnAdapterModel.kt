/*
 * Holds one delivery-list entry as mutable fields, each defaulted so an instance can be built
 * empty and filled in later.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.delivery

/**
 * Generated equality and hashing cover all eighteen fields, not only id.
 */
data class DeliveryAlumnAdapterModel(
    var id: String = "",
    var alumnName: String = "",
    var academicDescription: String = "",
    var idAcademicSetting: String? = "",
    var vehicleDescription: String = "",
    var tutorName: String = "",
    var tutorAvatar: String = "",
    var alumnAvatar: String = "",
    var relation: String = "",
    var distance: Float = 0.0F,
    var isChecked: Boolean = false,
    var haveCheckIn: Boolean = false,
    var idWdms: String = "",
    var name: String = "",
    var lastName: String = "",
    var motherLastName: String = "",
    var idAlumn: String = "",
    var idTutor: String = ""
)
