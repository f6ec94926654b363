package com.norvivel.schoolmanagerteacher.models.adapters

/**
 * Every field has a default, so an empty item can be built; SubList and SubData nest items of this
 * same type.
 */
open class AdapterItemListModel(
    var Id: String = "",
    var Title: String = "",
    var SubTitle: String = "",
    var Text: String = "",
    var Image: Int? = null,
    var Avatar: String = "",
    var Checked: Boolean = false,
    var SubList: List<AdapterItemListModel>? = null,
    var SubData: AdapterItemListModel? = null,
    var Value: String? = null,
    var Status: String = ""
)
