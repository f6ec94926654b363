/*
 * Stand-in for Google Play services' location API (com.google.android.gms:play-services-location), which needs
 * Google Play services on the device. Only the members the app calls; the fused client answers from the
 * platform's LocationManager.
 */
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient(context)
}
