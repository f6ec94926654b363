/*
 * Pairs notification data with a target string; both are required and immutable.
 */
package com.norvivel.schoolmanagerteacher.services.request.firebase

data class PushNotificationRequest(
    val data: NotificationData,
    val to: String
)
