/*
 * Shows a list of rows with a title and a subtitle, and reports taps to a listener.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder copies the model's title and
 * subtitle into it. The ViewHolder maps taps on the row container or its image back to the model
 * at the row's adapter position. The model list is held by reference, and addAll adds to the end
 * of it before refreshing every row.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.academic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.academic.AcademicTeacherTeachesAdapterModel

class AcademicTeacherTeachesAdapter(
    private var adapterModel: MutableList<AcademicTeacherTeachesAdapterModel>,
    private val listener: AcademicTeacherTeachesAdapter.OnItemCLickListener
) : RecyclerView.Adapter<AcademicTeacherTeachesAdapter.ViewHolder>() {

    /**
     * Holds the row's views, found once when the row is created, and handles taps for both the
     * container and the image.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val itemParent: ConstraintLayout = itemView.findViewById(R.id.grpItem)
        val itemTitle: TextView = itemView.findViewById(R.id.lblTitle)
        val itemSubtitle: TextView = itemView.findViewById(R.id.lblSubtitle)
        val isCollapse: ImageView = itemView.findViewById(R.id.imgEvent)

        init {
            itemView.setOnClickListener {
                it?.setOnClickListener(this)
            }

            isCollapse.setOnClickListener(this)
            itemParent.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val pos = bindingAdapterPosition
            // The image and the row container both call the same onItemClick, so a listener that
            // needs to tell them apart must compare v.id with R.id.imgEvent or R.id.grpItem.
            when (v?.id) {
                R.id.imgEvent -> (
                        listener?.onItemClick(v, pos, adapterModel[pos])
                        )

                R.id.grpItem -> (
                        listener?.onItemClick(v, pos, adapterModel[pos])
                        )

            }
        }
    }

    interface OnItemCLickListener {
        fun onItemClick(v: View, position: Int, obj: AcademicTeacherTeachesAdapterModel)
    }

    /* Crear vista en función del modelo*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_item_menu_academic_subject_layout, parent, false)
        return ViewHolder(v)
    }

    /* Mapear parametros en el layout los datos recibidos */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = adapterModel[position]

        holder.itemTitle.text = model.title
        holder.itemSubtitle.text = model.subtitle

    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    /**
     * Adds the array's items in order to the end of the shared list, and notifyDataSetChanged then
     * binds every visible row again.
     */
    fun addAll(listAll: Array<AcademicTeacherTeachesAdapterModel>){
        adapterModel.addAll(listAll)
        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }

}
