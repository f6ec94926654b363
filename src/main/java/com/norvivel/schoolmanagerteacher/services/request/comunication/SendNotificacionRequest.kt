package com.norvivel.schoolmanagerteacher.services.request.comunication

import com.norvivel.schoolmanagerteacher.services.request.comunication.post.CreatePostRequest

/**
 * Every property has a default. SendDate is nullable but starts as an empty string, while
 * StartDate and FinishDate start as null.
 */
data class SendNotificacionRequest(
    var Category: String = "",
    var Title: String = "",
    var Body: String = "",
    var SendSchedule: String = "",
    var SendDate: String? = "",
    var SendTime: String = "",
    var StartDate: String? = null,
    var FinishDate: String? = null,
    var TimeZone: String = "",
    var PushNotification: Boolean = false,
    var SmsMessage: Boolean = false,
    var CronExpression: String = "",
    var Recipients: RecipientsRequest = RecipientsRequest(),
    var Post: CreatePostRequest = CreatePostRequest()
)
