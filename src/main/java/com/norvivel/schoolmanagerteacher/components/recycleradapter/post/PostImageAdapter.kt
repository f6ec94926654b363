/*
 * Shows the images picked for a post as a ListAdapter of ImageData, with rows matched by name.
 * Each row is in one of two states: with a bitmap it shows the preview loaded through Coil, and
 * without one it shows a Lottie animation instead. On every bind, three listeners are set on the
 * preview, the remove card and the animation. They report preview, removal or option taps to the
 * caller together with the item bound at that time.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.post

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.lottie.LottieAnimationView
import com.norvivel.schoolmanagerteacher.databinding.PostItemImageLayoutBinding
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.ImageData

class PostImageAdapter(private val listener: OnItemClickListener) : ListAdapter<ImageData, PostImageAdapter.ViewHolder>(
    PostAdapterDiffUtil()
) {

    interface OnItemClickListener {
        fun onItemPreviwClick(v: View, position: Int, data: ImageData)
        fun onItemRemoveClick(v: View, position: Int, data: ImageData)
        fun onItemOptionClick(v: View, position: Int, data: ImageData)
    }

    /**
     * Only ctr, remove and lte get click listeners. previw is the image target inside ctr.
     */
    inner class ViewHolder(binding: PostItemImageLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val ctr: ConstraintLayout = binding.ctrPreview
        val previw: ImageView = binding.imgPreviw
        val remove: CardView = binding.crdRemovePicture
        val lte: LottieAnimationView = binding.lteItem

        fun bind(data: ImageData) {
            // Both branches set both visibilities because a recycled holder may still show the
            // other state from its previous item.
            if (data.file != null) {
                val file: Bitmap? = data.file
                // Coil takes the Bitmap directly as data, so nothing is decoded or fetched here. A
                // later request on the same ImageView replaces this one.
                Coil.imageLoader(previw.context)
                    .enqueue(ImageRequest.Builder(previw.context).data(file).target(previw).build())
                lte.visibility = View.GONE
                ctr.visibility = View.VISIBLE
            } else {
                lte.visibility = View.VISIBLE
                ctr.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PostItemImageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)!!
        holder.bind(item)

        // All three callbacks pass the row's root view rather than the tapped one, with the
        // holder's current adapter position.
        holder.ctr.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // pos is read at tap time, whereas item is the value captured by this bind. The same
            // holds for the two listeners below.
            listener.onItemPreviwClick(holder.itemView, pos, item)
        }

        holder.remove.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.onItemRemoveClick(holder.itemView, pos, item)
        }

        holder.lte.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.onItemOptionClick(holder.itemView, pos, item)
        }
    }

    class PostAdapterDiffUtil : DiffUtil.ItemCallback<ImageData>() {
        override fun areItemsTheSame(oldItem: ImageData, newItem: ImageData): Boolean {
            // Images are identified by name. If an entry with the same name later arrives with a
            // bitmap, it counts as a change to the existing row, which moves from the animation to
            // the preview state, provided == sees the difference.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: ImageData, newItem: ImageData): Boolean {
            return oldItem == newItem
        }
    }
}
