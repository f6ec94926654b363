/*
 * Lists relative request paths for login, user sync and creation, and the delivery find, check and
 * biometric lookups, as compile-time constants.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.configuration.service

class ServiceEyraSM {
    companion object {
        const val LOGIN = "/security/user/login"
        const val DELIVERY_ALUMN_FIND = "/delivery/deliveryalumn/find"
        const val DELIVERY_ALUMN_CHECK = "/delivery/deliveryalumn/check"
        const val DELIVERY_BIOMETRUC_REQUEST = "/delivery/biometric/find"
        const val USER_SYNC = "/security/user/sync"
        const val USER_CREATE = "/security/user/create"
    }
}
