// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Messaging is not
// served here). Only the members the app calls: the two callbacks its services override. Nothing
// delivers pushes on this machine; a run hands a message to a service by calling its
// onMessageReceived, as the platform would.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    /** Called with each message sent to this device. */
    open fun onMessageReceived(message: RemoteMessage) {
    }

    /** Called when a new registration token is made for this device. */
    open fun onNewToken(token: String) {
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
