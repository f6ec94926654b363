/*
 * Lists work-schedule groups, each shown as a title over a vertical nested list of its diary
 * entries. Each bind replaces the child RecyclerView's adapter with a new ListItemDiaryAdapter
 * built from the group's listDiary and the listener passed here, so check-in, check-out and type
 * taps from every group go to that one listener. addAll appends to the held list and then redraws
 * all rows.
 */
package com.norvivel.schoolmanagerdocente.components.recycleradapter.assistance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterWorkScheduleModel

class ListDiaryGroupAdapter(
    private var adapterModel: MutableList<AdapterWorkScheduleModel>,
    private val parentListener: ListDiaryGroupAdapter.OnItemCLickListener,
    private val listener: ListItemDiaryAdapter.OnItemCLickListener
) : RecyclerView.Adapter<ListDiaryGroupAdapter.ViewHolder>(){
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val title: TextView = itemView.findViewById(R.id.lblTitleGroup)
        val childRv: RecyclerView = itemView.findViewById(R.id.rvChild)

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
            .inflate(R.layout.list_item_workschedule_layout, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = adapterModel[position]
        holder.title.text = model.title
        // An empty listDiary drops the child adapter, so a recycled row does not keep showing
        // entries from the group it was last bound to.
        if(model.listDiary.size > 0) {
            val manager = LinearLayoutManager(holder.childRv.context, LinearLayoutManager.VERTICAL, false)
            holder.childRv.layoutManager = manager
            holder.childRv.adapter = ListItemDiaryAdapter(model.listDiary, listener)
        } else {
            holder.childRv.adapter = null
        }

    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    /**
     * Mutates the list passed to the constructor, because it is kept by reference rather than
     * copied.
     */
    fun addAll(listAll: MutableList<AdapterWorkScheduleModel>) {
        adapterModel.addAll(listAll)
        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }
}
