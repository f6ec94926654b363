/*
 * Holds one organization item row with avatar, titles, contact and unread count; data-class
 * equality and copy cover all seven fields.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.organization

data class OrganizationItemAdapterModel(
    var imgAvatar: String = "",
    var title: String = "",
    var subTitle: String = "",
    var contact: String = "",
    var idAgent: String? = null,
    var idSupportTicket: String? = null,
    var unreadMessageCounter: Int = 0
){

}
