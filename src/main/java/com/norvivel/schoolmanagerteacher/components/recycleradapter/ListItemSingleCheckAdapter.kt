/*
 * Shows a list of titled items with radio buttons, at most one of which appears checked.
 * positionCheck holds the selected position, with -1 meaning none is selected. A radio tap or a
 * call to selectItem updates it and rebinds every row, which clears the previously checked row.
 * The tap also reports the position and the model to OnItemSingleCheck.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel

class ListItemSingleCheckAdapter(
    private var adapterModel: List<AdapterItemListModel>,
    private val listener: OnItemSingleCheck
) : RecyclerView.Adapter<ListItemSingleCheckAdapter.ViewHolder>() {

    var positionCheck = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_radio_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemTitle.text = adapterModel[position].title
        // The checked state comes from positionCheck, not from the model. With positionCheck at 3,
        // only the row at position 3 shows as checked, and -1 leaves every row unchecked.
        holder.singleCheck.isChecked = (position == positionCheck)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    fun selectItem(position: Int) {
        this.positionCheck = position
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val itemTitle: TextView = itemView.findViewById(R.id.lblTitleItemSingleCheck)
        val singleCheck: RadioButton = itemView.findViewById(R.id.rbtItemCustomSingleCheck)

        init {
            // The first click on the item only registers this holder as its listener
            itemView.setOnClickListener { v -> v.setOnClickListener(this) }
            singleCheck.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val adapterPosition = bindingAdapterPosition

            when (v?.id) {
                R.id.rbtItemCustomSingleCheck -> {
                    // The selection is stored and all rows are rebound before the listener runs,
                    // so the adapter already shows the new choice when the listener is called.
                    positionCheck = adapterPosition
                    notifyDataSetChanged()
                    listener.onItemSingleCheck(
                        v,
                        adapterPosition,
                        adapterModel[adapterPosition]
                    )
                }

            }
        }

    }

    interface OnItemSingleCheck {
        fun onItemSingleCheck(v: View?, position: Int, obj: AdapterItemListModel)
    }
}
