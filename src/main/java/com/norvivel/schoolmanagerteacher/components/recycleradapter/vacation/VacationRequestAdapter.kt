/*
 * Shows vacation requests as cards with a type, a period and a status chip whose label and colors
 * depend on the status. The adapter holds the list given at construction, and onBindViewHolder
 * reads the item for each position. A card click is mapped back to the holder's current
 * bindingAdapterPosition and sent to OnItemCLickListener with the view and the item. The
 * modification date is shown only for the ACCEPTED and DECLINED statuses.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.vacation

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.vacation.VacationAdapterModel

class VacationRequestAdapter(
    private var adapterModel: List<VacationAdapterModel>,
    private val listener: OnItemCLickListener
) : RecyclerView.Adapter<VacationRequestAdapter.ViewHolder>() {

    /**
     * Implemented by the host screen, which receives the clicked card view, its adapter position
     * and the matching model.
     */
    interface OnItemCLickListener{
        fun onItemClick(v: View, position: Int,data: VacationAdapterModel)
    }

    /**
     * Declared inner so that onClick can reach the adapter's adapterModel and listener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val çvItem: CardView = itemView.findViewById(R.id.cvItem)
        val title: TextView = itemView.findViewById(R.id.lblTitle)
        val subtitle: TextView = itemView.findViewById(R.id.lblSubtitle)
        val chip: Chip = itemView.findViewById(R.id.cpStatus)
        val itemModificationDate: TextView = itemView.findViewById(R.id.lblModificationDate)

        init {
            itemView.setOnClickListener {
                it.setOnClickListener(this@ViewHolder)
            }
            // Card clicks are routed to this holder's onClick, which filters by view id.
            çvItem.setOnClickListener(this)

        }

        override fun onClick(v: View?) {
            // The position is read when the click happens, not when the row is bound, so it
            // follows the holder's current row.
            val position = bindingAdapterPosition
            when(v?.id){
                // Only the card id triggers the callback; a null view or any other id does
                // nothing.
                R.id.cvItem -> {listener.onItemClick(v, position, adapterModel[position])}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.card_vacation_item_request_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = adapterModel[position]
        holder.title.text = item.typeRequest
        holder.subtitle.text = item.periodVacation
        // Hidden first on every bind because holders are recycled; only accepted and declined rows
        // show it again, so a pending row never keeps an old date.
        holder.itemModificationDate.visibility = View.GONE
        val colorText: ColorStateList?
        val colorChip: ColorStateList?
        when (item.status) {
            "PENDING" -> {
                // Known statuses map to string resources, for example "ACCEPTED" shows
                // statusComplete on a vacationApproved chip.
                holder.chip.text = holder.subtitle.context.getText(R.string.statusPending)
                colorText = ContextCompat.getColorStateList(holder.chip.context, R.color.white)
                colorChip = ContextCompat.getColorStateList(holder.chip.context, R.color.vacationApplication)
            }
            "ACCEPTED" -> {
                holder.chip.text = holder.subtitle.context.getText(R.string.statusComplete)
                colorText = ContextCompat.getColorStateList(holder.chip.context, R.color.white)
                colorChip = ContextCompat.getColorStateList(holder.chip.context, R.color.vacationApproved)
                holder.itemModificationDate.visibility = View.VISIBLE
                holder.itemModificationDate.text = item.modificationDate
            }
            "DECLINED" -> {
                holder.chip.text = holder.subtitle.context.getText(R.string.statusReject)
                colorText = ContextCompat.getColorStateList(holder.chip.context, R.color.white)
                colorChip = ContextCompat.getColorStateList(holder.chip.context, R.color.vacationReject)
                holder.itemModificationDate.visibility = View.VISIBLE
                holder.itemModificationDate.text = item.modificationDate
            }
            else -> {
                // An unknown status is shown as its raw text on a vacationUsed chip.
                holder.chip.text = item.status
                colorText = ContextCompat.getColorStateList(holder.chip.context, R.color.white)
                colorChip = ContextCompat.getColorStateList(holder.chip.context, R.color.vacationUsed)
            }
        }
        // Both colors are applied after the when, so every branch must assign colorText and
        // colorChip.
        holder.chip.setTextColor(colorText)
        holder.chip.chipBackgroundColor = colorChip
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }
}
