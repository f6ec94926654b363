/*
 * Holds one avatar entry's display text and two flags, all mutable, defaulting to empty or false.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.avatar

data class AvatarAdapterModel(
    var id: String = "",
    var avatar: String = "",
    var title: String = "",
    var description: String = "",
    var active: Boolean = false,
    var borderDefalt: Boolean = false
)
