/*
 * Describes a biometric device and the door it belongs to; the three trailing flags are nullable
 * strings, not booleans, and stay null until set.
 */
package com.norvivel.schoolmanagerteacher.services.response.configuration

class BiometricDevice {
    var idBiometricDevice: String = ""
    var numberSerie: String = ""
    var modelSerie: String = ""
    var doorId : String = ""
    var isAlumnInput : String? = null
    var isAlumnOuput : String? = null
    var applyTutor : String? = null
}
