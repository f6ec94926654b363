/*
 * Shows delivery records as cards, each pairing a student with a tutor, and lets the user toggle
 * cards on and off. The adapter's only state is one mutable list. onBindViewHolder reads each item
 * to set its text, colors and avatars. A card tap flips that item's isChecked flag, rebinds every
 * row and then passes the already flipped item to the listener. getDeliveryList hands out that
 * same list so callers can read the flags, and clear empties it in place.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.delivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.models.adapters.delivery.DeliveryAlumnAdapterModel

/**
 * The list is held by reference, so changes made here through clicks or clear() are seen by
 * whoever passed it in.
 */
class DeliveryAlumnAdapter(private var adapterModel: MutableList<DeliveryAlumnAdapterModel>,
                           private val listener: OnItemCLickListener
    ): RecyclerView.Adapter<DeliveryAlumnAdapter.ViewHolder>() {

    /**
     * Declared inner so onClick can reach the adapter's list, notifyDataSetChanged and listener.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val cv: CardView = itemView.findViewById(R.id.cvItemDelivery)
        val alumn: TextView = itemView.findViewById(R.id.txtAlumn)
        val tutor: TextView = itemView.findViewById(R.id.txtTutor)
        val academic: TextView = itemView.findViewById(R.id.txtAcademic)
        val vehicle: TextView = itemView.findViewById(R.id.txtVehicle)
        val relation: TextView = itemView.findViewById(R.id.txtRelation)
        val alumnAvatar: ImageView = itemView.findViewById(R.id.imgAvatarAlumn)
        val tutorAvatar: ImageView = itemView.findViewById(R.id.imgAvatarTutor)

        init {
            itemView.setOnClickListener { view ->
                view.setOnClickListener(this)
            }
            // Clicks on the card view are what onClick handles, since its id is the one matched in
            // the when branch.
            cv.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // bindingAdapterPosition is NO_POSITION once the holder is no longer bound, for
            // example after its row was removed; returning early avoids indexing the list with -1.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            when(v?.id){
                R.id.cvItemDelivery -> {
                    adapterModel[position].isChecked = !adapterModel[position].isChecked
                    // Rebinding all rows makes onBindViewHolder repaint this card in the colors
                    // for its new isChecked value.
                    notifyDataSetChanged()
                    // Runs after the flip, so data.isChecked already holds the new state.
                    listener.onItemClick(v, position, adapterModel[position])
                }
            }
        }
    }
    interface OnItemCLickListener {
        fun onItemClick(v: View, position: Int, data: DeliveryAlumnAdapterModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.card_item_delivery_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = adapterModel[position]
        holder.apply {
            alumn.text = item.alumnName
            tutor.text = item.tutorName
            academic.text = item.academicDescription
            vehicle.text = item.vehicleDescription
            relation.text = item.relation
            // Both branches set visibility because holders are reused: without the else branch, a
            // row with a vehicle bound after one without would stay hidden.
            if (item.vehicleDescription.isEmpty()){
                vehicle.visibility = View.GONE
            }
            else{
                vehicle.visibility = View.VISIBLE
            }
            // Every view is recolored in both branches so a recycled holder never keeps the
            // previous row's colors.
            if (item.isChecked){
                cv.setCardBackgroundColor(ContextCompat.getColorStateList(cv.context, R.color.bgSuccess))
                alumn.setTextColor(ContextCompat.getColorStateList(alumn.context, R.color.white))
                tutor.setTextColor(ContextCompat.getColorStateList(alumn.context, R.color.white))
                vehicle.setTextColor(ContextCompat.getColorStateList(alumn.context, R.color.white))
                academic.setTextColor(ContextCompat.getColorStateList(alumn.context, R.color.black))
                relation.setTextColor(ContextCompat.getColorStateList(alumn.context, R.color.black))
            }
            else{
                cv.setCardBackgroundColor(ContextCompat.getColorStateList(cv.context, R.color.white))
                alumn.setTextColor(ContextCompat.getColorStateList(alumn.context, R.color.black))
                tutor.setTextColor(ContextCompat.getColorStateList(alumn.context, R.color.black))
                vehicle.setTextColor(ContextCompat.getColorStateList(alumn.context, R.color.black))
                academic.setTextColor(ContextCompat.getColorStateList(alumn.context, R.color.icon))
                relation.setTextColor(ContextCompat.getColorStateList(alumn.context, R.color.icon))
            }
            // Load alumn avatar
            alumnAvatar.load(item.alumnAvatar.getDropboxURL()){
                crossfade(true)
                // This overload sets the crossfade duration to 300 ms; ic_user shows while the
                // image loads and if it fails.
                crossfade(300)
                placeholder(R.drawable.ic_user)
                error(R.drawable.ic_user)
            }
            // Load tutor avatar
            tutorAvatar.load(item.tutorAvatar.getDropboxURL()){
                crossfade(true)
                crossfade(300)
                placeholder(R.drawable.ic_user)
                error(R.drawable.ic_user)
            }
        }
    }
    override fun getItemCount() = adapterModel.size

    /**
     * Returns the live backing list rather than a copy, so its isChecked values reflect every
     * toggle made so far.
     */
    fun getDeliveryList(): List<DeliveryAlumnAdapterModel> {
        return adapterModel
    }
    /**
     * Also empties the caller's list, since it is the same object, then refreshes so no rows
     * remain.
     */
    fun clear() {
        adapterModel.clear()
        notifyDataSetChanged()
    }
}
