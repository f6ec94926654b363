/*
 * Shows attendance detail rows in a RecyclerView. onCreateViewHolder inflates the row layout, and
 * ViewHolder caches the title and the two status labels. onBindViewHolder then fills them from the
 * model at the given position, picking which status label is visible from the item's attendance
 * text.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.assistance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AssistanceDetailItemModel

class ListAssistanceDetailAdapter(private var adapterModel: List<AssistanceDetailItemModel>): RecyclerView.Adapter<ListAssistanceDetailAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
        val title: TextView = itemView.findViewById(R.id.lblTitle)
        val txtAssist: TextView = itemView.findViewById(R.id.txtAssistantItem)
        val txtLack: TextView = itemView.findViewById(R.id.txtLackItem)
        init {
            itemView.setOnClickListener { v -> v.setOnClickListener (this) }
        }
        override fun onClick(v: View?) {
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.assistance_detail_item_layout, parent, false)
        return ViewHolder(inflate)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: AssistanceDetailItemModel = adapterModel[position]

        holder.title.text = item.title

        // Only one status label is shown at a time. "Asistio" and "Asistio con retardo
        // justificado" both show the attended label, and "Falta" shows the absence label. Any
        // other text leaves both visibilities as the layout or the view's previous bind left them,
        // because recycled views are not reset here.
        if(item.assistanceText == "Asistio"){
            holder.txtAssist.visibility = View.VISIBLE
            holder.txtLack.visibility = View.GONE
        }else if(item.assistanceText == "Falta") {
            holder.txtLack.visibility = View.VISIBLE
            holder.txtAssist.visibility = View.GONE
        }else if(item.assistanceText == "Asistio con retardo justificado") {
            holder.txtAssist.visibility = View.VISIBLE
            holder.txtLack.visibility = View.GONE
        }
    }
    override fun getItemCount(): Int {
        // The count is the size of the list given to the constructor, and no method in this
        // adapter changes that list.
        return adapterModel.size
    }
}
