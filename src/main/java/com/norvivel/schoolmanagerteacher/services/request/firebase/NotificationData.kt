package com.norvivel.schoolmanagerteacher.services.request.firebase

/**
 * Payload of a push; the receiver reads the "title" and "message" keys.
 */
data class NotificationData(
    val title: String = "",
    val message: String = ""
)
