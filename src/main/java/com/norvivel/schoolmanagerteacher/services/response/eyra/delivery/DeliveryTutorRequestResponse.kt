package com.norvivel.schoolmanagerteacher.services.response.eyra.delivery

/**
 * All fields default to empty strings, so an unset tutor reads as blank text, not null.
 */
class DeliveryTutorRequestResponse {
    var Name : String = ""
    var LastName : String = ""
    var MotherLastName : String = ""
    var Avatar : String = ""
    var Relationship : String = ""
    var IdRelation : String = ""
}
