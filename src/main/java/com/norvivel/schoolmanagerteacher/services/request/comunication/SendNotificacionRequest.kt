/*
 * Describes a notification to send: text, schedule strings, push and SMS flags, recipients and an
 * attached post, each given a default.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication

import com.norvivel.schoolmanagerteacher.services.request.comunication.post.CreatePostRequest

/**
 * sendDate is nullable yet starts as an empty string, unlike startDate and finishDate, which start
 * as null.
 */
data class SendNotificacionRequest(
    var category: String = "",
    var title: String = "",
    var body: String = "",
    var sendSchedule: String = "",
    var sendDate: String? = "",
    var sendTime: String = "",
    var startDate: String? = null,
    var finishDate: String? = null,
    var timeZone: String = "",
    var pushNotification: Boolean = false,
    var smsMessage: Boolean = false,
    var cronExpression: String = "",
    var recipients: RecipientsRequest = RecipientsRequest(),
    var post: CreatePostRequest = CreatePostRequest()
)
