package com.norvivel.schoolmanagerteacher.services.request.eyra.delivery

/**
 * Each instance builds its own empty BiometricCheck list, so instances never share one.
 * IsBiometric starts false.
 */
data class DeliveryCheckRequest (
    var  Id: String = "",
    var IsBiometric: Boolean = false,
    var IdAuthorizedEmployee: String = "",
    var LinkPush: String = "",
    var BiometricCheck:  List<BiometricDeliveryRequest> = arrayListOf()
)
