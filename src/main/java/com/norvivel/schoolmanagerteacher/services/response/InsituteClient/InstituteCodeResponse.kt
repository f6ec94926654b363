package com.norvivel.schoolmanagerteacher.services.response.InsituteClient

/**
 * Codigo de acceso de una institucion; isPremium se deduce de planSite
 */
class InstituteCodeResponse {
    var loginCode: String = ""
    var status: String = ""
    var name: String = ""
    var planSite: String = ""
    var urlLogo: String = ""
    var isPremium: Boolean = false
}
