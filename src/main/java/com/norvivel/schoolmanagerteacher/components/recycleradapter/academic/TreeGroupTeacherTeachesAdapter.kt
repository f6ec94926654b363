/*
 * Renders a collapsible tree of TreeAdapterModel nodes, where each row shows a title above a
 * nested RecyclerView holding its subList. Rows marked isSubGroup nest another
 * TreeGroupTeacherTeachesAdapter, so groups can go to any depth; other rows nest a
 * TreeItemTeacherTeachesAdapter of leaf items. positionCollapse holds the single open row of this
 * level. A click toggles it, rebinds the whole level and then tells parentListener. Both listeners
 * are handed down to every nested adapter, so group clicks at any depth reach the same
 * parentListener and leaf clicks reach the same listener.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.academic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.academic.TreeAdapterModel

class TreeGroupTeacherTeachesAdapter(private val context:Context, private var adapterModel: List<TreeAdapterModel>,private val parentListener:OnItemClickListener,private val listener:TreeItemTeacherTeachesAdapter.OnItemClickListener):RecyclerView.Adapter<TreeGroupTeacherTeachesAdapter.ViewHolder>() {
    /**
     * Position of the one expanded row, or -1 when all rows are closed. For example, clicking row
     * 2 sets 2 and clicking it again resets -1; clicking row 3 while row 2 is open sets 3, which
     * closes row 2.
     */
    var positionCollapse=-1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=
            LayoutInflater.from(parent.context).inflate(R.layout.tree_group_layout,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data=adapterModel[position]
        holder.itemTitle.text=data.title
        val layoutManager=LinearLayoutManager(holder.childRecyclerView.context,LinearLayoutManager.VERTICAL,false)

        // Clears the child adapter a recycled holder kept from its last row, so a row with a null
        // subList shows no stale children.
        holder.childRecyclerView.adapter=null
        if (data.isSubGroup){
            if (data.subList!=null){
                holder.childRecyclerView.layoutManager=layoutManager
                // A new nested adapter is built on each bind, so its own positionCollapse starts
                // at -1 and inner groups appear closed after this level rebinds.
                holder.childRecyclerView.adapter=TreeGroupTeacherTeachesAdapter(context,data.subList as MutableList<TreeAdapterModel>,parentListener,listener)
            }
        }
        else{
            if (data.subList!=null){
                holder.childRecyclerView.layoutManager=layoutManager
                holder.childRecyclerView.adapter=TreeItemTeacherTeachesAdapter(context,data.subList as MutableList<TreeAdapterModel>,listener)
            }
        }
        if (positionCollapse==position){
            holder.childRecyclerView.visibility=View.VISIBLE
            holder.isCollapse.setImageResource(R.drawable.ic_arrow_drop_down_24)
        }
        else{
            holder.childRecyclerView.visibility=View.GONE
            holder.isCollapse.setImageResource(R.drawable.ic_baseline_arrow_right_24)
        }
    }

    inner class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView),View.OnClickListener{
       val itemParent = itemView.findViewById(R.id.grpParent) as ConstraintLayout
       val itemTitle = itemView.findViewById(R.id.lblTitleGroup) as TextView
       val childRecyclerView = itemView.findViewById(R.id.rvChild) as RecyclerView
       val isCollapse = itemView.findViewById(R.id.imgCollapse) as ImageView
        init {
            itemView.setOnClickListener {
                it.setOnClickListener(this)
            }
            isCollapse.setOnClickListener(this)
            itemParent.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val idx=bindingAdapterPosition
            if (idx==RecyclerView.NO_POSITION) return
            val id=v?.id

            when(id){
                R.id.grpParent->{
                    // The same toggle runs for the header, the arrow and any other clicked view,
                    // so any of them opens or closes the row.
                    positionCollapse=if (idx!=positionCollapse) idx else -1
                    notifyDataSetChanged()
                    parentListener.onItemGrpParentClick(v!!,idx,adapterModel[idx])

                }
                R.id.imgCollapse->{
                    positionCollapse=if (idx!=positionCollapse) idx else -1
                    notifyDataSetChanged()
                    parentListener.onItemGrpParentClick(v!!,idx,adapterModel[idx])

                }
                else->{
                    if (v!=null) {
                        positionCollapse=if (idx!=positionCollapse) idx else -1
                        notifyDataSetChanged()
                        parentListener.onItemGrpParentClick(v,idx,adapterModel[idx])

                    }
                }

            }
        }

    }
    interface OnItemClickListener{
        fun onItemGrpParentClick(v:View,position:Int,obj:TreeAdapterModel)
    }
}
