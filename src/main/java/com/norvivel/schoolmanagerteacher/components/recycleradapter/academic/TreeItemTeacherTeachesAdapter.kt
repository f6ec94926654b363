/*
 * Shows the leaf rows of the teacher-teaches tree as cards with a title and an icon, one per
 * TreeAdapterModel. Each clickable part of a card reports to the OnItemClickListener with the
 * row's binding position and its model. TreeGroupTeacherTeachesAdapter creates this adapter for
 * nodes that are not subgroups and passes its own listener in.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.academic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.academic.TreeAdapterModel

class TreeItemTeacherTeachesAdapter(private val context:Context, private var adapterModel: List<TreeAdapterModel>, private val listener:OnItemClickListener):RecyclerView.Adapter<TreeItemTeacherTeachesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.card_item_menu_academic_subject_layout,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data=adapterModel[position]
        holder.title.text=data.title
    }

    inner class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView),View.OnClickListener{
        val title = itemView.findViewById(R.id.lblTitle) as TextView
        val item = itemView.findViewById(R.id.grpItem) as ConstraintLayout
        val card = itemView.findViewById(R.id.cvListItemView) as CardView
        val iconTeacherTeaches = itemView.findViewById(R.id.imgIcon) as ImageView
        init {
            itemView.setOnClickListener {
                // The row's first click only swaps this lambda for onClick. After that, the row
                // reports through onClick like the other views.
                it.setOnClickListener(this)
            }
            title.setOnClickListener((this))
            item.setOnClickListener(this)
            card.setOnClickListener(this)
            iconTeacherTeaches.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Read at click time so the reported position matches the row's current place in
            // adapterModel.
            val idx=bindingAdapterPosition
            val id=v?.id

            // Every branch makes the same onTreeItemClick call, so the id only decides whether v
            // is asserted non-null. Any other view, such as the icon, is reported when v is
            // non-null.
            when(id){
                R.id.lblTitleItem->{
                    listener.onTreeItemClick(v!!,idx,adapterModel[idx])
                }
                R.id.grpItem->{
                    listener.onTreeItemClick(v!!,idx,adapterModel[idx])
                }
                R.id.cvListItemView->{
                    listener.onTreeItemClick(v!!,idx,adapterModel[idx])
                }
                else->{
                    if (v!=null){
                        listener.onTreeItemClick(v,idx,adapterModel[idx])
                    }
                }


            }
        }
    }
    interface OnItemClickListener{
        fun onTreeItemClick(v:View,position:Int,obj:TreeAdapterModel)
    }
}
