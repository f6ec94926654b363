/*
 * Shows a list of titled items, each with a checkbox bound to the model's checked flag. A tap on
 * the checkbox is passed to OnItemCheck with its position and model, but the adapter does not
 * change the model there. The caller flips the flag through setCheck, which rebinds every row.
 * getList hands back the same list, so its checked flags reflect those toggles.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel

class ListItemCheckAdapter(
    private var adapterModel: List<AdapterItemListModel>,
    private val listener: OnItemCheck
) : RecyclerView.Adapter<ListItemCheckAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_check_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemTitle.text = adapterModel[position].title
        // Set on every bind so that a recycled holder shows this row's flag rather than the
        // previous row's.
        holder.check.isChecked = adapterModel[position].checked
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    /**
     * Flips the flag in place and then refreshes all rows. For example, an item at position 2
     * whose flag was false becomes true, and its checkbox is rebound as checked.
     */
    fun setCheck(position: Int) {
        adapterModel[position].checked = !adapterModel[position].checked
        notifyDataSetChanged()
    }

    fun getList() : List<AdapterItemListModel>{
        return this.adapterModel
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val itemTitle: TextView = itemView.findViewById(R.id.lblTitleItemCheck)
        val check: CheckBox = itemView.findViewById(R.id.chkItemCustomCheck)

        init {
            // The first click on the item only registers this holder as its listener
            itemView.setOnClickListener { v -> v.setOnClickListener(this) }
            check.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val adapterPosition = bindingAdapterPosition

            when (v?.id) {
                R.id.chkItemCustomCheck -> listener.onItemCheckClick(
                    v,
                    adapterPosition,
                    adapterModel[adapterPosition]
                )
            }
        }

    }

    interface OnItemCheck {
        fun onItemCheckClick(v: View?, position: Int, obj: AdapterItemListModel)
    }
}
