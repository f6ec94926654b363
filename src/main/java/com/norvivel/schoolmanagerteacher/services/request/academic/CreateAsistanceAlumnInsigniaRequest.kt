/*
 * Mutable request body for one alumn insignia record. Every property has a default (empty string,
 * 0 or false), so an instance can be built with no arguments.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * As a data class it gets value equality, hashCode and copy over all nine properties.
 */
data class CreateAsistanceAlumnInsigniaRequest(
    var teacherTeachesId: String = "",
    var alumnId: String = "",
    var creationDate: String = "",
    var idInsignia: String = "",
    var code: String = "",
    var description: String = "",
    var points: Int = 0,
    var isPositive: Boolean = false,
    var isNew: Boolean = false
)
