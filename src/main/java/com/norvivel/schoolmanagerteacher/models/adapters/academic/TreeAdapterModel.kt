package com.norvivel.schoolmanagerteacher.models.adapters.academic

/**
 * Being a data class, equality and hashCode cover every field, SubList included, so mutating a
 * node changes its hash.
 */
data class TreeAdapterModel (
    var Id:String = "",
    var Title:String = "",
    var SubList: MutableList<TreeAdapterModel>? = null,
    var value: String = "",
    var IsCollapse: Boolean = false,
    var IsSubGroup: Boolean = false,
    var UnitMonitor: Int = 0
        )
