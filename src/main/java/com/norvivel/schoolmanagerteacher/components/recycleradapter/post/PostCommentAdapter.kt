/*
 * Displays a post's comments through a ListAdapter: the caller hands over lists with submitList,
 * and PostCommentAdapterDiffUtil decides which rows changed. Each bind fills in the author, time
 * and text, loads the author's avatar with Coil, and shows the option icon only when the comment
 * has enabledOption set. A tap on that icon is reported with the holder's position at tap time and
 * the comment that was bound to the holder.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.PostNewsItemCommentLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostCommentAdapterModel

class PostCommentAdapter(private val listener: OnItemClickListener): ListAdapter<PostCommentAdapterModel, PostCommentAdapter.ViewHolder>(PostCommentAdapterDiffUtil()) {

    interface OnItemClickListener {
        fun onItemOptionCommentaryClick(position: Int, data: PostCommentAdapterModel)
    }

    inner class ViewHolder(private val binding: PostNewsItemCommentLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * onBindViewHolder uses this field to attach the option click listener. It is the same
         * view whose visibility bind sets.
         */
        val event = binding.imgEvent

        fun bind(data: PostCommentAdapterModel) {
            binding.lblPostUser.setText(data.user.name)
            binding.lblPostTime.setText(data.publishedTime)
            binding.lblPostText.setText(data.commentary)

            // ifEmpty makes avatar either the URL string or the drawable resource id, and Coil
            // accepts both as data. So an empty URL shows ic_user_recycler, while a URL that fails
            // to load falls back to ic_user through error.
            val avatar = getDropboxURL(data.user.avatar).ifEmpty { R.drawable.ic_user_recycler }

            val imgAvatar = binding.imgAvatar
            // This is Coil's shared loader. enqueue returns at once and sets the image
            // asynchronously, and a later request for the same ImageView replaces this one when
            // the holder is rebound.
            val imageLoader: ImageLoader = Coil.imageLoader(imgAvatar.context)
            val request = ImageRequest.Builder(imgAvatar.context)
                .data(avatar)
                .target(imgAvatar)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .crossfade(true)
                .crossfade(300)
                .build()
            imageLoader.enqueue(request)

            // GONE, not INVISIBLE, so the icon takes no space on comments without options. Both
            // states are set because holders are reused across comments.
            binding.imgEvent.visibility = if(data.enabledOption) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PostNewsItemCommentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Because of `!!`, a null entry in the submitted list throws here.
        val item = getItem(position)!!
        holder.bind(item)
        // Set on every bind, replacing the recycled holder's previous listener; it reports the
        // holder's current position at click time.
        holder.event.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener.onItemOptionCommentaryClick(currentPosition, item)
            }
        }
    }

    class PostCommentAdapterDiffUtil : DiffUtil.ItemCallback<PostCommentAdapterModel>() {
        override fun areItemsTheSame(oldItem: PostCommentAdapterModel, newItem: PostCommentAdapterModel): Boolean {
            // Rows are matched by id, so an edited comment that keeps its id is updated in place.
            // areContentsTheSame then uses == to decide whether it is rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PostCommentAdapterModel, newItem: PostCommentAdapterModel): Boolean {
            return oldItem == newItem
        }
    }
}
