package com.norvivel.schoolmanagerteacher.services.response

/**
 * Every field defaults to empty, so unset and blank values look alike.
 */
class MessageValidationResponse {
    var Code: String =""
    var Message: String =""
    var Name: String =""
    var Description: String =""
    var Id: String =""
}
