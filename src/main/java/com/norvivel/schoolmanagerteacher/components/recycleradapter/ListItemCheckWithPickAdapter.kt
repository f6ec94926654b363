/*
 * Shows a list of items with a checkbox and, when an item has an avatar, an image loaded through
 * Coil. Checkbox taps go to OnItemCheck with the position and the model. checked lets the caller
 * flip a model's flag without rebinding the row. getStrValue summarizes the checked titles for
 * display. getListAdapter returns the backing list itself, including any flags that have been
 * toggled.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel

class ListItemCheckWithPickAdapter(
    private var adapterModel: List<AdapterItemListModel>,
    private val listener: OnItemCheck
) : RecyclerView.Adapter<ListItemCheckWithPickAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_check_with_pick_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val adapter = adapterModel[position]
        holder.itemTitle.text = adapter.title
        holder.check.isChecked = adapter.checked
        // Hidden first on every bind so that a recycled holder which showed an avatar for an
        // earlier row does not keep it when this item has none.
        holder.crd.visibility = View.GONE
        if (!adapter.avatar.isNullOrEmpty()) {
            holder.crd.visibility = View.VISIBLE
            val loader: ImageLoader = Coil.imageLoader(holder.avatar.context)
            // crossfade(300) turns the fade on and sets its length to 300 ms. ic_user is shown
            // while the request loads and again if it fails. The target ImageView receives the
            // image when the enqueued request completes.
            val request = ImageRequest.Builder(holder.avatar.context)
                .data(adapter.avatar.getDropboxURL())
                .target(holder.avatar)
                .crossfade(true)
                .crossfade(300)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .build()
            loader.enqueue(request)
        }
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    fun getListAdapter(): List<AdapterItemListModel> {
        return adapterModel
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val itemTitle: TextView = itemView.findViewById(R.id.lblTitleItemCheck)
        val check: CheckBox = itemView.findViewById(R.id.chkItemCustomCheck)
        val avatar: ImageView = itemView.findViewById(R.id.imgAvatar)
        val crd: CardView = itemView.findViewById(R.id.crdvwAvatar)


        init {
            // The first click on the item only registers this holder as its listener
            itemView.setOnClickListener { v -> v.setOnClickListener(this) }
            check.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val adapterPosition = bindingAdapterPosition

            when (v?.id) {
                R.id.chkItemCustomCheck -> {
                    listener.onItemCheckClick(
                        v,
                        adapterPosition,
                        adapterModel[adapterPosition]
                    )

                }
            }
        }

    }

    /**
     * Toggles the flag without notifying the adapter, so the row is not rebound. When this is
     * called after a tap, the CheckBox already shows the new state from the tap itself.
     */
    fun checked(position: Int) {
        adapterModel[position].checked = !adapterModel[position].checked
    }

    /**
     * Joins the titles of checked items, each followed by ';', and cuts anything longer than 30
     * characters to its first 30 plus '...'. For example, checked titles Math and Art give
     * 'Math;Art;' (9 characters, unchanged), while 40 characters of titles become 33. With nothing
     * checked, the result is an empty string.
     */
    fun getStrValue(): String {
        var str: String = ""
        for (item in adapterModel) {
            if (item.checked) {
                str += "${item.title};"
            }
        }
        if (str.length > 30) {
            str = "${str.take(30)}..."
        }
        return str
    }

    interface OnItemCheck {
        fun onItemCheckClick(v: View?, position: Int, obj: AdapterItemListModel)

    }
}
