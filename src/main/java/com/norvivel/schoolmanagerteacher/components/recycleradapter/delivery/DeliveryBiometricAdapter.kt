/*
 * Lists students and their tutors as cards for a biometric delivery step, where tapping a card
 * marks or unmarks it. The state is one mutable list shared with the caller. Binding reads an item
 * into a reused holder, and a tap toggles the item's isChecked flag, redraws all rows and then
 * reports the item through onItemBiometricClick. getDeliveryList exposes the same list, so callers
 * can collect the marked items after the user is done.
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
 * Kept by reference: toggles write straight into the list the caller supplied.
 */
class DeliveryBiometricAdapter(private var adapterModel: MutableList<DeliveryAlumnAdapterModel>,
                               private val listener: OnItemCLickListener
): RecyclerView.Adapter<DeliveryBiometricAdapter.ViewHolder>() {

    /**
     * Inner, so click handling can modify adapterModel and call the adapter's notify and listener
     * members.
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
            itemView.setOnClickListener {
                it.setOnClickListener(this)
            }
            // onClick only acts on the card's id, so taps are handled through this listener.
            cv.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            // A holder whose row has been removed or not yet laid out reports NO_POSITION; acting
            // on it would read index -1.
            if (position == RecyclerView.NO_POSITION) return
            when (v?.id) {
                R.id.cvItemDelivery -> {
                    adapterModel[position].isChecked = !adapterModel[position].isChecked
                    // A full refresh makes the tapped card rebind and switch between its checked
                    // and unchecked colors.
                    notifyDataSetChanged()
                    // The listener receives the item after its flag was flipped, so data.isChecked
                    // is the new value.
                    listener.onItemBiometricClick(v, position, adapterModel[position])
                }
            }
        }
    }
    interface OnItemCLickListener {
        fun onItemBiometricClick(v: View, position: Int, data: DeliveryAlumnAdapterModel)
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
            // Visibility is set in both cases because a recycled holder keeps whatever the
            // previous row left. For example, a hidden vehicle line would otherwise stay hidden on
            // a row that has one.
            if (item.vehicleDescription.isEmpty()){
                vehicle.visibility = View.GONE
            }
            else{
                vehicle.visibility = View.VISIBLE
            }
            // A checked item gets the success background with white name lines and black detail
            // lines. Otherwise the card is white with black and icon-colored text. Both paths set
            // all six views.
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
                // Sets a 300 ms crossfade; ic_user stands in while loading and after an error.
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
     * Hands back the backing list itself, not a snapshot, so later toggles also appear in what the
     * caller holds.
     */
    fun getDeliveryList(): List<DeliveryAlumnAdapterModel> {
        return adapterModel
    }
}
