/*
 * Shows each diary entry of a week as a card with a title, a type label, and check-in and
 * check-out buttons. The holder's init wires taps on those three views to three separate listener
 * callbacks, each given the tapped item. onBindViewHolder works out visibility and colors from the
 * model's flags through a fixed run of overrides, so a later matching rule wins over an earlier
 * one. The whole state is reset at the top of each bind because holders are reused.
 */
package com.norvivel.schoolmanagerdocente.components.recycleradapter.assistance

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterDiaryWeekModel

class ListItemDiaryAdapter(
    private var adapterModel: List<AdapterDiaryWeekModel>,
    private val listener: OnItemCLickListener) :
    RecyclerView.Adapter<ListItemDiaryAdapter.ViewHolder>() {

    var positionCheck: Int = -1

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val cv: CardView = itemView.findViewById(R.id.cvColor)
        /**
         * Captured once from the inflated layout, so each bind can restore the card to its layout
         * color before applying a model color.
         */
        val defaultCardColor = cv.cardBackgroundColor
        val title: TextView = itemView.findViewById(R.id.txtTitle)
        val btnCheckIn: Button = itemView.findViewById(R.id.btnCheck)
        val txtType: TextView = itemView.findViewById(R.id.txtType)
        val btnCheckOut: Button = itemView.findViewById(R.id.btnCheckOut)

        init {
            // Each of the three handlers checks adapterPosition against NO_POSITION, so a tap
            // during a layout change does not index adapterModel with -1.
            btnCheckIn.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION)
                    listener.onItemClick(it, position, adapterModel[position])
            }
            btnCheckOut.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION)
                    listener.onItemOutClick(it, position, adapterModel[position])
            }
            txtType.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION)
                    listener.onItemDetailType(it, position, adapterModel[position])
            }
        }

        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            when (v?.id) {
                R.id.btnCheck -> {
                    positionCheck = position
                    listener.onItemClick(v, position, adapterModel[position])
                    notifyDataSetChanged()
                }
                R.id.btnCheckOut ->  {
                    positionCheck = position
                    listener.onItemOutClick(v, position, adapterModel[position])
                    notifyDataSetChanged()
                }
                R.id.txtType ->  {
                    positionCheck = position
                    listener.onItemDetailType(v, position, adapterModel[position])
                }
            }
        }
    }

    interface OnItemCLickListener {
        fun onItemClick(v: View, position: Int, data: AdapterDiaryWeekModel)
        fun onItemOutClick(v: View, position: Int, data: AdapterDiaryWeekModel)
        fun onItemDetailType(v: View, position: Int, data: AdapterDiaryWeekModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_workschedule_layout, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = adapterModel[position]
        holder.title.text = model.title
        holder.txtType.text = model.type
        holder.txtType.text = model.type

        // Visibility is reset before the noWorking check; unlike GONE, INVISIBLE still takes up
        // the button's space in the row.
        holder.btnCheckIn.visibility = View.VISIBLE
        if (model.noWorking)
            holder.btnCheckIn.visibility = View.INVISIBLE

        // Check-out starts hidden and is shown further down only when automaticCheckOut is false.
        holder.btnCheckOut.visibility = View.GONE

        holder.cv.setCardBackgroundColor(holder.defaultCardColor)
        // An empty colorHex keeps the default color. A string that Color.parseColor rejects throws
        // IllegalArgumentException, and the card then falls back to primaryColor.
        if (model.colorHex.isNotEmpty()) {
            try {
                holder.cv.setCardBackgroundColor(Color.parseColor(model.colorHex))
            } catch (exeption: Exception) {
                holder.cv.setCardBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.primaryColor
                    )
                )
            }
        }

        holder.btnCheckIn.text = model.hourStr
        holder.btnCheckOut.setBackgroundColor(holder.btnCheckIn.context.getColor(R.color.gray))

        //Entrada disponible dentro del rango de tiempo valido del dia actual
        if (model.rangeTimeValid && model.dayNow && model.initTime)
            holder.btnCheckIn.setBackgroundColor(holder.btnCheckIn.context.getColor(R.color.blue))
        else
            holder.btnCheckIn.setBackgroundColor(holder.btnCheckIn.context.getColor(R.color.gray))

        //Invalida notificada
        if(!model.checkAssistance && !model.initTime && model.dayNow && !model.initWait) {
            // Marks a check-in that was not taken in red. For example, with dayNow true, initTime
            // false, checkAssistance false and initWait false, the button is painted bgDarkDanger,
            // overriding the gray chosen just above.
            holder.btnCheckIn.setBackgroundColor(holder.btnCheckIn.context.getColor(R.color.bgDarkDanger))
        }

        //Valida asistencia tomada
        if(model.checkAssistance) {
            // Once checkAssistance is set, check-in turns green whatever the earlier rules chose,
            // and check-out turns blue.
            holder.btnCheckIn.setBackgroundColor(holder.btnCheckIn.context.getColor(R.color.bgSuccess))
            holder.btnCheckOut.setBackgroundColor(holder.btnCheckOut.context.getColor(R.color.blue))
        }

        //Invalida la notificacion para salida
        if(!model.checkExitAssistance && !model.lastTime && model.dayNow && !model.initWait) {
            // This can override the blue set above. That happens when attendance was taken but
            // checkExitAssistance and lastTime are false, it is today, and initWait is false.
            holder.btnCheckOut.setBackgroundColor(holder.btnCheckOut.context.getColor(R.color.bgDarkDanger))
        }

        //Notificada la salida
        if (model.checkExitAssistance) {
            // A recorded exit also forces check-in green, even when checkAssistance is false.
            holder.btnCheckIn.setBackgroundColor(holder.btnCheckIn.context.getColor(R.color.bgSuccess))
            holder.btnCheckOut.setBackgroundColor(holder.btnCheckOut.context.getColor(R.color.bgSuccess))
        }

        //Salida tomada
        if (model.checkExitAssistance)
            holder.btnCheckOut.setBackgroundColor(holder.btnCheckOut.context.getColor(R.color.bgSuccess))

        //Muestra la salida cuando no es automatica
        if (!model.automaticCheckOut)
            // Shown whatever colors were chosen; with automaticCheckOut true the button stays GONE
            // from the reset above.
            holder.btnCheckOut.visibility = View.VISIBLE

        //Especial notificaciones
        if (model.type == "Notification") {
            // Runs last, so entries whose type is exactly "Notification" hide both buttons
            // whatever the earlier rules set.
            holder.btnCheckIn.visibility = View.GONE
            holder.btnCheckOut.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }
}
