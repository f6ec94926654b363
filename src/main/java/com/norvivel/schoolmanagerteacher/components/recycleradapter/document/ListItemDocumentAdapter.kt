/*
 * Shows the documents of one group as cards, each with its name and a download icon. A tap on the
 * icon, the title or the card goes to the same onItemClick callback with the row's current
 * position and model, so only the passed view tells them apart. The list is held by reference, and
 * removeItem edits it in place and animates just the removed row.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.document

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.document.DocumentInstitutionAdapterModel

/*
* Item para el listado de documentos de cada institución en su respectiva categoria.
* */
class ListItemDocumentAdapter(private var adapterModel: MutableList<DocumentInstitutionAdapterModel>, private val listener: OnItemCLickListener): RecyclerView.Adapter<ListItemDocumentAdapter.ViewHolder>() {

    interface OnItemCLickListener {
        /**
         * Called for all three tappable views; v is the view that was tapped, so callers can tell
         * the icon from the card.
         */
        fun onItemClick (v: View, position: Int, obj: DocumentInstitutionAdapterModel)
    }
    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val title: TextView = itemView.findViewById(R.id.lblTitle)
        val event: ImageView = itemView.findViewById(R.id.imgEvent)
        val card: CardView = itemView.findViewById(R.id.cvListItemView)
        init {
            // The first click on the item view only registers this holder as its click listener
            itemView.setOnClickListener { v -> v.setOnClickListener(this) }
            event.setOnClickListener(this)
            title.setOnClickListener(this)
            card.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The position is read when the tap happens, so it follows earlier removals done
            // through removeItem.
            val  position = bindingAdapterPosition
            when(v?.id) {
                R.id.imgEvent -> {
                    listener.onItemClick(v, position, adapterModel[position])
                }
                R.id.lblTitle -> {
                    listener.onItemClick(v, position, adapterModel[position])
                }
                R.id.cvListItemView -> {
                    listener.onItemClick(v, position, adapterModel[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_item_document_institution_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = adapterModel[position]
        holder.title.text = model.name
        // Every item gets the same download icon; only the title depends on the model.
        holder.event.setImageResource(R.drawable.download)
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    /**
     * The position must lie in 0 until size. Later items shift down by one: with three items,
     * removing 1 moves the old item 2 to index 1. notifyItemRemoved updates only that row instead
     * of rebinding the whole list.
     */
    fun removeItem(position: Int) {
        adapterModel.removeAt(position)
        notifyItemRemoved(position)
    }
}
