/*
 * Groups entries under one id, starting with an empty, mutable list.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.delivery

data class DeliveryGroupAlumnAdapterModel(
    var id: String = "",
    var alumns: MutableList<DeliveryAlumnAdapterModel> = mutableListOf()
)
