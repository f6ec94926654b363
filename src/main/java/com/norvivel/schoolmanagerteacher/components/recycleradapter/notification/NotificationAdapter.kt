/*
 * Shows notifications as cards with a title, a subtitle and a date, and colours each card by
 * whether its model is marked used. Clicks on the group layout, the card, the title or the
 * subtitle all reach the single OnItemCLickListener.onItemClick with the bound position and model.
 * read marks a model used in place and asks the RecyclerView to rebind, so that card turns from
 * graySlow to white.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.notification.NotificationAdapterModel

class NotificationAdapter(
    private var adapterModel: List<NotificationAdapterModel>,
    private val listener: OnItemCLickListener
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /**
     * Inner class, so the click handlers index the adapter's current adapterModel when a click
     * happens.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val cv: CardView = itemView.findViewById(R.id.cvListItemView)
        val itemTitle: TextView = itemView.findViewById(R.id.lblTitle)
        val itemSubtitle: TextView = itemView.findViewById(R.id.lblSubtitle)
        val itemHour: TextView = itemView.findViewById(R.id.lblHour)
        val group: ConstraintLayout = itemView.findViewById(R.id.grpNotification)

        init {
            itemView.setOnClickListener {
                it.setOnClickListener(this)
                val position = bindingAdapterPosition
                listener.onItemClick(it, position, adapterModel[position])
            }
            group.setOnClickListener(this)
            cv.setOnClickListener(this)
            itemTitle.setOnClickListener(this)
            itemSubtitle.setOnClickListener(this)
        }

        /**
         * Both branches end in onItemClick. The else branch covers cvListItemView, lblTitle and
         * lblSubtitle, and skips the call only when the view is null.
         */
        override fun onClick(p0: View?) {
            val position = bindingAdapterPosition
            when (p0?.id) {
                R.id.grpNotification -> {
                    listener.onItemClick(p0, position, adapterModel[position])
                }
                else -> {
                    p0?.let { listener.onItemClick(it, position, adapterModel[position]) }
                }
            }
        }
    }

    interface OnItemCLickListener {
        fun onItemClick(v: View?, position: Int, data: NotificationAdapterModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.notification_item_layout, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = adapterModel[position]

        holder.itemTitle.text = model.title
        holder.itemSubtitle.text = model.subTitle
        // The date string is shown in the hour label exactly as stored; no formatting happens
        // here.
        holder.itemHour.text = model.date

        // The graySlow background marks a notification whose isUsed is false; a used one is white,
        // also in a holder that showed an unused one before.
        if(!model.isUsed){
            holder.cv.setCardBackgroundColor(holder.cv.context.getColor(R.color.graySlow))
        } else {
            holder.cv.setCardBackgroundColor(holder.cv.context.getColor(R.color.white))
        }
    }

    override fun getItemCount(): Int = adapterModel.size

    /**
     * Sets isUsed on the model object in place. notifyDataSetChanged then rebinds every visible
     * row, which repaints this card white. position must be a valid index into adapterModel.
     */
    fun read(position: Int) {
        adapterModel[position].isUsed = true
        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }
}
