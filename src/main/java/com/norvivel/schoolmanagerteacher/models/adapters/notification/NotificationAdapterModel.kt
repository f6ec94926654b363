package com.norvivel.schoolmanagerteacher.models.adapters.notification

/**
 * Declared open for subclassing; equality compares references, not field values.
 */
open class NotificationAdapterModel (
    var Id:String="",
    var Title:String="",
    var SubTitle:String="",
    var Detail:String="",
    var Date:String="",
    var action: String = "",
    var IsUsed: Boolean = false,
    var IdSupportTicket: String = "",
){}
