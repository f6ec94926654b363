/*
 * Shows editable criteria rows, each with a title and a percentage field, and writes every edit
 * straight back into that row's model object. A bind fills the field before it attaches a new
 * TextWatcher and stores that watcher in the field's tag, so the next bind of the row can detach
 * it. Only a tap on the remove icon reaches the listener. add, addAll, remove and removeAll change
 * the shared list and refresh every row, and getListAdapter returns that same list with the edited
 * percentages.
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

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.academic.CriteriaUpdateAdapterModel

class ListCriteriaUpdateAdapter(
    private var adapterModel: MutableList<CriteriaUpdateAdapterModel>,
    private val listener: OnItemCLickListener
) : RecyclerView.Adapter<ListCriteriaUpdateAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val title: TextView = itemView.findViewById(R.id.lblTitle)
        val cv: CardView = itemView.findViewById(R.id.cvItemUpdate)
        val percentage: EditText = itemView.findViewById(R.id.txtPercentage)
        val event: ImageView = itemView.findViewById(R.id.imgEvent)

        init {
            itemView.setOnClickListener {
                it?.setOnClickListener(this)
            }
            cv.setOnClickListener(this)
            event.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val pos = bindingAdapterPosition
            when (v?.id) {
                // A tap on the card is handled here without calling the listener.
                R.id.cvItemUpdate -> {}

                R.id.imgEvent -> (
                        listener?.onItemRemoveClick(v, pos, adapterModel[pos])
                        )
            }
        }
    }

    interface OnItemCLickListener {
        fun onItemClick(v: View, data: CriteriaUpdateAdapterModel)
        fun onItemRemoveClick(v: View, position: Int, data: CriteriaUpdateAdapterModel)
    }


    /* Crear vista en función del modelo*/

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_item_criteria_layout, parent, false)

        return ViewHolder(v)

    }

    /* Mapear parametros en el layout los datos recibidos */


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A recycled row keeps the watcher of the row it showed before; it is removed first.
        (holder.percentage.tag as? TextWatcher)?.let { holder.percentage.removeTextChangedListener(it) }
        val data: CriteriaUpdateAdapterModel = adapterModel[position]

        holder.title.text = data.title
        // The text is set after the old watcher is removed and before the new one is added, so
        // loading the value writes into no model.
        holder.percentage.setText(data.percentage)

        // data is captured at bind time, so edits go to the item at this position. Keeping the
        // watcher in the tag is what lets the removal at the top of the bind find it.
        holder.percentage.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Guardar en el item
                val newString = holder.percentage.text.toString();
                // Blank input is stored as an empty string. For example, "  " becomes "" while "
                // 25" is kept as typed.
                if(newString.isNullOrEmpty() || newString.isNullOrBlank()){
                    data.percentage = ""
                } else data.percentage = newString
            }

            override fun afterTextChanged(s: Editable?) {}
        }.also { holder.percentage.tag = it } )

    }


    override fun getItemCount(): Int {
        return adapterModel.size
    }

    fun addAll(listAll: List<CriteriaUpdateAdapterModel>){
        adapterModel.addAll(listAll)
        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }
    fun add(item: CriteriaUpdateAdapterModel){
        adapterModel.add(item)
        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }
    /**
     * index must be inside the list, or removeAt throws IndexOutOfBoundsException. The full
     * refresh then binds the remaining rows again at their new positions.
     */
    fun remove(index: Int) {
        adapterModel.removeAt(index)
        notifyItemRemoved(adapterModel.size)
        notifyDataSetChanged()
    }
    fun removeAll(){
        adapterModel.clear()
        notifyDataSetChanged()
    }

    fun getListAdapter(): MutableList<CriteriaUpdateAdapterModel> {
        return adapterModel
    }

}
