/*
 * Shows students as cards with an avatar, a name, an optional checkbox and an event label, and
 * sends taps on the card, checkbox or label to three separate listener methods. Each bind sets
 * every row setting again from the model, so a recycled row does not keep another student's look.
 * Selection has two steps: showChecks switches checkbox mode for every row and clears their check
 * flags, and getSelectedItems reads the flags back later.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.academic

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterAsistanceItemGroupModel

class ListAlumnAdapter(
    private var adapterModel: MutableList<AdapterAsistanceItemGroupModel>,
    private val listener: OnItemCLickListener
) : RecyclerView.Adapter<ListAlumnAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val title: TextView = itemView.findViewById(R.id.lblTitle)
        val cv: CardView = itemView.findViewById(R.id.cvItem)
        val avatar: ImageView = itemView.findViewById(R.id.imgIcon)
        /**
         * These are read from the inflated layout before any bind changes the title, so later
         * binds can return a recycled row to the layout's own color and size.
         */
        val defaultTitleColors = title.textColors
        val defaultTitleSize = title.textSize

        var imgEvent: TextView = itemView.findViewById(R.id.imgEvent)
        val chekAlumn: CheckBox = itemView.findViewById(R.id.checkAlumn)
        init {
            itemView.setOnClickListener {
                it?.setOnClickListener(this)
            }

            cv.setOnClickListener(this)
            chekAlumn.setOnClickListener(this)
            imgEvent.setOnClickListener(this)
        }

        override fun onClick(v: View?) {

            val pos = bindingAdapterPosition
            when (v?.id) {
                R.id.cvItem -> (
                        listener?.onItemClick(v, pos, adapterModel[pos])
                        )


                R.id.checkAlumn -> (
                        listener?.onItemCheckClick(v, pos, adapterModel[pos])
                        )
                R.id.imgEvent -> (
                        listener?.onItemEventClick(v, pos, adapterModel[pos])
                        )
            }
        }
    }

    interface OnItemCLickListener {
        fun onItemClick(v: View, position: Int, data: AdapterAsistanceItemGroupModel)
        fun onItemCheckClick(v: View, position: Int, data: AdapterAsistanceItemGroupModel)
        fun onItemEventClick(v: View, position: Int, data: AdapterAsistanceItemGroupModel)
    }


    /* Crear vista en función del modelo*/

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_item_alumn_layout, parent, false)

        return ViewHolder(v)

    }

    /* Mapear parametros en el layout los datos recibidos */


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = adapterModel[position]


        // In checkbox mode the event label is disabled, so a row can be ticked but its event
        // cannot be opened. Outside checkbox mode the box is hidden with GONE, so it takes no
        // space.
        if (model.showCheck){
            holder.chekAlumn.visibility =  View.VISIBLE
            holder.imgEvent.isEnabled = false;
        } else{
            holder.chekAlumn.visibility =  View.GONE
            holder.imgEvent.isEnabled = true
        }
        holder.chekAlumn.isChecked = model.check

        // INVISIBLE keeps the label's space, so the layout stays the same whether or not the label
        // shows.
        if (model.hideImgEvent){
            holder.imgEvent.visibility =  View.INVISIBLE
        } else {
            holder.imgEvent.visibility =  View.VISIBLE
        }

        // The avatar loads asynchronously from the URL that getDropboxURL returns. ic_user shows
        // while the image loads and if it fails, and crossfade(300) sets a 300 ms fade.
        val imageLoader = Coil.imageLoader(holder.avatar.context)
        val request = ImageRequest.Builder(holder.avatar.context)
            .data(model.avatar.getDropboxURL())
            .target(holder.avatar)
            .crossfade(true)
            .crossfade(300)
            .placeholder(R.drawable.ic_user)
            .error(R.drawable.ic_user)
            .build()
        imageLoader.enqueue(request)
        holder.title.text = model.title

        // Order of priority: missingCapture wins over colorTextCustomize, which is used as a color
        // resource id. With neither set, the saved default is restored. For example,
        // missingCapture true together with a custom color still shows secondaryColor.
        if(model.missingCapture){
            holder.title.setTextColor(ContextCompat.getColor(holder.title.context, R.color.secondaryColor))
        } else if(model.colorTextCustomize != null){
            holder.title.setTextColor(ContextCompat.getColor(holder.title.context, model.colorTextCustomize!!))
        } else {
            holder.title.setTextColor(holder.defaultTitleColors)
        }

        // The textSize setter applies sizeText in sp. A value of zero or less restores the saved
        // default, which is in pixels, so it is set with COMPLEX_UNIT_PX.
        if (model.sizeText > 0f){
            holder.title.textSize = model.sizeText
        } else {
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTitleSize)
        }

        if(model.haveObservation){
            holder.imgEvent.setTextColor(ContextCompat.getColor(holder.title.context, R.color.bgSuccess))
        } else {
            holder.imgEvent.setTextColor(ContextCompat.getColor(holder.title.context, R.color.primaryColor))
        }
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    fun addAll(listAll: List<AdapterAsistanceItemGroupModel>){
        adapterModel.addAll(listAll)
        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }

    fun getListAdapter(): MutableList<AdapterAsistanceItemGroupModel> {
        return adapterModel
    }

    /**
     * In this adapter only showChecks writes check, and checkbox taps go to onItemCheckClick, so
     * the result shows whatever the listener has stored on the items.
     */
    fun getSelectedItems(): List<AdapterAsistanceItemGroupModel> {

        return adapterModel.filter { it.check }
    }

    /**
     * Flips each item's showCheck instead of setting it, so a second call returns to the first
     * state. For example, items with showCheck false become true with check false, and
     * getSelectedItems returns nothing until checks are set again.
     */
    fun showChecks(){

        for(item in adapterModel){
            item.showCheck = !item.showCheck
            item.check = false
        }

        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }

    var positionCheck = -1
}
