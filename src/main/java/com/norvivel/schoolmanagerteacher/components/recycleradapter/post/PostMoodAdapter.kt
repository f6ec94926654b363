/*
 * Keeps its own growing copy of the reaction list. Rows are bound from that copy, and addAll
 * extends it and announces only the new range, so rows already on screen are not rebound.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.post

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.PostNewsItemMoodLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostMoodAdapterModel

/**
 * Lists the users who reacted to a post: avatar and name. Later pages are appended with addAll.
 */
class PostMoodAdapter(
    list: List<PostMoodAdapterModel>,
    private val listener: OnItemCLickListener
) : RecyclerView.Adapter<PostMoodAdapter.ViewHolder>() {

    /**
     * A fresh mutable copy, so appends never change the list the caller passed in.
     */
    private val adapterModel: MutableList<PostMoodAdapterModel> = list.toMutableList()

    /**
     * The rows report no clicks yet; the screen only marks itself as the receiver.
     */
    interface OnItemCLickListener

    inner class ViewHolder(private val binding: PostNewsItemMoodLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PostMoodAdapterModel) {
            binding.lblPostUser.text = data.name

            val imgAvatar = binding.imgAvatar
            val request = ImageRequest.Builder(imgAvatar.context)
                .data(getDropboxURL(data.avatar).ifEmpty { R.drawable.ic_user_recycler })
                .target(imgAvatar)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .crossfade(true)
                .build()
            Coil.imageLoader(imgAvatar.context).enqueue(request)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(PostNewsItemMoodLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(adapterModel[position])
    }

    override fun getItemCount(): Int = adapterModel.size

    /**
     * Appends a further page of reactions after the rows already shown.
     */
    fun addAll(list: List<PostMoodAdapterModel>) {
        // The old size is the first new index. For example, 20 rows plus 10 more insert positions
        // 20 through 29; an empty list notifies a range of zero.
        val start = adapterModel.size
        adapterModel.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}
