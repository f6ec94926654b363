package com.norvivel.schoolmanagerteacher.infraestructure.utils.toast

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.ToastCustomLayoutBinding

/**
 * Shows a message bar (toast_custom_layout) over the top of the activity's content. The bar's
 * progress line runs down while it is shown; it closes by itself after DURATION or when tapped.
 * A new bar replaces the one still on screen.
 */
class CookieBarUtil(val activity: Activity) {

    fun danger(title: String, code: String = "", message: String = "", description: String = "") {
        show(R.color.bgDanger, R.color.bgDarkDanger, title, code, message, description)
    }

    fun error(title: String, code: String = "", message: String = "", description: String = "") {
        show(R.color.bgError, R.color.white, title, code, message, description)
    }

    fun success(title: String, code: String = "", message: String = "", description: String = "") {
        // A success needs no code beside its title.
        show(R.color.bgSuccess, R.color.white, title, "", message, description)
    }

    private fun show(background: Int, textColor: Int, title: String, code: String, message: String, description: String) {
        if (activity.isFinishing) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.findViewWithTag<View>(TAG)?.let { content.removeView(it) }

        val binding = ToastCustomLayoutBinding.inflate(activity.layoutInflater, content, false)
        val background = ContextCompat.getColor(activity, background)
        val textColor = ContextCompat.getColor(activity, textColor)
        binding.root.tag = TAG
        // Raised above the screen's cards and app bar, which have elevation of their own.
        binding.root.elevation = ELEVATION_DP * activity.resources.displayMetrics.density
        binding.root.setBackgroundColor(background)
        binding.toastHead.setBackgroundColor(background)
        // The code is added to the title only when the title does not already show it.
        binding.toastTitle.text = if (code.isNotEmpty() && !title.contains(code)) "$title ($code)" else title
        binding.toastTitle.setTextColor(textColor)
        val body = listOf(message, description).filter { it.isNotBlank() }.joinToString("\n")
        binding.toastMessage.text = body
        binding.toastMessage.setTextColor(textColor)
        binding.toastMessage.visibility = if (body.isEmpty()) View.GONE else View.VISIBLE
        binding.toastBar.max = DURATION.toInt()
        binding.toastBar.progress = DURATION.toInt()
        binding.toastBar.setIndicatorColor(textColor)

        val bar = binding.root
        val close = Runnable { content.removeView(bar) }
        // Once the bar is off its parent the countdown below stops by itself.
        bar.setOnClickListener { close.run() }
        content.addView(bar, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP
        ))

        val handler = Handler(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        val tick = object : Runnable {
            override fun run() {
                if (bar.parent == null) return
                val left = DURATION - (SystemClock.uptimeMillis() - start)
                if (left <= 0) {
                    close.run()
                } else {
                    binding.toastBar.progress = left.toInt()
                    handler.postDelayed(this, TICK)
                }
            }
        }
        handler.postDelayed(tick, TICK)
    }

    private companion object {
        const val TAG = "CookieBarUtil"
        const val DURATION = 3500L
        const val TICK = 50L
        const val ELEVATION_DP = 16
    }
}
