/*
 * Fills one row of a private-message list from an AdapterMessengerModel and forwards taps on the
 * addressee card to the listener. bind takes one of two paths. If the message is one of three
 * qualification codes, qualificationStatus replaces the message text with a fixed caption and a
 * tinted emoticon image. Otherwise the raw message is shown. Both paths set the addressee count
 * and title, and hide the read icon and date when time is empty.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.ticket

import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.PrivateMessageMessengerLayoutBinding
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.AdapterMessengerModel

class PrivateMessageViewHolder(
    private val binding: PrivateMessageMessengerLayoutBinding,
    private val listener: ListTicketMessageAdapter.OnItemClickMessageListener
) : RecyclerView.ViewHolder(binding.root){
    fun bind(data: AdapterMessengerModel) {

            // The codes are compared exactly, so any other text is shown as the plain message,
            // even text that only differs in case.
            if (data.message == "SM_QUALIFICATION_HAPPY" || data.message == "SM_QUALIFICATION_NEUTRAL"
                || data.message == "SM_QUALIFICATION_SAD"){
                qualificationStatus(data.message)

                binding.txtCountAddressee.text = data.listAdresees.size.toString()
                binding.txtTitlePrivate.text = data.privateMessageTitle

                // An empty time hides both the read icon and the date, so a recycled row does not
                // keep the date of an earlier message.
                binding.imgRead.visibility = if (data.time.isEmpty())View.GONE else View.VISIBLE
                binding.txtDateToMessage.visibility = if (data.time.isEmpty())View.GONE else View.VISIBLE
                binding.txtDateToMessage.text = data.time.ifEmpty { "" }

            }else{
                binding.txtCountAddressee.text = data.listAdresees.size.toString()
                binding.txtTitlePrivate.text = data.privateMessageTitle
                binding.txtTotextMessage.text = data.message

                binding.imgRead.visibility = if (data.time.isEmpty())View.GONE else View.VISIBLE
                binding.txtDateToMessage.visibility = if (data.time.isEmpty())View.GONE else View.VISIBLE
                binding.txtDateToMessage.text = data.time.ifEmpty { "" }
            }



        // The listener is set again on each bind and replaces the old one, so the tap always
        // reports this row's data.
        binding.cardDialogAddressee.setOnClickListener {
            listener.onItemClickAddressee(data)
        }

    }

    /**
     * Starts from the happy drawable and color, and the later checks overwrite them for neutral or
     * sad; any other message keeps the happy look.
     */
    private fun qualificationStatus(message: String){
        val restring = "Calificación del ticket: \n%icon%"
        val ss = SpannableString(restring)

        var emoticon = ResourcesCompat.getDrawable(binding.root.context.resources,
            R.drawable.emoticon_outline, null)
        var color = ContextCompat.getColorStateList(binding.root.context, R.color.qualifyHappy)

        if (message == "SM_QUALIFICATION_NEUTRAL"){
            emoticon = ResourcesCompat.getDrawable(binding.root.context.resources,
                R.drawable.emoticon_neutral_outline, null)
            color = ContextCompat.getColorStateList(binding.root.context, R.color.qualifyNeutral)
        }

        if (message == "SM_QUALIFICATION_SAD"){
            emoticon = ResourcesCompat.getDrawable(binding.root.context.resources,
                R.drawable.emoticon_sad_outline, null)
            color = ContextCompat.getColorStateList(binding.root.context, R.color.qualifySad)
        }

        emoticon?.setTintList(color)
        // ImageSpan draws the drawable inside its bounds, so the bounds are set to the intrinsic
        // size to give the icon a visible area.
        emoticon?.let { it.setBounds(0,0,it.intrinsicWidth,
            it.intrinsicHeight) }
        val span = if (emoticon != null) ImageSpan(emoticon,ImageSpan.ALIGN_BOTTOM) else null


        // The image span covers the whole placeholder, which is the end of the string, so end
        // equals the string length (start plus 6).
        val start = restring.indexOf("%icon%")

        val end = start + "%icon%".length
        val more = android.text.style.AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE);


        ss.setSpan(span,start,end,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(android.text.style.AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE),start,start,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The styled text overwrites any message text left in this view from an earlier bind of
        // the recycled holder.
        binding.txtTotextMessage.setText(ss)

    }

}
