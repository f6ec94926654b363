/*
 * Shows one row per group of assistance items, each with a title and a nested horizontal list of
 * chips. onBindViewHolder builds a fresh ListItemAssitantAdapter from the group's subList on every
 * bind and hands it the listener passed in here, so chip taps from every row reach that one
 * callback. The backing list is held by reference and grown through addAll, which then asks the
 * RecyclerView to redraw all rows.
 */
package com.norvivel.schoolmanagerdocente.components.recycleradapter.assistance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterAsistanceItemGroupModel
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterStatusAsistanceItemModel

class ListAsistantGroupAdapter(
    private var adapterModel: MutableList<AdapterAsistanceItemGroupModel>,
    private val parentListener: ListItemAssitantAdapter.OnItemCLickListener,
    private val listener: ListItemAssitantAdapter.OnItemCLickListener) :
    RecyclerView.Adapter<ListAsistantGroupAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val alumnName: TextView = itemView.findViewById(R.id.lblAlumnName)
        val childRecyvlerView: RecyclerView = itemView.findViewById(R.id.rvTypesAssistance)

        override fun onClick(v: View?) {

        }

        init {
            // The holder only becomes the click listener after the first click
            itemView.setOnClickListener { v -> v.setOnClickListener(this) }
        }
    }

    interface OnItemCLickListener {
        fun onItemClick(v: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.assistant_alumn_item_layout, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = adapterModel[position]
        holder.alumnName.text = model.title
        // Clearing the child adapter first keeps a recycled row from still showing the previous
        // group's chips when this group's subList is null.
        holder.childRecyvlerView.adapter = null
        model.subList?.let {
            val context = holder.childRecyvlerView.context
            val layout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            holder.childRecyvlerView.layoutManager = layout
            // A new child adapter is created on each bind, so its positionCheck starts at -1 again
            // and any chip highlight in this row is lost whenever the row is rebound.
            holder.childRecyvlerView.adapter =
                ListItemAssitantAdapter(it as MutableList<AdapterStatusAsistanceItemModel>, listener)
        }
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    /**
     * Appends to the same list object the constructor received, since Kotlin keeps the reference
     * and does not copy it, so the caller's list grows too.
     */
    fun addAll(listAll: MutableList<AdapterAsistanceItemGroupModel>) {
        adapterModel.addAll(listAll)
        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }
}
