/*
 * Gives the distance over the Earth's surface between two map points, using the haversine formula
 * on angles converted to radians.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.location

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class LocationUtil(val context: Context) {

    /**
     * Great-circle (haversine) distance in meters between two coordinates, on a sphere of the
     * Earth's mean radius.
     */
    fun GetDistanceInMeter(from: LatLng, to: LatLng): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(to.longitude - from.longitude)
        // a is the haversine of the central angle. For two points 1 degree of latitude apart on
        // one meridian, a is about 7.6e-5 and the result is about 111,195 m.
        val a = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(a))
    }

    private companion object {
        const val EARTH_RADIUS_METERS = 6371008.8
    }
}
