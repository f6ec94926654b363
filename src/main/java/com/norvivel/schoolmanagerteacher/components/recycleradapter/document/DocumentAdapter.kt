/*
 * Renders document cards, each with a title and a coloured HTML status line, plus a Lottie
 * animation or a static icon chosen by status and, for reviewed documents, a modification date.
 * Taps on the card report the position and model to the listener. Holders are recycled, so binding
 * first resets every view that a status branch may change and then applies the branch for the
 * current status. The helpers below change the backing list and notify the RecyclerView.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.document

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.models.adapters.document.DocumentAdapterModel

class DocumentAdapter(
    private var adapterModel: MutableList<DocumentAdapterModel>,
    private val listener: OnItemCLickListener
) : RecyclerView.Adapter<DocumentAdapter.ViewHolder>() {

    interface OnItemCLickListener {
        fun onItemClick(v: View, position: Int, data: DocumentAdapterModel)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val cv: CardView = itemView.findViewById(R.id.cvItem)
        val itemTitle: TextView = itemView.findViewById(R.id.lblTitle)
        val itemOption: LottieAnimationView = itemView.findViewById(R.id.lteItem)
        val itemImage: ImageView = itemView.findViewById(R.id.ivStatusDocument)
        val itemModificationDate : TextView = itemView.findViewById(R.id.lblModificationDate)

        init {
            itemView.setOnClickListener {
                it.setOnClickListener(this)
                val position = bindingAdapterPosition
                listener.onItemClick(it, position, adapterModel[position])
            }
            cv.setOnClickListener(this)
        }

        /**
         * Only the card id is handled, so any other view routed here does nothing.
         */
        override fun onClick(v: View?) {
            val position = bindingAdapterPosition

            when (v?.id) {
                R.id.cvItem -> {
                    listener.onItemClick(v!!, position, adapterModel[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_item_document_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = adapterModel[position]
        // The title is built up as one HTML string and parsed once at the end, which replaces the
        // plain title set on the next line.
        var textFormat : String = ""
        holder.itemTitle.text = data.title
        holder.itemOption.setAnimation(R.raw.support)
        // Required documents get a red asterisk before the title, e.g. "Passport" becomes
        // "*Passport" with the star in red.
        textFormat = if (data.required)
            "<font color=#D32F2F>*</font>"+data.title
        else
            data.title

        // These defaults undo what an earlier bind left behind, e.g. the green tint and date of an
        // ACCEPTED row recycled for a PENDING one.
        holder.itemOption.visibility = View.INVISIBLE
        holder.itemModificationDate.visibility = View.GONE
        holder.itemImage.clearColorFilter()

        // Status is matched as an exact string, and any unmatched value falls to the else branch.
        when (data.status) {
            "PENDING" -> {
                holder.itemOption.setAnimation(R.raw.file_revision)
                holder.itemOption.visibility = View.VISIBLE
                holder.itemImage.visibility = View.INVISIBLE
                textFormat += "<br><font color=#FF9E1B>"+holder.itemTitle.context.getString(R.string.statusReview)+"</font>"
            }

            "ACCEPTED" -> {
                holder.itemOption.visibility = View.INVISIBLE
                holder.itemImage.visibility = View.VISIBLE
                // Only ACCEPTED tints the icon, and the reset above clears the tint for every
                // other status.
                holder.itemImage.setColorFilter(holder.itemImage.context.getColor(R.color.vacationApproved))
                holder.itemImage.setImageResource(R.drawable.file_check)
                textFormat += "<br><font color=#28a745>"+holder.itemTitle.context.getString(R.string.statusApproved)+"</font>"
                // The modification date is shown only for ACCEPTED and DECLINED.
                holder.itemModificationDate.visibility = View.VISIBLE
                holder.itemModificationDate.text = data.modificationDate
            }

            "DECLINED" -> {
                holder.itemOption.visibility = View.INVISIBLE
                holder.itemImage.visibility = View.VISIBLE
                holder.itemImage.setImageResource(R.drawable.file_upload_outline)
                textFormat += "<br><font color=#D32F2F>"+holder.itemTitle.context.getString(R.string.statusReject)+"</font>"
                holder.itemModificationDate.visibility = View.VISIBLE
                holder.itemModificationDate.text = data.modificationDate
            }


            "UPDATE_REQUIRED" -> {
                // The uploading animation shows in place of the icon, with the upload prompt.
                holder.itemOption.setAnimation(R.raw.uploading)
                holder.itemOption.visibility = View.VISIBLE
                holder.itemImage.visibility = View.INVISIBLE
                textFormat += "<br><font color=#FF9E1B>"+holder.itemTitle.context.getString(R.string.uploadDocument)+"</font>"
            }

            else -> {
                // Uses the same upload icon as DECLINED but with the orange upload prompt and no
                // date.
                holder.itemOption.visibility = View.INVISIBLE
                holder.itemImage.visibility = View.VISIBLE
                holder.itemImage.setImageResource(R.drawable.file_upload_outline)
                textFormat += "<br><font color=#FF9E1B>"+holder.itemTitle.context.getString(R.string.uploadDocument)+"</font>"
            }
        }
        // The description is added as its own line and is parsed as HTML together with the rest of
        // the text.
        if (!data.description.isNullOrEmpty())
            textFormat += "<br><font>${data.description}</font>"
        holder.itemTitle.text = Html.fromHtml(textFormat,Html.FROM_HTML_MODE_LEGACY)
        // Plays whichever animation was set last: support by default, or the file revision or
        // uploading animation for PENDING and UPDATE_REQUIRED.
        holder.itemOption.playAnimation()
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }

    fun addItem(item: DocumentAdapterModel) {
        adapterModel.add(item)
        // The new item is last, e.g. a list of 3 becomes 4 and index 3 is reported.
        notifyItemInserted(adapterModel.size - 1)
    }

    fun addAll(listAll: List<DocumentAdapterModel>) {
        adapterModel.addAll(listAll)
        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // removeAt throws IndexOutOfBoundsException for a position outside the list.
        adapterModel.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeAll() {
        adapterModel.clear()
        notifyDataSetChanged()
    }
}
