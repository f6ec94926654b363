/*
 * Mutable notification record with a default for every field; date defaults to the moment of
 * construction, while dateTime is a separate string.
 */
package com.norvivel.schoolmanagerteacher.models.fireBase

import java.util.Date

data class NotificationModel(var category: String = "", var title: String ="", var message: String ="",
                             var subMessage: String ="", var action: String ="", var id: String =""
                             , var date: Date = Date(), var dateTime: String =""
                             , var isUsed: Boolean = false, var idSupportTicket: String = "")
