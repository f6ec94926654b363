package com.norvivel.schoolmanagerteacher.models.adapters.organization

/**
 * Data class: equals and hashCode also cover the nested Personal list.
 */
data class OrganizationAdapterModel (
    var Id: String ="",
    var ParentID: String ="",
    var Avatar: String="",
    var Title: String="",
    var Description: String="",
    var Personal: MutableList<OrganizationAdapterModel> = mutableListOf()
){

}
