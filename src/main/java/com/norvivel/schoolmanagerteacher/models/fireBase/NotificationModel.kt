package com.norvivel.schoolmanagerteacher.models.fireBase

import java.util.Date

/**
 * Date defaults to construction time; DateTime is a separate string that nothing here keeps in
 * sync with it.
 */
data class NotificationModel(var Category: String = "", var Title: String ="", var Message: String ="",
                             var SubMessage: String ="", var Action: String ="", var Id: String =""
                             , var Date: Date = Date(), var DateTime: String =""
                             , var IsUsed: Boolean = false, var IdSupportTicket: String = "")
