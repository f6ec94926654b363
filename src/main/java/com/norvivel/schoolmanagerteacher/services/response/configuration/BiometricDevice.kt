package com.norvivel.schoolmanagerteacher.services.response.configuration

class BiometricDevice {
    var IdBiometricDevice: String = ""
    var NumberSerie: String = ""
    var ModelSerie: String = ""
    var DoorId : String = ""
    /**
     * These three stay null when absent, unlike the empty-string fields above.
     */
    var IsAlumnInput : String? = null
    var IsAlumnOuput : String? = null
    var ApplyTutor : String? = null
}
