package com.norvivel.schoolmanagerteacher.models.adapters.avatar

/**
 * All fields default to empty or false, so it builds without arguments.
 */
data class AvatarAdapterModel(
    var Id: String = "",
    var Avatar: String = "",
    var Title: String = "",
    var Description: String = "",
    var Active: Boolean = false,
    var BorderDefalt: Boolean = false
)
