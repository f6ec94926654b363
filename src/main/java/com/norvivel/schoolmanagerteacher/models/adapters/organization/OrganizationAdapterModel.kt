/*
 * Holds one organization entry, nesting entries of the same type in personal; data-class equality
 * compares all fields.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.organization

data class OrganizationAdapterModel (
    var id: String ="",
    var parentId: String ="",
    var avatar: String="",
    var title: String="",
    var description: String="",
    var personal: MutableList<OrganizationAdapterModel> = mutableListOf()
){

}
