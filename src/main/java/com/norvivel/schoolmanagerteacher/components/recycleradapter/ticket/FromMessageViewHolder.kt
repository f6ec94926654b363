/*
 * Shows one incoming text message in the ticket messenger list. Three reserved message values are
 * not shown as text. For these, qualificationStatus renders a fixed label followed by an emoticon
 * tinted according to the value. Any other message is shown as is, and in both cases the date
 * label is hidden when time is empty.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.ticket

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.FromMessageMessengerLayoutBinding
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.AdapterMessengerModel

class FromMessageViewHolder(
    private val binding: FromMessageMessengerLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: AdapterMessengerModel) {
        // Only exact matches count, so any other text, including case variants, is shown verbatim.
        if (data.message == "SM_QUALIFICATION_HAPPY" || data.message == "SM_QUALIFICATION_NEUTRAL" || data.message == "SM_QUALIFICATION_SAD") {
            qualificationStatus(data.message)
            binding.txtDateFromMessage.visibility = if (data.time.isNotEmpty()) View.VISIBLE else View.GONE
            binding.txtDateFromMessage.text = data.time.ifEmpty { "" }
        } else {
            binding.txtFromtextMessage.text = data.message
            binding.txtDateFromMessage.visibility = if (data.time.isNotEmpty()) View.VISIBLE else View.GONE
            binding.txtDateFromMessage.text = data.time.ifEmpty { "" }
        }
    }

    private fun qualificationStatus(message: String) {
        // The image span covers the %icon% placeholder, so its characters are drawn as the
        // emoticon instead of text.
        val mutableStr = "Calificación del ticket: \n%icon%"
        val spannable = SpannableString(mutableStr)
        // The happy icon and colour are the defaults, and the two checks below replace them for
        // neutral and sad.
        var d : Drawable? = ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.emoticon_outline, null)
        var color : ColorStateList? = ContextCompat.getColorStateList(binding.root.context, R.color.qualifyHappy)
        if (message == "SM_QUALIFICATION_NEUTRAL") {
            d = ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.emoticon_neutral_outline, null)
            color = ContextCompat.getColorStateList(binding.root.context, R.color.qualifyNeutral)
        }
        if (message == "SM_QUALIFICATION_SAD") {
            d = ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.emoticon_sad_outline, null)
            color = ContextCompat.getColorStateList(binding.root.context, R.color.qualifySad)
        }
        d?.setTintList(color)
        if (d != null) {
            // ImageSpan draws the drawable within its bounds, so the intrinsic size gives the icon
            // its natural dimensions.
            d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        }
        val span = d?.let { ImageSpan(it, DynamicDrawableSpan.ALIGN_BOTTOM) }
        // The newline sits at index 25, so this is 26, and the image span covers 26 to 32, the end
        // of the string.
        val startIndexOfLink = mutableStr.indexOf("%icon%")
        val an = Layout.Alignment.ALIGN_OPPOSITE
        val span2 = AlignmentSpan.Standard(an)
        spannable.setSpan(
            span,
            startIndexOfLink,
            startIndexOfLink + "%icon%".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // A zero-length alignment span at the placeholder puts the icon's paragraph on the side
        // opposite the text direction.
        spannable.setSpan(span2, startIndexOfLink, startIndexOfLink, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.txtFromtextMessage.setText(spannable)
    }
}
