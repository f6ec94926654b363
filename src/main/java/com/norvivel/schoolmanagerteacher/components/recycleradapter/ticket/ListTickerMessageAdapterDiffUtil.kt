package com.norvivel.schoolmanagerteacher.components.recycleradapter.ticket

import androidx.recyclerview.widget.DiffUtil

import com.norvivel.schoolmanagerteacher.models.adapters.ticket.AdapterMessengerModel

/**
 * Rows with the same idMessage are the same entry; full equality decides whether it is rebound.
 */
class ListTickerMessageAdapterDiffUtil : DiffUtil.ItemCallback<AdapterMessengerModel>() {
    override fun areItemsTheSame(oldItem: AdapterMessengerModel, newItem: AdapterMessengerModel): Boolean {
        return oldItem.idMessage == newItem.idMessage
    }

    override fun areContentsTheSame(oldItem: AdapterMessengerModel, newItem: AdapterMessengerModel): Boolean {
        return oldItem == newItem
    }
}
