/*
 * Renders a tree of collapsible sections from one model list, where each entry carries its own
 * open flag. A tap on a header flips that flag in place, asks for the row to be rebound, and then
 * reports the row to the listener. onBindViewHolder reads the flag to show or hide the nested list
 * and to pick the arrow. Both listeners are handed down to every nested adapter, so taps at any
 * depth reach the same receivers, with positions counted within the nested list.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.academic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.academic.MySchoolDocumentsGroupAdapterModel

/**
 * Expandable "my school" sections. A campus row nests its sections (listGroup) with this same
 * adapter; a section row lists its texts and links (listChild) with ListMySchoolDocumentsItemAdapter.
 * The gallery label shows when isGallery is set and there are files; it is handed to the listener
 * through onItemExtendedClick, which decides what a tap on it does.
 */
class ListMySchoolDocumentsGroupAdapter(
    private var adapterModel: List<MySchoolDocumentsGroupAdapterModel>,
    private val listener: OnItemCLickListener,
    private val itemListener: ListMySchoolDocumentsItemAdapter.OnItemCLickListener
) : RecyclerView.Adapter<ListMySchoolDocumentsGroupAdapter.ViewHolder>() {

    interface OnItemCLickListener {
        fun onItemExtendedClick(v: View, position: Int, obj: MySchoolDocumentsGroupAdapterModel)
        fun onItemGrpParentClick(v: View, position: Int, obj: MySchoolDocumentsGroupAdapterModel)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val itemParent: ConstraintLayout = itemView.findViewById(R.id.grpParent)
        val itemTitle: TextView = itemView.findViewById(R.id.lblTitleGroup)
        val isCollapse: ImageView = itemView.findViewById(R.id.imgCollapse)
        val childRecyclerView: RecyclerView = itemView.findViewById(R.id.rvChild)
        val gallery: TextView = itemView.findViewById(R.id.titleGallery)

        init {
            isCollapse.setOnClickListener(this)
            itemParent.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            if (v == null || position == RecyclerView.NO_POSITION) return
            // The header and the arrow both flip the section open or closed.
            adapterModel[position].isCollapse = !adapterModel[position].isCollapse
            // Rebinding is what makes the toggle visible; without it the flag changes but the row
            // keeps its old arrow and child visibility. The listener is called afterwards, so it
            // already sees the new flag.
            notifyItemChanged(position)
            listener.onItemGrpParentClick(v, position, adapterModel[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_group_myschooldocuments_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = adapterModel.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = adapterModel[position]
        holder.itemTitle.text = data.title
        // A new layout manager and a new child adapter are built on every bind, including each
        // toggle, so no state from an earlier child list carries over to a recycled row.
        holder.childRecyclerView.layoutManager = LinearLayoutManager(holder.childRecyclerView.context)
        // Sub-sections take precedence over leaf items: when listGroup has entries, listChild is
        // not shown at all.
        holder.childRecyclerView.adapter = if (data.listGroup.isNotEmpty())
            ListMySchoolDocumentsGroupAdapter(data.listGroup, listener, itemListener)
        else
            ListMySchoolDocumentsItemAdapter(data.listChild, itemListener)

        if (data.isGallery && data.listGallery.isNotEmpty()) {
            holder.gallery.visibility = View.VISIBLE
            // This runs during binding, not on a tap. The listener gets the label view and
            // attaches its own behaviour, and it is called again on every rebind of the row.
            listener.onItemExtendedClick(holder.gallery, position, data)
        } else {
            holder.gallery.visibility = View.GONE
        }

        // When isCollapse is true the children are shown with the up arrow; when it is false they
        // are hidden and the arrow points down.
        if (data.isCollapse) {
            holder.childRecyclerView.visibility = View.VISIBLE
            holder.isCollapse.setImageResource(R.drawable.ic_arrow_drop_up_24)
        } else {
            holder.childRecyclerView.visibility = View.GONE
            holder.isCollapse.setImageResource(R.drawable.ic_arrow_drop_down_24)
        }
    }
}
