/*
 * Stand-in for Google Play services' FusedLocationProviderClient (play-services-location). It answers from the
 * platform's LocationManager: the newest last-known fix of its enabled providers, or else the next fix a
 * provider reports.
 */
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

@SuppressLint("MissingPermission")
class FusedLocationProviderClient(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun newestKnown(): Location? = manager.getProviders(true)
        .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
        .maxByOrNull { it.time }

    val lastLocation: Task<Location>
        get() = Tasks.forResult(newestKnown())

    fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location> {
        // In this stub, any last-known fix is returned at once, however old. Play services'
        // getCurrentLocation instead works out a current fix rather than handing back a stale
        // cached one.
        newestKnown()?.let { return Tasks.forResult(it) }
        val source = if (token != null) TaskCompletionSource<Location>(token) else TaskCompletionSource<Location>()
        val provider = if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY && manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            manager.getCurrentLocation(provider, null, { it.run() }) { source.trySetResult(it) }
        } else {
            @Suppress("DEPRECATION")
            manager.requestSingleUpdate(provider, { source.trySetResult(it) }, Looper.getMainLooper())
        }
        return source.task
    }
}
