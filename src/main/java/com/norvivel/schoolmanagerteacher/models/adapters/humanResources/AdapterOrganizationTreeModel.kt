/*
 * Holds one organization-tree node, nesting child nodes of the same type in team.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.humanResources

/**
 * Defaults allow an empty node, and each instance gets its own new team list.
 */
class AdapterOrganizationTreeModel (
    var idOrganizationalTree:String="",
    var parentId:String?=null,
    var relationId:String="",
    var name:String="",
    var charge:String="",
    var department:String="",
    var avatar:String="",
    var relationType:String="",
    var isEmployee:Boolean=false,
    var idAgent:String?=null,
    var idSupportTicket:String?=null,
    var unreadMessageCounter: Int =0,
    var team:MutableList<AdapterOrganizationTreeModel> = mutableListOf()
        ){

}
