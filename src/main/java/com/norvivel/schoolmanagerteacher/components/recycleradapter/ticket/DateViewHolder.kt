/*
 * Binds a date separator row in the ticket messenger list: bind makes the date group visible and
 * writes the model's date text into the supplied view binding.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.ticket

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.databinding.DateMessengerLayoutBinding
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.AdapterMessengerModel

class DateViewHolder(private val binding: DateMessengerLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: AdapterMessengerModel) {
        binding.constraintGroupDate.visibility = View.VISIBLE
        binding.textDate.text = data.date
    }
}
