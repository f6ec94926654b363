/*
 * Holds one notification for an adapter; the class is open, so subclasses can extend it.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.notification

open class NotificationAdapterModel (
    var id:String="",
    var title:String="",
    var subTitle:String="",
    var detail:String="",
    var date:String="",
    var action: String = "",
    var isUsed: Boolean = false,
    var idSupportTicket: String = "",
){}
