/*
 * Shows a list of ticket rows, each with a title, ticket number, date and a colored status chip,
 * and reports taps to a listener supplied by the caller. The adapter keeps one mutable list of
 * models. onCreateViewHolder inflates a row, and each ViewHolder attaches click listeners to its
 * child views; onBindViewHolder copies one model's fields into those views. A tap looks up the
 * holder's current position and passes the view, that position and the model at that index to
 * OnItemCLickListener. addItem, addAll, removeItem and removeAll change the list and then notify
 * RecyclerView so it redraws.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.ticket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.AdapterTicketModel

/**
 * adapterModel is stored by reference and changed in place by the add and remove methods, so the
 * caller's list object sees the same changes.
 */
class ListItemTicketAdapter(
    private var adapterModel: MutableList<AdapterTicketModel>,
    private val listener: OnItemCLickListener
) :
    RecyclerView.Adapter<ListItemTicketAdapter.ViewHolder>() {

    /**
     * Declared inner so click handlers can read the adapter's adapterModel and listener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Views are looked up once per holder and reused every time the holder is bound to another
         * position.
         */
        val itemTitle: TextView = itemView.findViewById(R.id.lblTitleItemTicket)
        val itemNumber: TextView = itemView.findViewById(R.id.lblNumberTicketItemTicket)
        val itemSubtitle: TextView = itemView.findViewById(R.id.lblSubTitleItemTicket)
        val chip: Chip = itemView.findViewById(R.id.cpStatusItemTicket)
        val item: ConstraintLayout = itemView.findViewById(R.id.grpTicket)

        init {
            val position = bindingAdapterPosition
            // The first click on the row installs this holder as its click listener
            itemView.setOnClickListener { it.setOnClickListener(this@ViewHolder) }
            item.setOnClickListener {
                listener.onItemClick(
                    it,
                    position,
                    adapterModel[position]
                )
            }
            // Title, subtitle, chip and row group all send taps to onClick; the ticket number
            // label gets no listener of its own.
            itemTitle.setOnClickListener(this@ViewHolder)
            itemSubtitle.setOnClickListener(this@ViewHolder)
            chip.setOnClickListener(this@ViewHolder)
            item.setOnClickListener(this@ViewHolder)
        }

        override fun onClick(v: View?) {
            // Read at tap time rather than bind time, so the position reflects rows inserted or
            // removed since binding, e.g. a row bound at 4 reports 3 after an earlier row is
            // removed.
            val position = bindingAdapterPosition
            // NO_POSITION (-1) means the holder is detached or pending layout; indexing the list
            // with -1 would throw.
            if (position == RecyclerView.NO_POSITION) return
            when (v?.id) {
                R.id.grpTicket -> {
                    listener.onItemClick(v, position, adapterModel[position])
                }
                else -> {
                    v?.let { listener.onItemClick(it, position, adapterModel[position]) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself, but parent still
        // supplies the layout params.
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_ticket_layout, parent, false)
        return ViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: AdapterTicketModel = adapterModel[position]
        holder.itemTitle.text = item.title
        holder.itemNumber.text = item.numberTicket
        holder.itemSubtitle.text = item.date
        holder.chip.text = item.status
        // Chip text is white for every status, and only the background follows the model.
        val textColor = ContextCompat.getColorStateList(holder.chip.context, R.color.white)
        holder.chip.setTextColor(textColor)
        // item.color is passed as a color resource id, so it must name an existing color resource.
        val btnColor = ContextCompat.getColorStateList(holder.chip.context, item.color)
        holder.chip.setChipBackgroundColor(btnColor)
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    fun addItem(item: AdapterTicketModel) {
        adapterModel.add(item)
        // Only the new last index is announced, e.g. a list of 3 grows to 4 and index 3 is
        // inserted.
        notifyItemInserted(adapterModel.size - 1)
    }

    fun addAll(listAll: MutableList<AdapterTicketModel>) {
        adapterModel.addAll(listAll)
        notifyItemInserted(adapterModel.size)
        // Rebinds every visible row after a bulk append.
        notifyDataSetChanged()
    }

    /**
     * position must lie in 0 until size, or removeAt throws IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        adapterModel.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeAll() {
        adapterModel.clear()
        notifyDataSetChanged()
    }

    /**
     * The hosting screen implements this to get the tapped view, its adapter position and the
     * model shown there.
     */
    interface OnItemCLickListener {
        fun onItemClick(v: View, position: Int, obj: AdapterTicketModel)
    }

}
