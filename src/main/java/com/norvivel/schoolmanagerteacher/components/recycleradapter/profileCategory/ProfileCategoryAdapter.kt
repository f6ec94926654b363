/*
 * Feeds categories of additional fields through a ListAdapter keyed by category id, so a
 * resubmitted list rebinds only the categories whose model changed. Each bind recomputes the
 * completeness mark from the category's fields. Each tap builds a new edit sheet for the item
 * bound to that row.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.profileCategory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.databinding.ProfileCardLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ProfileCategoryBottomSheet
import com.norvivel.schoolmanagerteacher.models.adapters.academic.AdditionalFieldValueModel
import com.norvivel.schoolmanagerteacher.ui.profile.BottomSheetListener

/**
 * One card per additional-field category of the teacher. The red mark shows when a visible,
 * editable, required field of the category is empty. A tap opens the category's edit sheet; when
 * the host is a BottomSheetListener it is told to reload after a save.
 */
class ProfileCategoryAdapter(private val activity: AppCompatActivity) :
    ListAdapter<AdditionalFieldValueModel, ProfileCategoryAdapter.ViewHolder>(DiffCallback) {

    object DiffCallback : DiffUtil.ItemCallback<AdditionalFieldValueModel>() {
        override fun areItemsTheSame(oldItem: AdditionalFieldValueModel, newItem: AdditionalFieldValueModel): Boolean =
            oldItem.idAdditionalFieldCategory == newItem.idAdditionalFieldCategory

        override fun areContentsTheSame(oldItem: AdditionalFieldValueModel, newItem: AdditionalFieldValueModel): Boolean =
            oldItem == newItem
    }

    inner class ViewHolder(val binding: ProfileCardLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ProfileCardLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.text.text = item.description
        holder.binding.icon.visibility = View.GONE
        /**
         * A field counts only if all four conditions hold. A required, editable, visible field
         * with an empty value shows the mark, while the same field hidden or read-only does not.
         * An empty field list never shows the mark.
         */
        val incomplete = item.additionalFields.any {
            it.isRequired && it.isEditable && !it.hidden && it.value.isEmpty()
        }
        holder.binding.required.visibility = if (incomplete) View.VISIBLE else View.GONE
        holder.binding.materialCard.setOnClickListener {
            val sheet = ProfileCategoryBottomSheet(item)
            (activity as? BottomSheetListener)?.let { sheet.setListener(it) }
            sheet.show(activity.supportFragmentManager, ProfileCategoryBottomSheet.TAG)
        }
    }
}
