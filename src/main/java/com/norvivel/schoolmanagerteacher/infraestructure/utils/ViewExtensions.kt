package com.norvivel.schoolmanagerteacher.infraestructure.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.error.ErrorCode

/**
 * Shows the outcome of a request in a snackbar over view. text is the reply's catalogue code:
 * "999"/"SUCCESS" reads as success (green), anything else as an error (red) naming the code. A
 * message given replaces the catalogue text; color (a color resource) replaces the background, and
 * colorIcon (a color resource) adds an info icon in that color before the text.
 */
fun showSnackbar(
    context: Context,
    view: View,
    text: String? = null,
    colorIcon: Int? = null,
    message: String = "",
    color: Int? = null
) {
    val success = text == ErrorCode.Successfull || text == ErrorCode.SuccessfullStr
    val body = when {
        success -> message.ifEmpty { context.getString(R.string.completeSuccessfully) }
        text.isNullOrEmpty() -> message.ifEmpty { context.getString(R.string.error) }
        else -> "$text - " + message.ifEmpty { context.getString(R.string.error) }
    }
    val background = ContextCompat.getColor(context, color ?: if (success) R.color.bgSuccess else R.color.bgError)
    val content = SpannableStringBuilder()
    if (colorIcon != null) {
        ContextCompat.getDrawable(context, R.drawable.ic_info_24)?.mutate()?.let { icon ->
            DrawableCompat.setTint(icon, ContextCompat.getColor(context, colorIcon))
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            content.append(" ", ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append("  ")
        }
    }
    content.append(body)
    Snackbar.make(view, content, Snackbar.LENGTH_LONG)
        .setBackgroundTint(background)
        // Light backgrounds (such as bgDanger) get dark text, dark ones white text.
        .setTextColor(if (ColorUtils.calculateLuminance(background) > 0.5) Color.BLACK else Color.WHITE)
        .setTextMaxLines(4)
        .show()
}

fun Context.showSnackbar(view: View, text: String?, message: String = "", color: Int? = null) {
    showSnackbar(this, view, text, null, message, color)
}

fun RecyclerView.scrollToTop() {
    scrollToPosition(0)
}

fun RecyclerView.scrollToBottom() {
    val count = adapter?.itemCount ?: 0
    if (count > 0) scrollToPosition(count - 1)
}

/**
 * Paints the status bar with a color resource; on a light color the bar's icons turn dark so they
 * stay visible.
 */
fun Activity.changeStatusBarColor(color: Int) {
    val value = ContextCompat.getColor(this, color)
    window.statusBarColor = value
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
        ColorUtils.calculateLuminance(value) > 0.5
}
