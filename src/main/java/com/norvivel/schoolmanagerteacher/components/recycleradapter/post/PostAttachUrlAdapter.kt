/*
 * Shows a list of PostMediaAdapterModel entries as rows inflated from list_item_img_layout and
 * passes taps on each row's imgEvent image to the caller's OnItemClickListener. The adapter keeps
 * the list it was built with and takes its item count from that list. Each ViewHolder sets up its
 * click handling once, in init, and on a tap looks up the model by the holder's position at that
 * moment.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostMediaAdapterModel

class PostAttachUrlAdapter(private var adapterModel : List<PostMediaAdapterModel>, private val listener: OnItemClickListener): RecyclerView.Adapter<PostAttachUrlAdapter.ViewHolder>() {

    /**
     * The screen that owns the adapter implements this. It receives the tapped view, the position
     * and the model at that position.
     */
    interface OnItemClickListener {
        fun onItemAdjuntClick(v: View, position: Int, data: PostMediaAdapterModel)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val eventImg = itemView.findViewById<ImageView>(R.id.imgEvent)

        init {
            // A tap on the row only makes this holder the row's click listener
            itemView.setOnClickListener { v -> v.setOnClickListener(this) }
            eventImg.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val adapterPosition = bindingAdapterPosition

            // Only a view whose id is imgEvent reaches the listener. Any other view sent to this
            // handler is ignored.
            if(v?.id == R.id.imgEvent) {
                listener.onItemAdjuntClick(v, adapterPosition, adapterModel[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_img_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = adapterModel[position]
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }
}
