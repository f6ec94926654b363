package com.norvivel.schoolmanagerteacher.services.response.InsituteClient

/**
 * Institucion con las direcciones base de sus servicios
 */
class InstituteClientResponse {
    var name: String = ""
    var verAppTeacher: String = ""
    var urlApi: String? = null
    var urlServicesCore: String? = null
    var urlCommunication: String? = null
    var urlEyra: String? = null
    var urlBi: String? = null
    var urlLogo: String? = null
    var planSite: String = ""
}
