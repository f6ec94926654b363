/*
 * Shows a list of years in a RecyclerView and highlights one of them. The highlighted index is
 * positionCheck, which the holders and the adapter share. It can be set by a tap on the
 * titleSimple text, by selectItem, or by selectCurrentyear, which looks up the year of a given
 * Calendar. Each of these paths rebinds every row, so only one row shows the highlight. Only a tap
 * on titleSimple reports to the listener, passing the view, position and year.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import java.util.Calendar

class ListYearAdapter(
    private var adapterModel: List<Int>,
    private val listener: OnItemCLickListener
) : RecyclerView.Adapter<ListYearAdapter.ViewHolder>() {

    /**
     * A value of -1 highlights no row until a selection is made.
     */
    var positionCheck = -1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val title: TextView = itemView.findViewById(R.id.title)
        val titleSimple: TextView = itemView.findViewById(R.id.titleSimple)
        val cv: CardView = itemView.findViewById(R.id.cvItem)

        init {
            // A tap on the row only installs this holder as the row's listener. Taps on title are
            // dispatched here as well, but onClick acts only on titleSimple.
            itemView.setOnClickListener {
                it.setOnClickListener(this)
            }
            title.setOnClickListener(this)
            titleSimple.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            when (v?.id) {
                R.id.titleSimple -> {
                    positionCheck = position
                    notifyDataSetChanged()
                    listener.onItemClick(v!!, position, adapterModel[position])
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.year_layout,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val year = adapterModel[position]
        holder.title.text = year.toString()
        holder.titleSimple.text = year.toString()

        // For the selected row, the second setTextColor call on each text is the one that takes
        // effect, so both texts show white on a visible blueSM card.
        when(position==positionCheck){
            true -> {
                holder.titleSimple.setTextColor(
                    ContextCompat.getColor(holder.titleSimple.context, R.color.primaryColor)
                )
                holder.titleSimple.setTextColor(
                    ContextCompat.getColor(holder.titleSimple.context, R.color.white)
                )
                holder.title.setTextColor(
                    ContextCompat.getColor(holder.title.context, R.color.primaryColor)
                )
                holder.title.setTextColor(
                    ContextCompat.getColor(holder.title.context, R.color.white)
                )
                holder.cv.setCardBackgroundColor(
                    ContextCompat.getColor(holder.cv.context, R.color.blueSM)
                )
                holder.cv.visibility = CardView.VISIBLE
            }
            // Every other row hides the card and paints titleSimple black.
            false -> {
                holder.cv.visibility = CardView.INVISIBLE
                holder.titleSimple.setTextColor(
                    ContextCompat.getColor(holder.titleSimple.context, R.color.black)
                )
                holder.titleSimple.setTextColor(
                    ContextCompat.getColor(holder.titleSimple.context, R.color.black)
                )
                holder.cv.visibility = CardView.INVISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    fun selectItem(position: Int) {
        positionCheck = position
        notifyDataSetChanged()
    }

    /**
     * Scans for the first entry equal to the calendar's year. For example, [2021, 2022, 2023] with
     * 2022 gives 1. If nothing matches, positionCheck keeps its old value, but all rows are still
     * rebound. The listener is not called here.
     */
    fun selectCurrentyear(calendar: Calendar) {
        var counter = 0
        for (year in adapterModel) {
            if (year == calendar.get(Calendar.YEAR)){
                positionCheck = counter
                break
            }
            counter++
        }
        notifyDataSetChanged()
    }

    interface OnItemCLickListener {
        fun onItemClick(v: View, position: Int, year: Int)
    }


}
