/*
 * Binds a chat row for a text message the user sent. Three fixed codes, SM_QUALIFICATION_HAPPY,
 * SM_QUALIFICATION_NEUTRAL and SM_QUALIFICATION_SAD, are not shown as text; qualificationStatus
 * replaces each with a label and a tinted emoticon. Every other message is shown as it is. In both
 * cases the read mark and the time appear only when time is non-empty.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.ticket

import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.MyMessageMessengerLayoutBinding
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.AdapterMessengerModel

class MyMessageViewHolder(
    private val binding: MyMessageMessengerLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: AdapterMessengerModel) {
        // An exact, case-sensitive match; any other string, including one that merely contains a
        // code, goes to the plain-text branch.
        if (data.message == "SM_QUALIFICATION_HAPPY" || data.message == "SM_QUALIFICATION_NEUTRAL"
            || data.message == "SM_QUALIFICATION_SAD"
        ) {

            qualificationStatus(data.message)

            with(binding) {
                imgRead.visibility = if (data.time.isEmpty()) View.GONE else View.VISIBLE
                txtDateToMessage.visibility =
                    if (data.time.isNotEmpty()) View.VISIBLE else View.GONE
                txtDateToMessage.text = data.time.ifEmpty { "" }
            }

        } else {
            binding.txtTotextMessage.text = data.message
            with(binding) {
                imgRead.visibility = if (data.time.isEmpty()) View.GONE else View.VISIBLE
                txtDateToMessage.visibility =
                    if (data.time.isNotEmpty()) View.VISIBLE else View.GONE
                txtDateToMessage.text = data.time.ifEmpty { "" }
            }
        }
    }

    private fun qualificationStatus(message: String?) {

        val originalText = "Calificación del ticket: \n%icon%"
        val spannableString = SpannableString(originalText)

        // Starts with the happy icon and color; the two checks below override both for neutral or
        // sad, so any other value renders as happy.
        var drawable: Drawable? =
            ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.emoticon_outline, null)
        var colorStateList = ContextCompat.getColorStateList(binding.root.context, R.color.qualifyHappy)

        if (message == "SM_QUALIFICATION_NEUTRAL") {
            drawable =
                ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.emoticon_neutral_outline, null)
            colorStateList = ContextCompat.getColorStateList(binding.root.context, R.color.qualifyNeutral)
        }

        if (message == "SM_QUALIFICATION_SAD") {
            drawable =
                ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.emoticon_sad_outline, null)
            colorStateList = ContextCompat.getColorStateList(binding.root.context, R.color.qualifySad)
        }

        drawable?.setTintList(colorStateList)
        // ImageSpan draws the drawable within its bounds, so without this line the icon would have
        // zero size.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan = drawable?.let {
            ImageSpan(it, ImageSpan.ALIGN_BOTTOM)
        }

        // The placeholder starts after the newline, at index 26, so the ImageSpan covers indexes
        // 26 to 32 and draws the icon in place of those six characters on a second line.
        val startIndexOfIcon = originalText.indexOf("%icon%")

        val alignSpan = AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE)
        spannableString.setSpan(imageSpan, startIndexOfIcon, startIndexOfIcon + "%icon%".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // A zero-length span at the icon's index that requests ALIGN_OPPOSITE for the line holding
        // the icon.
        spannableString.setSpan(alignSpan, startIndexOfIcon, startIndexOfIcon, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        binding.txtTotextMessage.text = spannableString

    }
}
