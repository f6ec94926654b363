/*
 * Shows a list of groups in which each card holds its own vertical list of students, built by
 * DeliveryBiometricAdapter from that group's alumns. Every inner list shares the one listener
 * passed in, so student clicks from any group reach the same handler. Groups are added one at a
 * time or all cleared, and each change redraws the whole list.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.delivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.delivery.DeliveryAlumnAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.delivery.DeliveryGroupAlumnAdapterModel

class DeliveryGroupBiometricAdapter(
    private var adapterModel: MutableList<DeliveryGroupAlumnAdapterModel>,
    private val parentlistener: OnItemCLickListener,
    private val listener: DeliveryBiometricAdapter.OnItemCLickListener
) : RecyclerView.Adapter<DeliveryGroupBiometricAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
        val list: RecyclerView = itemView.findViewById(R.id.rvList)

        init {
            itemView.setOnClickListener {
                it.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_item_delivery_group_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = adapterModel[position]


        // A new layout manager and inner adapter are made on every bind, so a recycled card never
        // keeps the students of the group it showed before.
        holder.list.layoutManager = LinearLayoutManager(holder.list.context, LinearLayoutManager.VERTICAL, false)
        holder.list.adapter = DeliveryBiometricAdapter(data.alumns, listener)
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    interface OnItemCLickListener {
        fun onItemClick(v: View, position: Int, data: DeliveryAlumnAdapterModel)
    }

    fun addElement(
        data: DeliveryGroupAlumnAdapterModel
    ) {
        adapterModel.add(data)
        // A full refresh also rebuilds every group's nested list, not just the new card.
        notifyDataSetChanged()
    }

    fun clear() {
        adapterModel.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so edits made through it change the adapter without any
     * notify call.
     */
    val element : MutableList<DeliveryGroupAlumnAdapterModel>
        get() = adapterModel
}
