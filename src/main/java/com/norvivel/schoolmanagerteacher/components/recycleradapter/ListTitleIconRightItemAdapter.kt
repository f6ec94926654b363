/*
 * Shows a list of cards, each with a title and an icon image. Clicks on the icon, the title and
 * the card each go to a different OnItemCLickListener method, chosen by view id in
 * ViewHolder.onClick. Only the icon callback receives the item's model; the title and card
 * callbacks get the position alone.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel

class ListTitleIconRightItemAdapter(
    private var adapterModel: List<AdapterItemListModel>,
    private val listener: OnItemCLickListener
) :
    RecyclerView.Adapter<ListTitleIconRightItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_title_icon_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemTitle.text = adapterModel[position].title
        // image must hold an Int drawable resource id. The cast throws at bind time for any other
        // value, including null.
        holder.itemImage.setImageResource(adapterModel[position].image as Int)
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val itemTitle: TextView = itemView.findViewById(R.id.lblTitle)
        val itemImage: ImageView = itemView.findViewById(R.id.imgIcon)
        val cardView: CardView = itemView.findViewById(R.id.cvListItemView)

        init {
            // The first click on the item only registers this holder as its listener
            itemView.setOnClickListener { v -> v.setOnClickListener(this) }
            itemImage.setOnClickListener(this)
            itemTitle.setOnClickListener(this)
            cardView.setOnClickListener(this)
        }

        /**
         * bindingAdapterPosition is read at click time, so the reported position matches the item
         * currently bound to this holder even after rows above it have moved.
         */
        override fun onClick(v: View?) {
            val adapterPosition = bindingAdapterPosition
            when (v?.id) {
                R.id.imgIcon -> listener.onItemImageClick(
                    v,
                    adapterPosition,
                    adapterModel[adapterPosition]
                )
                R.id.lblTitle -> listener.onItemTitleClick(v, adapterPosition)
                R.id.cvListItemView -> listener.onItemClick(v, adapterPosition)
            }
        }
    }

    interface OnItemCLickListener {
        fun onItemTitleClick(v: View?, position: Int)
        fun onItemImageClick(v: View?, position: Int, obj: AdapterItemListModel)
        fun onItemClick(v: View?, position: Int)
    }
}
