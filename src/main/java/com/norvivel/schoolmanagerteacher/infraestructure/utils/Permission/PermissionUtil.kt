package com.norvivel.schoolmanagerteacher.infraestructure.utils.Permission

import android.Manifest
import android.os.Build

class PermissionUtil {

    /**
     * Runtime permissions the app asks for at start: location (check-in radius, door delivery,
     * time zone), camera (profile photo, institution QR), storage up to Android 9 (downloads to the
     * public Downloads folder) and, from Android 13 on, notifications. Each is asked only on the
     * versions where it is a runtime permission; elsewhere it would always be reported as denied.
     */
    fun listPermision(): List<String> {
        val list = mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA
        )
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        return list
    }
}
