// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Messaging is not served
// here). Only what the app reads: the message's data payload as a map of strings.
package com.google.firebase.messaging

import android.os.Bundle

/**
 * A message as it reaches the device: a bundle of extras whose string entries are the data
 * payload (for example "title" and "message").
 */
class RemoteMessage(private val extras: Bundle) {

    val data: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            for (key in extras.keySet()) {
                val value = extras.get(key)
                if (value is String) map[key] = value
            }
            return map
        }
}
