/*
 * Stand-in for Google Play services' LocationRequest (play-services-location): the priority constants the app
 * passes to FusedLocationProviderClient.getCurrentLocation.
 */
package com.google.android.gms.location

class LocationRequest {
    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    }
}
