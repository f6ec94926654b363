/*
 * Lists a post's attachment file names from PostFileAdapterModel entries, one
 * post_news_item_file_layout row each, and passes taps on a row's imgEvent icon to the caller.
 * Click handling is set up once per ViewHolder. The model handed to the listener is looked up, by
 * the holder's position at tap time, in the list given to the constructor.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostFileAdapterModel

class PostFileAdapter(private var adapterModel : List<PostFileAdapterModel>, private val listener: OnItemClickListener): RecyclerView.Adapter<PostFileAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemAdjuntClick(v: View, position: Int, data: PostFileAdapterModel)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),View.OnClickListener {
        val postFile = itemView.findViewById<TextView>(R.id.lblPostFile)
        val eventImg = itemView.findViewById<ImageView>(R.id.imgEvent)

        init {
            // A tap on the row only makes this holder the row's click listener
            itemView.setOnClickListener { v -> v.setOnClickListener(this) }
            eventImg.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val adapterPosition = bindingAdapterPosition

            // Only the imgEvent icon triggers onItemAdjuntClick. The file label has no listener of
            // its own.
            if(v?.id == R.id.imgEvent) {
                listener.onItemAdjuntClick(v, adapterPosition, adapterModel[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.post_news_item_file_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = adapterModel[position]
        // Only the label text changes on each bind. The icon's listener stays the one set in init.
        holder.postFile.text = item.file
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }
}
