/*
 * Holds one absolute address whose query ends open for an appended login code.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.configuration.service

class ServiceGetClientSM {
    companion object {
        const val WS_INSTITUTE_CODE_GET = "https://clients.example/api/Smx/GetClientByCode?LoginCode="
    }
}
