/*
 * Binds one row per student in a RecyclerView, showing the name, the selected attendance state,
 * the avatar, and the first badge with a count of the others. Taps on the badge icon or the
 * attendance label are passed to the AssistanceRedisignActivity given to the constructor, along
 * with the row's position and model. updateStatus, setInsignias, setAllInsignias and addAll edit
 * the same model list in place that onBindViewHolder reads, then notify the RecyclerView so the
 * affected rows are bound again.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.assistance

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterAsistanceItemGroupModel
import com.norvivel.schoolmanagerteacher.models.adapters.insignia.InsigniaModel
import com.norvivel.schoolmanagerteacher.ui.assistant.AssistanceRedisignActivity

class listItemAssistanceRedisignAdapter(private var adapterModel: MutableList<AdapterAsistanceItemGroupModel>, private val listener: AssistanceRedisignActivity): RecyclerView.Adapter<listItemAssistanceRedisignAdapter.ViewHolder>() {
    /**
     * These are the callbacks for the two tappable parts of a row, and the listener passed in must
     * provide both methods.
     */
    interface OnItemCLickListener{
        fun onItemAssitanceClick(v: View?, position: Int, data: AdapterAsistanceItemGroupModel)
        fun onItemInsigniaClick(v: View?, position: Int, data: AdapterAsistanceItemGroupModel)
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
        val alumnName: TextView = itemView.findViewById(R.id.lblTitle)
        val txtAssist: TextView = itemView.findViewById(R.id.txtAssistantItem)
        val cv: CardView = itemView.findViewById(R.id.cvItem)
        val avatar: ImageView = itemView.findViewById(R.id.imgIcon)
        val insignia: ImageView = itemView.findViewById(R.id.imgChangeAssitance)
        // numero la cantidad de insignias
        val nInsignia: TextView = itemView.findViewById(R.id.txtNInsignia)
        // Colores originales del nombre, tomados del layout
        val nameColors = alumnName.textColors

        init {
            itemView.setOnClickListener { v -> v.setOnClickListener (this) }
            insignia.setOnClickListener(this)
            txtAssist.setOnClickListener(this)
        }
        override fun onClick(v: View?) {
            // The position is NO_POSITION while the row is being removed or is not yet laid out,
            // and returning here keeps adapterModel from being indexed with -1.
            val position: Int = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            when (v?.id) {
                R.id.imgChangeAssitance -> {
                    // cambio de insignia
                    val item: AdapterAsistanceItemGroupModel = adapterModel[position]
                    listener.onItemInsigniaClick(v, position, item)
                }
                R.id.txtAssistantItem -> {
                    // cambio de estado de asistencia
                    val item: AdapterAsistanceItemGroupModel = adapterModel[position]
                    listener.onItemAssitanceClick(v, position, item)
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.assistant_alumn_item_redisign_layout, parent, false)
        return ViewHolder(inflate)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: AdapterAsistanceItemGroupModel = adapterModel[position]
        holder.alumnName.text = item.title
        // Rows are recycled, so the unsaved branch must put the layout colors back, or a row that
        // once showed a saved item would stay gray.
        if(item.isSaved) {
            holder.alumnName.setTextColor(holder.alumnName.context.getColor(R.color.gray))
        } else {
            holder.alumnName.setTextColor(holder.nameColors)
        }

        // The state is the subList entry whose position field equals indexSelected, not the entry
        // at that list index. subList must be non-null, or the !! throws. If no entry matches, the
        // label keeps the text and color from its previous bind.
        val state = item.subList!!.find { it.position == item.indexSelected }
        state?.let {
            holder.txtAssist.setTextColor(Color.parseColor(it.color))

            holder.txtAssist.text = it.title
        }
        val avatar = getDropboxURL(item.avatar)
        // Coil loads the avatar with a 300 ms crossfade and shows ic_user while loading and when
        // loading fails.
        holder.avatar.load(avatar) {
            crossfade(true)
            crossfade(300)
            placeholder(R.drawable.ic_user)
            error(R.drawable.ic_user)
        }
        // Mostrar insignias
        holder.insignia.load(R.drawable.i_0000)
        holder.nInsignia.visibility = View.GONE
        if(item.insigniaList.isNotEmpty()){
            if(item.insigniaList.isNotEmpty()){
                val firstItem = item.insigniaList.first()
                val imgRes : String = "i_"+firstItem.code
                // The drawable is looked up by name built from the first badge's code, so code
                // "abc" looks for i_abc. getIdentifier returns 0 when no drawable has that name.
                val resID = holder.insignia.context.resources.getIdentifier(imgRes, "drawable", holder.insignia.context.packageName)
                holder.insignia.load(resID)

                // Only the extra badges are counted. With three badges the icon shows the first
                // and the label reads "+2". With one badge the label stays hidden.
                val nIns = item.insigniaList.size-1
                if(nIns > 0){
                    holder.nInsignia.visibility = View.VISIBLE
                    holder.nInsignia.text = "+$nIns"
                }
            }else{
                holder.insignia.load(R.drawable.i_0000)
            }
        }
        // This check runs last so its colors override the ones set above. Using == true treats a
        // null flag as false.
        if(item.defaulterConfig == true && item.defaulter == true) {
            holder.txtAssist.setTextColor(holder.txtAssist.context.getColor(R.color.gray))
            holder.alumnName.setTextColor(holder.alumnName.context.getColor(R.color.vacationReject))
        }
    }
    override fun getItemCount(): Int {
        return adapterModel.size
    }
    fun addAll(listAll: List<AdapterAsistanceItemGroupModel>) {
        this.adapterModel.addAll(listAll)
        notifyItemInserted(this.adapterModel.size)
        notifyDataSetChanged()
    }
    fun updateStatus(index: Int, indexSelected: Int){
        // The new indexSelected is matched against subList positions the next time the row is
        // bound.
        adapterModel[index].indexSelected = indexSelected
        notifyDataSetChanged()
    }
    fun setInsignias(index: Int, lst: MutableList<InsigniaModel>) {
        adapterModel[index].insigniaList = lst
        // Only this row is rebound, because just its badge list changed.
        notifyItemChanged(index)
    }
    fun setAllInsignias(lst: MutableList<InsigniaModel>) {
        // Every row is given the same list instance, so any later change to lst shows up on all
        // rows the next time they are bound.
        adapterModel.forEach {
            it.insigniaList = lst
        }
        notifyDataSetChanged()
    }
}
