/*
 * Shows a list of school document entries in a RecyclerView, one title row per
 * MySchoolDocumentsItemAdapterModel. onBindViewHolder colors each title by the entry's type.
 * ViewHolder sends clicks to the OnItemCLickListener given in the constructor, along with the
 * row's position and entry. adapterModel is a public var that is read on every bind and click, so
 * a caller that replaces it must notify the adapter itself.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.academic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.academic.MySchoolDocumentsItemAdapterModel

class ListMySchoolDocumentsItemAdapter(var adapterModel:List<MySchoolDocumentsItemAdapterModel>, private val listener:OnItemCLickListener):RecyclerView.Adapter<ListMySchoolDocumentsItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.list_group_myschooldocuments_item_layout,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data=adapterModel[position]
        // Only the exact, case-sensitive types "Social" and "Web" get the blue text color. Other
        // types get the title's original color back.
        if (data.type=="Social" || data.type=="Web"){
            val myColor=ContextCompat.getColorStateList(holder.title.context,R.color.blue)
            holder.title.setTextColor(myColor)

        } else {
            holder.title.setTextColor(holder.defaultTitleColors)
        }
        holder.title.text=data.title
    }
    inner class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView),View.OnClickListener{
        val item = itemView.findViewById(R.id.grpItem) as ConstraintLayout
        val title = itemView.findViewById(R.id.lblTitle) as TextView
        /**
         * Captured once when the holder is created, so a recycled holder can go back to this color
         * after an earlier bind turned it blue.
         */
        val defaultTitleColors = title.textColors
        init {
            itemView.setOnClickListener {
                // The position is only known once the holder is bound, so read it at click time
                val idx=bindingAdapterPosition
                // After the first click on the row, this lambda replaces itself with onClick. Only
                // that first click reports an entry of any type; later clicks go through the type
                // filter in onClick.
                it.setOnClickListener(this)
                listener.onItemClick(it,idx,adapterModel[idx])

            }
            item.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val idx=bindingAdapterPosition
            if (idx==RecyclerView.NO_POSITION) return
            val id=v?.id
            if (v!=null && id==R.id.grpItem){
               if (adapterModel[idx].type=="Social" || adapterModel[idx].type=="Web"){
                   listener.onItemClick(v,idx,adapterModel[idx])
                   // Rebinds every row after the click is reported, which reapplies the title
                   // colors.
                   notifyDataSetChanged()
               }
            }
        }
    }
    interface OnItemCLickListener{

        fun onItemClick(v: View, position: Int, data: MySchoolDocumentsItemAdapterModel)
    }
}
