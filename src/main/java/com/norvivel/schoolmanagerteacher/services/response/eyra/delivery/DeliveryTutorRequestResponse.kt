/*
 * Tutor details nested in a delivery request; every field is a string that defaults to empty.
 */
package com.norvivel.schoolmanagerteacher.services.response.eyra.delivery

class DeliveryTutorRequestResponse {
    var name : String = ""
    var lastName : String = ""
    var motherLastName : String = ""
    var avatar : String = ""
    var relationship : String = ""
    var idRelation : String = ""
}
