package com.norvivel.schoolmanagerteacher.ui.start

import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.infraestructure.utils.Preference.SharetdPreferenceUtil

/** The app's stored preferences, read and written as the app does (decrypted). */
internal val prefs: SharetdPreferenceUtil get() = SharetdPreferenceUtil(AppHost.app)

/** The stand-in's record of this test device (AppHost.device's Android id), or null. */
internal fun storedDevice() = AppHost.server.rows("devices").firstOrNull {
    it.get("identificationDevice").asString == "a1b2c3d4e5f60718"
}
