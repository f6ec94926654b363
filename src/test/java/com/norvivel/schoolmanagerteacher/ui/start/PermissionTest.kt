/*
 * Robolectric tests of the permission screen. Each test launches the app through AppHost on a
 * device set up offline or with permissions refused. It then follows the activities the app opens
 * until it reaches PermissionActivity, and checks which message that screen shows.
 */
package com.norvivel.schoolmanagerteacher.ui.start

import android.content.pm.PackageManager
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.permission.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    @Test
    fun withoutNetworkThePermissionScreenSaysSo() {
        AppHost.device(online = false)
        AppHost.launch()
        // next() gives the next activity the app started. With no network, the very first one must
        // already be the permission screen.
        val screen = AppHost.next()!!
        assertEquals(PermissionActivity::class.java, screen.javaClass)
        assertTrue(AppHost.texts(screen).contains(screen.getString(R.string.connectivityError)))
    }

    @Test
    fun aDeniedPermissionOpensThePermissionScreen() {
        AppHost.device(grant = false)
        AppHost.launch()
        // The permission request (Dexter's screen); the user denies everything it asks for.
        val ask = AppHost.next()!!
        // Robolectric's shadow records the last permission request. Answering it with
        // PERMISSION_DENIED for every permission asked plays a user who refuses them all.
        val request = shadowOf(ask).lastRequestedPermission!!
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        AppHost.settle(500)
        var screen = AppHost.next()!!
        // Other activities may open before the permission screen after the refusal, so they are
        // skipped until one is a PermissionActivity.
        while (screen !is PermissionActivity) screen = AppHost.next()!!
        assertTrue(AppHost.texts(screen).contains(screen.getString(R.string.configPermission)))
    }
}
