package com.norvivel.schoolmanagerteacher.models.adapters.organization

/**
 * IdAgent and IdSupportTicket default to null, not empty strings; callers must null-check.
 */
data class OrganizationItemAdapterModel(
    var imgAvatar: String = "",
    var title: String = "",
    var subTitle: String = "",
    var contact: String = "",
    var IdAgent: String? = null,
    var IdSupportTicket: String? = null,
    var UnreadMessageCounter: Int = 0
){

}
