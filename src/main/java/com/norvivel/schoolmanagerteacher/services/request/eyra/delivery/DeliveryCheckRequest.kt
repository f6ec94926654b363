/*
 * Bundles one delivery check: an id, a biometric flag, the authorizing employee id, a push link
 * and a list of biometric person entries.
 */
package com.norvivel.schoolmanagerteacher.services.request.eyra.delivery

/**
 * The entry list defaults to a new empty ArrayList for each instance, exposed as a read-only List.
 */
data class DeliveryCheckRequest (
    var  id: String = "",
    var isBiometric: Boolean = false,
    var idAuthorizedEmployee: String = "",
    var linkPush: String = "",
    var biometricCheck:  List<BiometricDeliveryRequest> = arrayListOf()
)
