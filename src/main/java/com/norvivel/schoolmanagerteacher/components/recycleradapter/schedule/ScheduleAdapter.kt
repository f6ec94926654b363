/*
 * Shows a mutable list of ScheduleAdapterModel entries in a RecyclerView, one schedule_item_layout
 * row per entry. onBindViewHolder fills the title with the schedule and the subtitle with the
 * schedule date. It shows a status chip only when isScheduleNow() is true and sets an HTML
 * description made of an optional substitution notice plus line1. Row clicks go to the
 * OnItemSchedule listener with the row's adapter position and its model. The add and remove
 * helpers edit the shared list, then notify the adapter so rows redraw.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.schedule

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.schedule.ScheduleAdapterModel

/**
 * The list object passed in is edited in place by the helper methods, so it must be mutable and
 * the caller's reference sees every change.
 */
class ScheduleAdapter(private var adapterModel: MutableList<ScheduleAdapterModel>, private val listener: OnItemSchedule): RecyclerView.Adapter<ScheduleAdapter.ViewHolder>() {

        /**
         * Declared inner so it can read the enclosing adapter's adapterModel and listener.
         */
        inner class ViewHolder(view: View) :RecyclerView.ViewHolder(view), View.OnClickListener {
            val scheduleItem: ConstraintLayout = itemView.findViewById(R.id.grpItemSchedule)
            val title: TextView = itemView.findViewById(R.id.lblTitle)
            val subtitle: TextView = itemView.findViewById(R.id.lblSubtitle)
            val description: TextView = itemView.findViewById(R.id.lblDescription)
            val cpStatus: Chip = itemView.findViewById(R.id.cpStatus)
            val crdColor: CardView = itemView.findViewById(R.id.crdColor)

            init {

                // The first click on the row reports the item and then hands later clicks on this
                // view to onClick below.
                itemView.setOnClickListener { v ->
                    // Position is read at click time; the holder is not bound yet during init
                    val id = bindingAdapterPosition
                    v.setOnClickListener(this)
                    listener.onItemSchedule(v, id, adapterModel[id]);
                }

                // Clicks on the grpItemSchedule group are routed to onClick.
                scheduleItem.setOnClickListener(this)
            }
            /**
             * Only a view whose id is grpItemSchedule is forwarded; a null view or any other id is
             * ignored.
             */
            override fun onClick(v: View?) {
                val id = bindingAdapterPosition

                val itemSchedule = v?.id;
                if (itemSchedule != null) {
                    if (itemSchedule == R.id.grpItemSchedule) {
                        listener.onItemSchedule(v, id, adapterModel[id]);
                    }
                }
            }
        }


        fun interface OnItemSchedule {
            fun onItemSchedule(v: View, position: Int, obj: ScheduleAdapterModel)

        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.schedule_item_layout, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val listModelAdapter = adapterModel[position]
            // Builds the description HTML and stays empty when there is no substitution and line1
            // is blank, which gives an empty description.
            var line1 = ""

            holder.title.text = listModelAdapter.schedule
                if(listModelAdapter.substitution)
                    // A substitution row starts with the localized label in red and a line break,
                    // so the result reads as that label followed by line1.
                    line1 +=  "<font color=#D32F2F>${holder.description.context.getString(R.string.substitution)}</font><br>"

            if(listModelAdapter.isScheduleNow())
                holder.cpStatus.visibility = View.VISIBLE
            else
                holder.cpStatus.visibility = View.GONE

            // A blank or whitespace-only line1 adds nothing.
            if (listModelAdapter.line1.trim().isNotEmpty())
                line1 +=listModelAdapter.line1

            if (listModelAdapter.color.toString().trim().isNotEmpty())
                holder.subtitle.text = listModelAdapter.getScheduleDate()
            else
                holder.subtitle.text = listModelAdapter.getScheduleDate()

            // The colour card is hidden on every bind, whatever the model holds.
            holder.crdColor.visibility = View.INVISIBLE

                // Legacy mode turns the font tag and br into styled text.
                holder.description.text = Html.fromHtml(line1, Html.FROM_HTML_MODE_LEGACY)
        }

        override fun getItemCount(): Int {
            return adapterModel.size
        }

        /**
         * Appends at the end and notifies only that new last index.
         */
        fun addItem(item: ScheduleAdapterModel){
            adapterModel.add(item)
            notifyItemInserted(adapterModel.size - 1)
        }
        fun addAll(listAll: List<ScheduleAdapterModel>){
            adapterModel.addAll(listAll)
            notifyItemInserted(adapterModel.size)
            notifyDataSetChanged()
        }
        /**
         * The position must be a valid index, or removeAt throws.
         */
        fun removeItem(position: Int){
            adapterModel.removeAt(position)
            notifyItemRemoved(position)
        }
        /**
         * Empties the list and redraws every row.
         */
        fun removeAll(){
            adapterModel.clear()
            notifyDataSetChanged()
        }
}
