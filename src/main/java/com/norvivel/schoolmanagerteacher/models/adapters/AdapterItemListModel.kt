/*
 * Carries one list row's display data in mutable fields that default to empty, null or false.
 */
package com.norvivel.schoolmanagerteacher.models.adapters

/**
 * subList and subData let a row nest other rows of this same type.
 */
open class AdapterItemListModel(
    var id: String = "",
    var title: String = "",
    var subTitle: String = "",
    var text: String = "",
    var image: Int? = null,
    var avatar: String = "",
    var checked: Boolean = false,
    var subList: List<AdapterItemListModel>? = null,
    var subData: AdapterItemListModel? = null,
    var value: String? = null,
    var status: String = ""
)
