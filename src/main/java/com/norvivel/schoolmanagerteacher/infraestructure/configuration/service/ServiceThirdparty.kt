/*
 * Holds an absolute time-service address ending in "?" for appended coordinate parameters.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.configuration.service

class ServiceThirdparty {
    companion object {
        const val TIME_API =  "https://www.timeapi.io/api/Time/current/coordinate?"
    }
}
