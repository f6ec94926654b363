// Stand-in for com.stfalcon.imageviewer.StfalconImageViewer (StfalconImageViewer is not served
// here). Only the builder calls the app makes: it shows the images full screen in a dialog, one
// page each, swiped sideways, each put in its view by the given image loader. A tap or back
// closes it. Zooming is not offered (allowZooming is recorded only).
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    private val dialog = Dialog(
        builder.context,
        if (builder.hiddenStatusBar) android.R.style.Theme_Black_NoTitleBar_Fullscreen
        else android.R.style.Theme_Black_NoTitleBar
    )

    private fun show(animate: Boolean) {
        val pager = RecyclerView(builder.context).apply {
            setBackgroundColor(Color.BLACK)
            layoutManager = LinearLayoutManager(builder.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PageAdapter()
        }
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.scrollToPosition(builder.startPosition)
        dialog.setContentView(pager)
        dialog.show()
        if (animate) {
            pager.alpha = 0f
            pager.post { grow(pager) }
        }
    }

    /** Grows the pages out of the view the viewer was opened from, or fades them in without one. */
    private fun grow(pager: RecyclerView) {
        val from = builder.transitionView
        if (from != null && from.isAttachedToWindow && pager.width > 0 && pager.height > 0) {
            val fromLocation = IntArray(2).also { from.getLocationOnScreen(it) }
            val pagerLocation = IntArray(2).also { pager.getLocationOnScreen(it) }
            pager.pivotX = (fromLocation[0] - pagerLocation[0] + from.width / 2f)
            pager.pivotY = (fromLocation[1] - pagerLocation[1] + from.height / 2f)
            pager.scaleX = from.width.toFloat() / pager.width
            pager.scaleY = from.height.toFloat() / pager.height
        }
        pager.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start()
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.FIT_CENTER
                setOnClickListener { dialog.dismiss() }
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            builder.imageLoader.loadImage(holder.itemView as ImageView, builder.images[position])
        }

        override fun getItemCount() = builder.images.size
    }

    class Builder<T>(
        internal val context: Context,
        internal val images: List<T>,
        internal val imageLoader: ImageLoader<T>
    ) {
        internal var transitionView: ImageView? = null
        internal var hiddenStatusBar = true
        internal var zoomingAllowed = true
        internal var startPosition = 0

        /** The view the images grow out of when the viewer opens. */
        fun withTransitionFrom(imageView: ImageView?) = apply { transitionView = imageView }

        /** The image shown first. */
        fun withStartPosition(position: Int) = apply { startPosition = position }

        fun withHiddenStatusBar(value: Boolean) = apply { hiddenStatusBar = value }

        fun allowZooming(value: Boolean) = apply { zoomingAllowed = value }

        fun show(animate: Boolean = true): StfalconImageViewer<T> =
            StfalconImageViewer(this).also { it.show(animate) }
    }

    private companion object {
        const val ANIMATION_DURATION = 200L
    }
}
