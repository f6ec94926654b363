package com.norvivel.schoolmanagerteacher.services.response.serviceCore

/**
 * Estado del catalogo SAT de estados
 */
class StatesRespose {
    var nameState: String = ""
}
