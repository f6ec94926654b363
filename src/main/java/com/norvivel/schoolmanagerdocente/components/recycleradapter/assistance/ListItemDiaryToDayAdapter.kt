/*
 * Binds a list of diary entries to day-schedule cards, each showing a title, a type, an hour label
 * and an optional background colour. RecyclerView calls onCreateViewHolder to inflate a card and
 * build its ViewHolder. It then calls onBindViewHolder to fill that holder from the model at a
 * given position, reusing holders as rows scroll. Clicks on the card's child views go to the
 * ViewHolder, which forwards them to the OnItemCLickListener given at construction.
 */
package com.norvivel.schoolmanagerdocente.components.recycleradapter.assistance

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterDiaryWeekModel

class ListItemDiaryToDayAdapter(
    private var adapterModel: List<AdapterDiaryWeekModel>,
    private val listener: OnItemCLickListener,

    ) : RecyclerView.Adapter<ListItemDiaryToDayAdapter.ViewHolder>() {
    var positionCheck = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_workschedule_to_day_layout, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val workScheduleModel = adapterModel[position]
        holder.title.text = workScheduleModel.title
        holder.typeDiary.text = workScheduleModel.type
        holder.typeDiary.text = workScheduleModel.type
        // INVISIBLE rather than GONE keeps the hour label's space in the layout. Both branches are
        // set because a recycled holder may still carry the other state.
        if (workScheduleModel.noWorking) {
            holder.btnCheck.visibility = View.INVISIBLE
        } else {
            holder.btnCheck.visibility = View.VISIBLE
        }
        // An empty colorHex restores the card's default background. Color.parseColor throws
        // IllegalArgumentException on a non-empty string it cannot parse, such as one without a
        // leading '#'.
        if (workScheduleModel.colorHex.isNotEmpty()) {
            holder.cv.setCardBackgroundColor(Color.parseColor(workScheduleModel.colorHex))
        } else {
            holder.cv.setCardBackgroundColor(holder.defaultCardColor)
        }

        holder.btnCheck.text = workScheduleModel.hourStr
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val cvItem: CardView = itemView.findViewById(R.id.crdItem)
        val cv: CardView = itemView.findViewById(R.id.cvColor)
        /**
         * Read once when the holder is built, before any bind sets a colour, so it keeps the
         * layout's own card colour for rows whose colorHex is empty.
         */
        val defaultCardColor = cv.cardBackgroundColor
        val title: TextView = itemView.findViewById(R.id.txtTitle)
        val btnCheck: TextView = itemView.findViewById(R.id.btnCheck)
        val typeDiary: TextView = itemView.findViewById(R.id.txtType)

        init {
            // The first click on the item only registers this holder as its listener
            itemView.setOnClickListener { v -> v.setOnClickListener(this) }
            title.setOnClickListener(this)
            cvItem.setOnClickListener(this)
            cv.setOnClickListener(this)
            btnCheck.setOnClickListener(this)
            typeDiary.setOnClickListener(this)
        }


        /**
         * Every view id falls to the else branch, so clicks on the title, the type, the hour label
         * or either card all call onItemClickRedirect with no position or model. onItemOutClick
         * and onItemClick are not called anywhere in this adapter.
         */
        override fun onClick(v: View?) {
            val adapterPosition = bindingAdapterPosition
            when (v?.id) {
                else -> listener.onItemClickRedirect()
            }
        }
    }

    interface OnItemCLickListener {

        fun onItemOutClick(v: View?, position: Int, data: AdapterDiaryWeekModel)

        fun onItemClickRedirect()

        fun onItemClick(v: View?, position: Int, data: AdapterDiaryWeekModel)

    }


}
