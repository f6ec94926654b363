/*
 * Renders collapsible group headers for institution documents, where each header's child list
 * holds either document items or further groups shown by ListDocumentInstitutionDegreeAdapter,
 * chosen by isSubGroup. Tapping the arrow or the header flips isCollapse in the model, rebinds all
 * rows and then reports the updated model to parentListener. The two labels in the included option
 * row report organization and location taps. The expanded state lives in the model, so it survives
 * scrolling and recycling of holders.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.document

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.document.DocumentInstitutionAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.document.DocumentInstitutionGroupAdapterModel

class ListDocumentGroupAdapter(
    private var adapterModel: MutableList<DocumentInstitutionGroupAdapterModel>,
    private val parentListener: ListDocumentInstitutionDegreeAdapter.OnItemCLickListener,
    private val listener: ListItemDocumentAdapter.OnItemCLickListener
) : RecyclerView.Adapter<ListDocumentGroupAdapter.ViewHolder>() {

    interface OnItemCLickListener {
        fun onItemGrpParentClick(v: View, position: Int, obj: DocumentInstitutionGroupAdapterModel)
        fun onItemOranizationClick(v: View, position: Int, obj: DocumentInstitutionGroupAdapterModel)
        fun onItemLocationClick(v: View, position: Int, obj: DocumentInstitutionGroupAdapterModel)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
        val itemParent : ConstraintLayout = itemView.findViewById(R.id.grpParent)
        val itemTitle : TextView = itemView.findViewById(R.id.lblTitleGroup)
        val childRecyvlerView : RecyclerView = itemView.findViewById(R.id.rvChild)
        val isCollapse : ImageView = itemView.findViewById(R.id.imgCollapse)
        val icludeOption : View = itemView.findViewById(R.id.includeOption)
        val org = icludeOption.findViewById<TextView>(R.id.lblTitle)
        val reference = icludeOption.findViewById<TextView>(R.id.lblTitleSecond)

        init {
            itemView.setOnClickListener {
                it.setOnClickListener(this)
            }
            isCollapse.setOnClickListener(this)
            itemParent.setOnClickListener(this)
            org.setOnClickListener(this)
            reference.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            // The holder may have no adapter position while it is being removed or before layout,
            // and returning here avoids indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) return

            when (v?.id) {
                R.id.imgCollapse -> {
                    // The toggle is stored in the model, and notifyDataSetChanged rebinds every
                    // row so the child list and arrow follow it; the listener then receives the
                    // already toggled model.
                    adapterModel[position].isCollapse = !adapterModel[position].isCollapse
                    notifyDataSetChanged()
                    parentListener.onItemGrpParentClick(v!!, position, adapterModel[position])
                }

                R.id.grpParent -> {
                    adapterModel[position].isCollapse = !adapterModel[position].isCollapse
                    notifyDataSetChanged()
                    parentListener.onItemGrpParentClick(v!!, position, adapterModel[position])
                }

                // Both labels sit inside includeOption, which is visible only on expanded CAMPUS
                // groups.
                R.id.lblTitle -> {
                    parentListener.onItemOranizationClick(v!!, position, adapterModel[position])
                }

                R.id.lblTitleSecond -> {
                    parentListener.onItemLocationClick(v!!, position, adapterModel[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_document_institution_group_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = adapterModel[position]
        holder.itemTitle.text = data.title

        // Clearing first means a recycled holder whose group has neither list shows no children
        // from the group it showed before.
        holder.childRecyvlerView.adapter = null
        // Of the blocks below, the last one that matches wins. For example, with isSubGroup true
        // and both lists non-null, the document adapter set here is replaced by the nested group
        // adapter.
        if (data.listDocument != null) {
            holder.childRecyvlerView.layoutManager = LinearLayoutManager(holder.childRecyvlerView.context, LinearLayoutManager.VERTICAL, false)
            holder.childRecyvlerView.adapter = ListItemDocumentAdapter(data.listDocument as MutableList<DocumentInstitutionAdapterModel>, listener)
        }

        if(data.listDocument != null && !data.isSubGroup) {
            holder.childRecyvlerView.layoutManager = LinearLayoutManager(holder.childRecyvlerView.context, LinearLayoutManager.VERTICAL, false)
            holder.childRecyvlerView.adapter = ListItemDocumentAdapter(data.listDocument as MutableList<DocumentInstitutionAdapterModel>, listener)
        }

        if(data.listGroup != null && data.isSubGroup) {
            holder.childRecyvlerView.layoutManager = LinearLayoutManager(holder.childRecyvlerView.context, LinearLayoutManager.VERTICAL, false)
            // The nested adapter gets the same two listeners, so clicks at any depth reach the
            // same handlers.
            holder.childRecyvlerView.adapter = ListDocumentInstitutionDegreeAdapter(data.listGroup as MutableList<DocumentInstitutionGroupAdapterModel>,parentListener, listener)
        }



        // When isCollapse is true the child list is shown with the up arrow; otherwise the list
        // and the option row are hidden.
        if (data.isCollapse) {
            holder.childRecyvlerView.visibility = View.VISIBLE
            holder.isCollapse.setImageResource(R.drawable.ic_arrow_drop_up_24)
            // The organization and location row appears only for groups of type "CAMPUS".
            if (data.type == "CAMPUS")
                holder.icludeOption.visibility = View.VISIBLE
            else
                holder.icludeOption.visibility = View.GONE
        } else {
            holder.childRecyvlerView.visibility = View.GONE
            holder.isCollapse.setImageResource(R.drawable.ic_arrow_drop_down_24)
            holder.icludeOption.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }
}
