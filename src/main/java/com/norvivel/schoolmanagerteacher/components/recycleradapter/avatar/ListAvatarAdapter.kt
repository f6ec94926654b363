/*
 * Shows a list of avatar models in a RecyclerView as circular image cards and keeps one of them
 * highlighted. Each row loads its picture with Coil from the URL that getDropboxURL derives from
 * the model's avatar field, and shows ic_user while loading and on error. The selected index is
 * kept in positionCheck, which the holders and the adapter share. Tapping an avatar image or
 * calling selectItem stores that index and rebinds every row, so the old highlight clears and the
 * new one is drawn; a tap then reports the image view, position and model to the listener.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.avatar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.models.adapters.avatar.AvatarAdapterModel

class ListAvatarAdapter(
    private var adapterModel: List<AvatarAdapterModel>,
    private val listener: OnItemCLickListener
) : RecyclerView.Adapter<ListAvatarAdapter.ViewHolder>() {

    /**
     * Index of the highlighted row. The start value of -1 matches no position, so no row is
     * highlighted until a tap or selectItem sets it.
     */
    var positionCheck = -1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val title: TextView = itemView.findViewById(R.id.lblTitle)
        val avatar: ImageView = itemView.findViewById(R.id.imgAvatar)
        val cardActive: CardView = itemView.findViewById(R.id.crdvwAvatarActive)

        init {
            // A tap on the row itself only installs this holder as the row's click listener.
            // onClick reacts only to the imgAvatar id, so a tap on the row never changes the
            // selection.
            itemView.setOnClickListener {
                it.setOnClickListener(this)
            }
            avatar.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            when (v?.id) {
                R.id.imgAvatar -> {
                    // This is stored before the full rebind so that onBindViewHolder paints this
                    // row orange and every other row gray.
                    positionCheck = position
                    notifyDataSetChanged()
                    listener.onItemClick(avatar, position, adapterModel[position])
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.card_item_person_circle_layout,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val avatar = adapterModel[position]

        val createDropBoxResponse = avatar.avatar.getDropboxURL()
        val loadImage = Coil.imageLoader(holder.avatar.context)
        val builder = ImageRequest.Builder(holder.avatar.context)
        .data(createDropBoxResponse)
        .target(holder.avatar)
        builder.crossfade(true)
            builder.crossfade(300)
        builder.placeholder(R.drawable.ic_user)
        builder.error(R.drawable.ic_user)
        loadImage.enqueue(builder.build())

        // The title is hidden on every bind, whatever the selection.
        holder.title.visibility = View.GONE
        if (position == positionCheck) {
            holder.cardActive.setCardBackgroundColor(
                holder.cardActive.context.getColor(R.color.orangeSM)
            )
            holder.title.setTextColor(holder.title.context.getColor(R.color.orangeSM))
        } else {
            holder.cardActive.setCardBackgroundColor(
                holder.cardActive.context.getColor(R.color.graySlow)
            )
            holder.title.setTextColor(holder.title.context.getColor(R.color.gray))
        }
        // This runs after the selection colors, so a model with borderDefalt set stays orange even
        // while another row is selected.
        if (avatar.borderDefalt) {
            holder.cardActive.setCardBackgroundColor(
                holder.cardActive.context.getColor(R.color.orangeSM)
            )
            holder.title.setTextColor(holder.title.context.getColor(R.color.orangeSM))
        }

    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    fun selectItem(position: Int) {
        positionCheck = position
        notifyDataSetChanged()
    }

    interface OnItemCLickListener {
        fun onItemClick(v: View, position: Int, data: AvatarAdapterModel)
    }


}
