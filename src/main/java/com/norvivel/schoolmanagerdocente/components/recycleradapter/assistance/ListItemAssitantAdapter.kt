/*
 * Renders assistance statuses as a row of chips, with at most one chip highlighted. A chip tap
 * stores its position in positionCheck, reports the item to the listener and redraws every chip.
 * onBindViewHolder then paints each chip gray with black text and repaints only the one at
 * positionCheck orange with white text. The selection lives only in this adapter instance, so it
 * starts at none whenever a new adapter is created.
 */
package com.norvivel.schoolmanagerdocente.components.recycleradapter.assistance

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterStatusAsistanceItemModel

class ListItemAssitantAdapter(
    private var adapterModel: MutableList<AdapterStatusAsistanceItemModel>,
    private val listener: OnItemCLickListener) :
    RecyclerView.Adapter<ListItemAssitantAdapter.ViewHolder>() {

    /**
     * Index of the selected chip; -1 matches no position, so nothing is highlighted until the
     * first tap.
     */
    var positionCheck: Int = -1

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val chip: Chip = itemView.findViewById(R.id.cpAssitanceItem)

        init {
            // The holder only becomes the click listener after the first click
            itemView.setOnClickListener { v -> v.setOnClickListener(this) }
            chip.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            // Ignores taps that arrive while the holder is not bound to an item, such as during
            // removal, because the index would be NO_POSITION (-1) and the adapterModel lookup
            // would throw.
            if (position == RecyclerView.NO_POSITION) return
            when (v?.id) {
                R.id.cpAssitanceItem -> {
                    positionCheck = position
                    listener.onItemClick(v, position, adapterModel[position])
                    // A full redraw is needed so the chip that was highlighted before goes back to
                    // gray; for example, tapping index 2 after index 0 rebinds both of them.
                    notifyDataSetChanged()
                }
            }
        }
    }

    interface OnItemCLickListener {
        fun onItemClick(v: View, position: Int, data: AdapterStatusAsistanceItemModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.assistant_item_layout, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = adapterModel[position]
        holder.chip.text = model.title
        // The default colors are set on every bind because holders are reused; without them a
        // recycled chip could keep the orange selection colors.
        holder.chip.setTextColor(
            ContextCompat.getColorStateList(
                holder.chip.context,
                R.color.black
            ))
        holder.chip.setChipBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(holder.chip.context, R.color.graySlow)
            )
        )

        if (position == positionCheck) {
            holder.chip.setTextColor(
                ContextCompat.getColorStateList(
                    holder.chip.context,
                    R.color.white
                )
            )
            holder.chip.setChipBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(holder.chip.context, R.color.orangeSM)
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }
}
