// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Messaging is not served
// here). Only what the app calls: getInstance() and token. With no Firebase
// server, the registration token is made on this device: a random UUID, kept in the app's own
// preferences so that it stays the same across launches.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private var deviceToken: String? = null

    /** The registration token of this device, as an already completed task. */
    val token: Task<String>
        get() = Tasks.forResult(deviceToken())

    @Synchronized
    private fun deviceToken(): String {
        deviceToken?.let { return it }
        // The callers build the helper that asks for the token without a context, so the
        // application is looked up; without one the token lasts for this process only.
        val prefs = application()?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val token = prefs?.getString(KEY_TOKEN, null) ?: UUID.randomUUID().toString().also {
            prefs?.edit()?.putString(KEY_TOKEN, it)?.apply()
        }
        deviceToken = token
        return token
    }

    private fun application(): Context? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val PREFERENCES = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
