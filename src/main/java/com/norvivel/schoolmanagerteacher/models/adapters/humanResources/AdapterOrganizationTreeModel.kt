package com.norvivel.schoolmanagerteacher.models.adapters.humanResources

/**
 * Recursive node: each entry in team is itself a node, so traversal must recurse; ParentId may be
 * null.
 */
class AdapterOrganizationTreeModel (
    var IdOrganizationalTree:String="",
    var ParentId:String?=null,
    var RelationId:String="",
    var Name:String="",
    var Charge:String="",
    var Department:String="",
    var Avatar:String="",
    var RelationType:String="",
    var IsEmployee:Boolean=false,
    var IdAgent:String?=null,
    var IdSupportTicket:String?=null,
    var UnreadMessageCounter: Int =0,
    var team:MutableList<AdapterOrganizationTreeModel> = mutableListOf()
        ){

}
