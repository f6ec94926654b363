/*
 * Shows insignia as cards in a RecyclerView, each with an image, a description, a point chip and
 * an optional delete icon. onBindViewHolder reads each InsigniaModel at bind time, so the card and
 * chip colours follow its isCheked and isPositive flags. Taps on the card or the delete icon go
 * through OnItemCLickListener with the bound position and model. itemCheck flips isCheked on the
 * shared model and rebinds that row. getAll returns the current models in a new list.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.insignia

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.chip.Chip
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.insignia.InsigniaModel

class ListInsigniaAdapter(
    private var adapterModel: List<InsigniaModel>,
    private val listener: OnItemCLickListener
) : RecyclerView.Adapter<ListInsigniaAdapter.ViewHolder>() {

    /**
     * Holds one item's views and sends their clicks to the listener; as an inner class it reads
     * adapterModel when the click happens, not when the holder is built.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val cv: CardView = itemView.findViewById(R.id.cvInsignia)
        val insignia: ImageView = itemView.findViewById(R.id.imgInsignia)
        val title: TextView = itemView.findViewById(R.id.txtTitle)
        val crd: ConstraintLayout = itemView.findViewById(R.id.crdInsignia)
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
        val cpValue: Chip = itemView.findViewById(R.id.cpValue)

        init {
            itemView.setOnClickListener {
                it.setOnClickListener(this)
                val position = bindingAdapterPosition
                listener.onItemInsigniaClick(it, position, adapterModel[position])
            }
            cv.setOnClickListener(this)
            imgDelete.setOnClickListener(this)
        }

        /**
         * Chooses the callback by the clicked view's id: cvInsignia goes to onItemInsigniaClick,
         * imgDelete goes to onItemDeleteClick, and any other id does nothing.
         */
        override fun onClick(p0: View?) {
            val position = bindingAdapterPosition
            when (p0?.id) {
                R.id.cvInsignia -> {
                    listener.onItemInsigniaClick(p0, position, adapterModel[position])
                }
                R.id.imgDelete -> {
                    listener.onItemDeleteClick(p0, position, adapterModel[position])
                }
            }
        }
    }

    /**
     * Each callback gets the tapped view, the holder's adapter position and the model stored at
     * that position.
     */
    interface OnItemCLickListener {
        fun onItemDeleteClick(v: View?, position: Int, data: InsigniaModel)
        fun onItemInsigniaClick(v: View?, position: Int, data: InsigniaModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_insignia_layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = adapterModel[position]

        holder.title.text = model.description

        // Drawable resource named "i_<code>" for the insignia
        val resourceId: Int = holder.insignia.context.resources.getIdentifier("i_" + model.code, "drawable", holder.insignia.context.packageName)

        // The drawable name is built from the code, so code 7 looks up i_7; Coil then loads that
        // resource id into the image view asynchronously rather than during the bind.
        Coil.imageLoader(holder.insignia.context)
            .enqueue(ImageRequest.Builder(holder.insignia.context).data(resourceId).target(holder.insignia).build())
        // Every bind first resets the chip to white text on blueSM and switches it to bgError only
        // for a non-positive model, so a recycled holder never keeps an earlier row's error
        // colour.
        holder.cpValue.text = model.point.toString()
        holder.cpValue.setTextColor(ContextCompat.getColorStateList(holder.cpValue.context, R.color.white))
        holder.cpValue.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(holder.cpValue.context, R.color.blueSM)))
        if(!model.isPositive){
            holder.cpValue.setTextColor(ContextCompat.getColorStateList(holder.cpValue.context, R.color.white))
            holder.cpValue.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(holder.cpValue.context, R.color.bgError)))
        }

        // Both branches set the card and title colours, so a reused holder shows only the checked
        // state of its current model.
        if(model.isCheked){
            holder.cv.setCardBackgroundColor(ContextCompat.getColorStateList(holder.cv.context, R.color.icon))
            holder.title.setTextColor(ContextCompat.getColorStateList(holder.title.context, R.color.white))
        }else{
            holder.cv.setCardBackgroundColor(ContextCompat.getColorStateList(holder.cv.context, R.color.white))
            holder.title.setTextColor(ContextCompat.getColorStateList(holder.title.context, R.color.black))
        }
        // GONE rather than INVISIBLE, so the icon also gives up its space in the layout when
        // delete is disabled.
        if(model.enableDelete){
            holder.imgDelete.visibility = View.VISIBLE
        }else{
            holder.imgDelete.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = adapterModel.size

    /**
     * Flips isCheked on the model object itself, so anyone holding that object sees the change,
     * including lists returned by getAll. notifyItemChanged rebinds the row to apply the new
     * colours. position must lie between 0 and the list size minus one.
     */
    fun itemCheck(position: Int){
        adapterModel[position].isCheked = !adapterModel[position].isCheked
        notifyItemChanged(position)
    }

    /**
     * toMutableList copies only the list, so callers can reorder or resize it without touching the
     * adapter, but the InsigniaModel objects are the same ones the adapter displays.
     */
    fun getAll(): List<InsigniaModel> = adapterModel.toMutableList()

}
