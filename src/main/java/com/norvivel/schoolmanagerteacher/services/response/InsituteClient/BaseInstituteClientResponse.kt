package com.norvivel.schoolmanagerteacher.services.response.InsituteClient

/**
 * Respuesta de la consulta de institucion por codigo (GetClientByCode)
 */
class BaseInstituteClientResponse {
    var codeError: String = ""
    var records: List<InstituteClientResponse> = ArrayList()
}
