package com.norvivel.schoolmanagerteacher.services.response.InsituteClient

/**
 * Institucion con las direcciones base de sus servicios. loginCode y status se conservan para que
 * la lista de codigos (InstituteCodeResponse) se pueda leer de los mismos registros.
 */
class InstituteClientResponse {
    var loginCode: String = ""
    var status: String = ""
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
