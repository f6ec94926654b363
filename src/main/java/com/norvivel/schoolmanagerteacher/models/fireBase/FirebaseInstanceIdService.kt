/*
 * Receives Firebase Cloud Messaging token events and can also fetch the current token on demand.
 * Both the explicit fetch in createToke and the onNewToken callback pass the token to
 * sendRegistrationToServer, which only logs it.
 */
package com.norvivel.schoolmanagerteacher.models.fireBase

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService

class FirebaseInstanceIdService : FirebaseMessagingService() {

    /**
     * Each read starts a new asynchronous fetch, so callers must attach a listener to get the
     * value.
     */
    val token: Task<String>
        get() {

            return FirebaseMessaging.getInstance().token
        }


    fun createToke() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("Token", "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }

                val token = task.result

                sendRegistrationToServer(token)

                Log.d("getToken", token)

            })
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        Log.d("MyFirebaseMsgService", "sendRegistrationTokenToServer($token)")
    }

}
