/*
 * Displays a post's images from PostMediaAdapterModel URLs in post_item_view_image_layout rows,
 * loads each one through Glide and passes taps on the image to the caller. The list is fixed at
 * construction and its size is the item count. The ViewHolder sets up click handling once, and
 * onClick looks up the model by the holder's position at tap time.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostMediaAdapterModel

class PostImageUrlAdapter(private var adapterModel : List<PostMediaAdapterModel>, private val listener: OnItemClickListener): RecyclerView.Adapter<PostImageUrlAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemPreviwClick(v: View, position: Int, data: PostMediaAdapterModel)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),View.OnClickListener {
        val previw = itemView.findViewById<ImageView>(R.id.imgPost)

        init {
            // A tap on the row only makes this holder the row's click listener
            itemView.setOnClickListener { v -> v.setOnClickListener(this) }
            previw.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val adapterPosition = bindingAdapterPosition

            // Only the imgPost view triggers onItemPreviwClick, and the listener gets that view,
            // not the row.
            if(v?.id == R.id.imgPost) {
                listener.onItemPreviwClick(v, adapterPosition, adapterModel[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.post_item_view_image_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = adapterModel[position]
        // The suffix starts with '&', so it is added as one more query parameter to a URL that
        // already has a query string. For example, a url ending in "?dl=0" is loaded as
        // "?dl=0&raw=1". The listener still receives the unmodified model.
        val urlWithRaw = "${item.url}&raw=1"

        // fitCenter scales the whole image into the view without cropping. DiskCacheStrategy.ALL
        // keeps both the fetched data and the resized result on disk. If the load fails,
        // ic_broken_image_24 is shown.
        val requestOptions = RequestOptions().fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(ContextCompat.getDrawable(holder.previw.context, R.drawable.ic_broken_image_24))

        // Glide's into() clears any load still pending on this ImageView, so a recycled holder
        // does not end up showing the previous row's image. The crossfade lasts 500 ms.
        Glide.with(holder.previw.context)
            .load(urlWithRaw)
            .transition((DrawableTransitionOptions.withCrossFade(500)))
            .apply(requestOptions)
            .into(holder.previw)
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }
}
