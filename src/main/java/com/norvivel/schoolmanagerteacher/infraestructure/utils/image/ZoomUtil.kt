/*
 * Pinch and drag both write into one Matrix, and onDraw applies that matrix to the canvas before
 * the normal image drawing. scale keeps the total zoom, so pinches can be clamped and drags
 * allowed only above 1x. lastX/lastY hold the previous pointer position for drag deltas. Each
 * touch goes to the scale detector first, then to the drag logic, then to the base view.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView the user can pinch to zoom (1x to MAX_SCALE) and drag while zoomed. Back at 1x the
 * image shows as the layout's scale type sets it.
 */
class ZoomUtil @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoom = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The total zoom is clamped to 1..MAX_SCALE, and then only the step from the old scale
            // is applied. For example, scale 2 with scaleFactor 3 gives 6, which is clamped to a
            // target of 4, so the factor is 2.
            val target = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            val factor = target / scale
            scale = target
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            // Back at 1x the matrix is cleared, which drops any pan so the image returns to where
            // the layout puts it.
            if (scale == 1f) zoom.reset()
            invalidate()
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (scale > 1f && !scaleDetector.isInProgress) {
                    zoom.postTranslate(event.x - lastX, event.y - lastY)
                    invalidate()
                }
                // Updated on every move, even when not panning, so a drag that starts right after
                // a pinch does not jump.
                lastX = event.x
                lastY = event.y
            }
        }
        // While zoomed or pinching, a parent list must not take the gesture and scroll instead.
        if (scale > 1f || event.pointerCount > 1) parent?.requestDisallowInterceptTouchEvent(true)
        super.onTouchEvent(event)
        return true
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        canvas.save()
        canvas.concat(zoom)
        super.onDraw(canvas)
        canvas.restore()
    }

    private companion object {
        const val MAX_SCALE = 4f
    }
}
