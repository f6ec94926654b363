/*
 * Shows document groups as expandable rows, and each row holds a nested RecyclerView. The nested
 * list holds document cards from ListItemDocumentAdapter, or, for sub-groups, another instance of
 * this adapter, so groups can nest to any depth. The model list is shared state: a tap on the row
 * or the arrow flips the model's isCollapse flag and rebinds everything, and onBindViewHolder
 * reads that flag to set visibility and the arrow icon. Both listeners are handed unchanged to the
 * nested adapters, so taps at any depth reach the same callbacks.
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

/*
* Recycler view adapter que servirá de padre para el listado a implementar.
* Contendrá un boton que desplegará los tipos de documentos existentes en la institución.
* */
class ListDocumentInstitutionDegreeAdapter (private var adapterModel: List<DocumentInstitutionGroupAdapterModel>,
                                            private val parentListener: OnItemCLickListener,
                                            private val listener: ListItemDocumentAdapter.OnItemCLickListener)
    : RecyclerView.Adapter<ListDocumentInstitutionDegreeAdapter.ViewHolder>() {

    interface OnItemCLickListener {

        /**
         * Fired for taps on the row and on the arrow, after isCollapse has been flipped, so obj
         * already carries the new state.
         */
        fun onItemGrpParentClick (v: View, position: Int, obj: DocumentInstitutionGroupAdapterModel)
        /**
         * Fired only from the first label of the option block, which is visible only for expanded
         * CAMPUS groups.
         */
        fun onItemOranizationClick (v: View, position: Int, obj: DocumentInstitutionGroupAdapterModel)
        fun onItemLocationClick (v: View, position: Int, obj: DocumentInstitutionGroupAdapterModel)
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val itemParent: ConstraintLayout = itemView.findViewById(R.id.grpParent)
        val itemTitle: TextView = itemView.findViewById(R.id.lblTitleGroup)
        val childRecyvlerView: RecyclerView = itemView.findViewById(R.id.rvChild)
        val isCollapse: ImageView = itemView.findViewById(R.id.imgCollapse)
        /**
         * The org and reference labels are looked up inside this included block, not in the whole
         * row.
         */
        val icludeOption: View = itemView.findViewById(R.id.includeOption)
        val org: TextView = icludeOption.findViewById(R.id.lblTitle)
        val reference: TextView = icludeOption.findViewById(R.id.lblTitleSecond)

        init {
            // The first click on the item view only registers this holder as its click listener
            itemView.setOnClickListener { v -> v.setOnClickListener(this) }
            isCollapse.setOnClickListener(this)
            itemParent.setOnClickListener(this)
            org.setOnClickListener(this)
            reference.setOnClickListener(this)
        }

        /**
         * The model is found from the position at tap time, not at bind time, so rows that have
         * moved still report the right item.
         */
        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            // NO_POSITION means the holder has no current row, and indexing the list with it would
            // fail.
            if (position == RecyclerView.NO_POSITION) return
            when (v?.id) {
                R.id.grpParent -> {
                    // Flipping the flag is what opens or closes the group: false becomes true, and
                    // the next bind shows the children with an up arrow.
                    adapterModel[position].isCollapse = !adapterModel[position].isCollapse
                    // Rebinding every row is what applies the new flag, because visibility is only
                    // set in onBindViewHolder.
                    notifyDataSetChanged()
                    parentListener.onItemGrpParentClick(v, position, adapterModel[position])
                }

                R.id.lblTitle -> {
                    parentListener.onItemOranizationClick(v, position, adapterModel[position])
                }

                R.id.lblTitleSecond -> {
                    parentListener.onItemLocationClick(v, position, adapterModel[position])
                }

                R.id.imgCollapse -> {
                    adapterModel[position].isCollapse = !adapterModel[position].isCollapse
                    notifyDataSetChanged()
                    parentListener.onItemGrpParentClick(v, position, adapterModel[position])
                }
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_document_institution_degree_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = adapterModel[position]
        holder.itemTitle.text = model.title

        // Clearing first keeps a recycled holder from showing the previous row's children when
        // this model has none.
        holder.childRecyvlerView.adapter = null
        if (model.listDocument != null) {
            holder.childRecyvlerView.layoutManager = LinearLayoutManager(holder.childRecyvlerView.context, RecyclerView.VERTICAL, false)
            // The cast does not copy the list, so the child adapter's removeItem edits this
            // model's listDocument directly.
            holder.childRecyvlerView.adapter = ListItemDocumentAdapter( model.listDocument as MutableList<DocumentInstitutionAdapterModel>, listener)
        }

        val childLayoutManager = LinearLayoutManager(holder.childRecyvlerView.context, RecyclerView.VERTICAL, false)

        // Document cards belong to plain groups; a sub-group takes the branch below instead.
        if (model.listDocument != null && !model.isSubGroup) {
            holder.childRecyvlerView.layoutManager = childLayoutManager
            holder.childRecyvlerView.adapter = ListItemDocumentAdapter( model.listDocument as MutableList<DocumentInstitutionAdapterModel>, listener)
        }

        if (model.listGroup != null && model.isSubGroup) {
            holder.childRecyvlerView.layoutManager = childLayoutManager
            // The nested adapter gets the same two listeners, so clicks inside sub-groups reach
            // the top-level callbacks.
            holder.childRecyvlerView.adapter = ListDocumentInstitutionDegreeAdapter(model.listGroup as MutableList<DocumentInstitutionGroupAdapterModel>, parentListener, listener)
        }


        // For example, isCollapse true with type "CAMPUS" shows children, the up arrow and the
        // option block. Any other type hides the block. When isCollapse is false, the children and
        // the block are both hidden and the arrow points down.
        if (model.isCollapse) {
            holder.childRecyvlerView.visibility = View.VISIBLE
            holder.isCollapse.setImageResource(R.drawable.ic_arrow_drop_up_24)
            if (model.type == "CAMPUS") {
                holder.icludeOption.visibility = View.VISIBLE
            } else {
                holder.icludeOption.visibility = View.GONE
            }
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
