package com.norvivel.schoolmanagerteacher.services.request.configuration

/**
 * Code de la configuracion a consultar
 */
data class ConfigurationRequest(
    var code: String = "",
)
