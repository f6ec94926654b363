/*
 * Plain holder of validation message fields, each a string defaulting to empty.
 */
package com.norvivel.schoolmanagerteacher.services.response

class MessageValidationResponse {
    var code: String =""
    var message: String =""
    var name: String =""
    var description: String =""
    var id: String =""
}
