/*
 * Shows extraordinary exam opportunities as cards, each with a date field, a value field and an
 * edit or cancel icon. Typing a value parses it, scales it by the item's base rating and writes it
 * back into the same model item. It then refreshes the row's grade text and, for the last
 * opportunity, an outside TextView. A click on the date field opens a Material date picker that
 * stores the formatted date in the model and the field. The model items are shared and mutable:
 * the watcher, the picker and the setDate, setEdit and enabledInput methods all edit the items in
 * place.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.academic

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import com.norvivel.schoolmanagerteacher.models.adapters.academic.ExtraordinaryAdapterModel

/**
 * tvLastExtraordinaryValue belongs to the screen, not to any row, and is written from the value
 * watchers; managerFragment is the manager the date picker is shown with.
 */
class ListExtraordinaryAdapter(
    var adapterModel: List<ExtraordinaryAdapterModel>,
    private val listener: OnItemCLickListener,
    val tvLastExtraordinaryValue: TextView,
    private val util: Utilities,
    private val managerFragment: FragmentManager
) : RecyclerView.Adapter<ListExtraordinaryAdapter.ViewHolder>() {

    interface OnItemCLickListener {
        fun onItemClick(v: View?, data: ExtraordinaryAdapterModel)
        fun onItemClickEdit(v: View?, data: ExtraordinaryAdapterModel, position: Int)
        fun onItemClickCancel(v: View?, data: ExtraordinaryAdapterModel, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.card_item_extraordinary_layout,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, p: Int) {
        // A recycled row keeps the watcher of the row it showed before; it is removed first.
        (holder.inputValue.tag as? TextWatcher)?.let { holder.inputValue.removeTextChangedListener(it) }
        val data = adapterModel[p]
        holder.title.text = data.title
        holder.subjectGradeValue.text = data.subjectGrade.toString()
        // Both icons are hidden first so a recycled row never keeps the icon of the item it showed
        // before.
        holder.imgEdit.visibility = View.INVISIBLE
        holder.imgDelete.visibility = View.INVISIBLE

        holder.inputDate.setText(data.date ?: "")
        // These setText calls run after the old watcher is removed and before the new one is
        // added, so filling the fields does not write back into the model.
        holder.inputValue.setText(data.value?.toString() ?: "")

        // Unsaved rows return to the stroke color the card had when the holder was created, which
        // undoes a saved color left by recycling.
        if (data.isSaved)
            holder.cv.strokeColor = holder.cv.context.getColor(R.color.StatusComplete)
        else
            holder.cv.strokeColor = holder.defaultStrokeColor

        // Only editable rows show an icon, and just one: cancel when showCancel is set, otherwise
        // edit.
        if (data.isEditable) {
            if (data.showCancel) holder.imgDelete.visibility = View.VISIBLE
            else holder.imgEdit.visibility = View.VISIBLE
        }


        holder.inputDate.isEnabled = data.isEnabled
        holder.inputValue.isEnabled = data.isEnabled


        // The watcher is kept in the field's tag, which the next bind of this holder reads to
        // detach it.
        holder.inputValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            // Blank or unparseable text sets value to null and subjectGrade to 0. For example,
            // with base rating 10, the text 85 gives value 85 and grade 8.5; with any other base
            // rating the grade stays 85.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var value = holder.inputValue.text.toString()
                val finalValue = if (value.isNotBlank()) value.toFloatOrNull() else null
                var finalValueOptimized = finalValue ?: 0f

                // A base rating of 10 is shown on a scale of 0 to 10
                if (finalValue != null) {
                    if (data.baseRating == 10f) {
                        finalValueOptimized /= 10
                    }
                }

                data.value = finalValue
                data.subjectGrade = finalValueOptimized

                holder.subjectGradeValue.text = finalValueOptimized.toString()

                // Only the item whose opportunity number equals the list size counts as the last
                // one; with three items, opportunity 3 updates the outside TextView.
                if (data.opportunity == adapterModel.size)
                    tvLastExtraordinaryValue.text = finalValueOptimized.toString()
            }

        }.also { holder.inputValue.tag = it })
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    /**
     * Copies only the date into the item at position, then redraws every row from the model.
     */
    fun setDate(position: Int, obj: ExtraordinaryAdapterModel) {
        adapterModel[position].date = obj.date
        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }

    /**
     * Copies date and subjectGrade but not value, so after the redraw the value field still shows
     * the item's old value.
     */
    fun setEdit(position: Int, obj: ExtraordinaryAdapterModel) {
        adapterModel[position].date = obj.date
        adapterModel[position].subjectGrade = obj.subjectGrade
        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }

    /**
     * Returns the same list the rows edit, so callers see typed values and picked dates.
     */
    fun getListAdapter() = adapterModel

    /**
     * Copies only isEnabled; the full redraw then enables or disables both input fields of that
     * row.
     */
    fun enabledInput(position: Int, obj: ExtraordinaryAdapterModel) {
        adapterModel[position].isEnabled = obj.isEnabled
        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val cv = itemView.findViewById<MaterialCardView>(R.id.cvItem)
        /**
         * Read once, before any bind changes the stroke, so it keeps the layout's own color.
         */
        val defaultStrokeColor = cv.strokeColor
        val title = itemView.findViewById<TextView>(R.id.tvExtraordinaryOpport)
        val subjectGradeValue: TextView = itemView.findViewById(R.id.tvSubjectGradeValue)
        val inputDate = itemView.findViewById<EditText>(R.id.inputDate)
        val inputValue = itemView.findViewById<EditText>(R.id.inputValue)
        val imgEdit = itemView.findViewById<ImageView>(R.id.imgEdit)
        val imgDelete = itemView.findViewById<ImageView>(R.id.imgDelete)

        init {
            itemView.setOnClickListener { v -> v.setOnClickListener(this) }
            inputDate.setOnClickListener(this)
            imgEdit.setOnClickListener(this)
            imgDelete.setOnClickListener(this)


        }

        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            // NO_POSITION means the holder has no current item, so the click is ignored.
            if (position == RecyclerView.NO_POSITION) return
            when (v?.id) {
                R.id.inputDate -> {

                    val picker = MaterialDatePicker.Builder.datePicker()
                        .setSelection(util.currentCalendarLocalDefault.timeInMillis)
                        .build()

                    picker.show(managerFragment, "d")

                    // The confirmed selection is formatted with the UTC date-only format and
                    // capitalized, then stored in the item for the position taken at click time
                    // and shown in the field.
                    picker.addOnPositiveButtonClickListener {
                        val currentDateCal = util.currentCalendarLocalDefault
                        currentDateCal.timeInMillis = it

                        adapterModel[position].date =
                            util.dateTimeUtil
                                .dateOnlyDateUtc
                                .format(it)
                                .capitalized()

                        inputDate.setText(adapterModel[position].date)
                    }
                }
                // Edit and cancel only report the item and its position; the listener decides what
                // changes.
                R.id.imgEdit -> listener.onItemClickEdit(
                    v,
                    adapterModel[position],
                    position
                )
                R.id.imgDelete -> listener.onItemClickCancel(
                    v,
                    adapterModel[position],
                    position
                )
            }

        }
    }
}
