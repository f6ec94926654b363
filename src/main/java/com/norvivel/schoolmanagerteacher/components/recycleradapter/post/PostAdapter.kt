/*
 * Shows posts through a ListAdapter, which diffs each submitted list in the background and rebinds
 * only the rows whose content changed. Each bind fills the card from the model, reports the post
 * to the appear listener, and then re-attaches click handlers that look the item up by the
 * holder's current position when tapped. Images are loaded with Coil, and tapped media open in a
 * full-screen viewer that pages over all of the post's media.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.PostNewsItemFragmentBinding
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostMediaAdapterModel
import com.stfalcon.imageviewer.StfalconImageViewer

/**
 * The news feed: one card per post with its author, time, text, up to four images, attachments,
 * reactions, comments and share. Rows are compared by idPost, so updates go through submitList.
 */
class PostAdapter(
    private val appearListener: OnItemAppear,
    private val listener: OnItemClickListener,
    private val longListener: OnItemClickLongListener
) : ListAdapter<PostAdapterModel, PostAdapter.ViewHolder>(PostAdapterDiffUtil()) {

    /**
     * Told each time a post is bound, so the screen can fetch its counts once.
     */
    interface OnItemAppear {
        fun loadAdditionalData(data: PostAdapterModel)
    }

    interface OnItemClickListener {
        fun onItemAttachClick(position: Int, data: PostAdapterModel)
        fun onItemMoodClick(position: Int, data: PostAdapterModel)
        fun onItemCommentClick(position: Int, data: PostAdapterModel)
        fun onItemOptionClick(position: Int, data: PostAdapterModel)
        /**
         * Receives the author label view instead of a position, so the receiver can use the name
         * that this card displays.
         */
        fun onItemShareClick(data: PostAdapterModel, username: TextView)
        fun onProfilePostClick(position: Int, data: PostAdapterModel)
        fun onItemPostClick(position: Int, data: PostAdapterModel)
    }

    interface OnItemClickLongListener {
        fun onItemMoodLongClick(position: Int, data: PostAdapterModel)
    }

    inner class ViewHolder(val binding: PostNewsItemFragmentBinding) : RecyclerView.ViewHolder(binding.root) {
        val avatar: ImageView = binding.imgAvatar

        fun bind(data: PostAdapterModel) {
            // Posts of the SYSTEM user are the institution's own: its name and logo are shown.
            val isSystem = data.user.userType.uppercase() == "SYSTEM"
            // If the institution name is empty, the author's own name is used, even for SYSTEM
            // posts.
            binding.lblPostUser.text = if (isSystem && data.ins.isNotEmpty()) data.ins else data.user.name
            binding.lblPostTime.text = data.time
            // Legacy mode separates block-level HTML elements with blank lines.
            binding.lblPostText.text = HtmlCompat.fromHtml(data.post, HtmlCompat.FROM_HTML_MODE_LEGACY)

            val avatarUrl = if (isSystem && data.logo.isNotEmpty()) data.logo else getDropboxURL(data.user.avatar)
            // With an empty URL, a fixed icon is set directly and no image request is made.
            if (avatarUrl.isEmpty()) {
                avatar.setImageResource(R.drawable.ic_user_recycler)
            } else {
                // The same icon serves as placeholder and error image, so a recycled card shows
                // that icon, not the previous post's avatar, while loading or after a failure.
                loadImage(avatar, avatarUrl, R.drawable.ic_user_recycler, R.drawable.ic_user_recycler)
            }

            // The heart is selected while the user's own reaction stands.
            binding.imgMood.isSelected = data.isMood
            binding.lblCountMood.text = data.likeCount.toString()
            binding.lblCountComentary.text = data.commentaryCount.toString()
            // When comments are disabled, the whole comment block, including its count and tap
            // target, is hidden.
            binding.ctrComentary.visibility = if (data.config.comments) View.VISIBLE else View.GONE

            // Only the author gets the options (delete) icon.
            binding.imgDot.visibility = if (data.isMyPost) View.VISIBLE else View.GONE

            binding.cardAttach.visibility = if (data.attach.isNotEmpty()) View.VISIBLE else View.GONE

            bindMedia(data.media)
        }

        /**
         * One image goes to the single card; two to four go to the grid. A tap opens the viewer on
         * all of the post's images.
         */
        private fun bindMedia(media: List<PostMediaAdapterModel>) {
            val grid = binding.postMediaContainer
            val gridViews = listOf(grid.imageOne, grid.imageTwo, grid.imageThree, grid.imageFour)
            binding.singleImageCard.visibility = if (media.size == 1) View.VISIBLE else View.GONE
            // With zero media both the single card and the grid are hidden; one image uses the
            // card; two or more use the grid.
            grid.root.visibility = if (media.size > 1) View.VISIBLE else View.GONE

            if (media.size == 1) {
                loadMedia(binding.singleImageView, media, 0)
            } else {
                // This branch also runs for zero media, and then it hides all four cells. With
                // five or more images, only the first four get cells, but each cell's viewer still
                // pages through the whole list.
                gridViews.forEachIndexed { i, view ->
                    if (i < media.size) {
                        view.visibility = View.VISIBLE
                        loadMedia(view, media, i)
                    } else {
                        view.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * The viewer is given the full media list and starts at this image's index, so tapping the
         * third grid cell opens it at index 2.
         */
        private fun loadMedia(view: ImageView, media: List<PostMediaAdapterModel>, index: Int) {
            loadImage(view, mediaUrl(media[index]), null, R.drawable.ic_broken_image_24)
            view.setOnClickListener {
                StfalconImageViewer.Builder<PostMediaAdapterModel>(view.context, media) { imageView, item ->
                    loadImage(imageView, mediaUrl(item), null, R.drawable.ic_broken_image_24)
                }
                    .withStartPosition(index)
                    .withTransitionFrom(view)
                    .withHiddenStatusBar(false)
                    .show()
            }
        }

        /**
         * Appends &raw=1 to the stored URL text, so a URL ending in ?a=1 is requested as
         * ?a=1&raw=1.
         */
        private fun mediaUrl(media: PostMediaAdapterModel) = "${media.url}&raw=1"

        /**
         * A null placeholder means none is set. The error drawable appears if loading fails, and
         * the request is queued without waiting for its result.
         */
        private fun loadImage(view: ImageView, url: String, placeholder: Int?, error: Int) {
            val builder = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .error(error)
                .crossfade(true)
            placeholder?.let { builder.placeholder(it) }
            Coil.imageLoader(view.context).enqueue(builder.build())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(PostNewsItemFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Called on every bind, after the card is filled, so a post scrolled away and back into
        // view is reported again; doing the work only once is up to the receiver.
        appearListener.loadAdditionalData(item)

        val b = holder.binding
        // Handlers are set again on each bind and resolve the position only when tapped, so after
        // submitList moves rows a tap reports the card's current item. The container and the heart
        // send the same click.
        b.ctrMood.setOnClickListener { holder.bindingAdapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) listener.onItemMoodClick(p, getItem(p)) } }
        b.imgMood.setOnClickListener { holder.bindingAdapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) listener.onItemMoodClick(p, getItem(p)) } }
        // Returning true consumes the long press, so no ordinary click follows it.
        b.ctrMood.setOnLongClickListener {
            holder.bindingAdapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) longListener.onItemMoodLongClick(p, getItem(p)) }; true
        }
        b.imgMood.setOnLongClickListener {
            holder.bindingAdapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) longListener.onItemMoodLongClick(p, getItem(p)) }; true
        }
        b.ctrComentary.setOnClickListener { holder.bindingAdapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) listener.onItemCommentClick(p, getItem(p)) } }
        b.imgDot.setOnClickListener { holder.bindingAdapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) listener.onItemOptionClick(p, getItem(p)) } }
        b.cardAttach.setOnClickListener { holder.bindingAdapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) listener.onItemAttachClick(p, getItem(p)) } }
        b.ctrShare.setOnClickListener { holder.bindingAdapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) listener.onItemShareClick(getItem(p), b.lblPostUser) } }
        b.userProfile.setOnClickListener { holder.bindingAdapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) listener.onProfilePostClick(p, getItem(p)) } }
        b.lblPostText.setOnClickListener { holder.bindingAdapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) listener.onItemPostClick(p, getItem(p)) } }
    }

    /**
     * Drops every row, so the next submitList starts from an empty feed.
     */
    fun restart() {
        submitList(null)
    }

    class PostAdapterDiffUtil : DiffUtil.ItemCallback<PostAdapterModel>() {
        /**
         * The same idPost means the same row, so a changed post is updated in place instead of
         * being removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: PostAdapterModel, newItem: PostAdapterModel): Boolean =
            oldItem.idPost == newItem.idPost

        /**
         * Rows whose old and new models are equal keep their views untouched; otherwise
         * onBindViewHolder runs again on the same row.
         */
        override fun areContentsTheSame(oldItem: PostAdapterModel, newItem: PostAdapterModel): Boolean =
            oldItem == newItem
    }
}
