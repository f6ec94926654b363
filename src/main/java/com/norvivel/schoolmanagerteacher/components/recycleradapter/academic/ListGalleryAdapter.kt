/*
 * Binds a list of gallery file records to image cells. Each cell's click handler is set once, when
 * its holder is created, while the image is requested again on every bind. A tap looks the record
 * up by the holder's current position in the same list that getItemCount and onBindViewHolder
 * read, so the reported record matches the tapped cell.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.academic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

import com.norvivel.schoolmanagerteacher.databinding.ItemGalleryLayoutBinding
import com.norvivel.schoolmanagerteacher.services.response.academic.GaleryFilesResponse

/**
 * Grid of the gallery images of a "my school" record; each cell loads urlDocument and reports taps
 * through onItemGalleryClick.
 */
class ListGalleryAdapter(
    private var adapterModel: List<GaleryFilesResponse>,
    private val listener: OnItemCLickListener
) : RecyclerView.Adapter<ListGalleryAdapter.ViewHolder>() {

    interface OnItemCLickListener {
        fun onItemGalleryClick(v: View, position: Int, data: GaleryFilesResponse)
    }

    inner class ViewHolder(val binding: ItemGalleryLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cvGallery.setOnClickListener {
                // The position is read when the cell is tapped, not when it is bound. It is
                // NO_POSITION while the row is being removed or laid out again, and indexing the
                // list with that value would fail.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION)
                    listener.onItemGalleryClick(it, position, adapterModel[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemGalleryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = adapterModel.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.binding.imgGallery)
            .load(adapterModel[position].urlDocument)
            .into(holder.binding.imgGallery)
    }
}
