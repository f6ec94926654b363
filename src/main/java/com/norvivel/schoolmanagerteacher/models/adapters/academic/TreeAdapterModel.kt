/*
 * Holds one node of a tree, where subList nests further nodes of the same type and null means no
 * children.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class TreeAdapterModel (
    var id:String = "",
    var title:String = "",
    var subList: MutableList<TreeAdapterModel>? = null,
    var value: String = "",
    var isCollapse: Boolean = false,
    var isSubGroup: Boolean = false,
    var unitMonitor: Int = 0
        )
