package com.module.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceView

/**
 * The video surface. Pinch and, once zoomed in, single-finger drags are reported to zoomListener
 * (position, current scale and the touch action) for the native player's digital zoom; the view
 * draws nothing itself. A touchInterceptor that answers true takes the touch away from the zoom.
 */
class RSSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SurfaceView(context, attrs, defStyleAttr) {

    interface OnZoomListener {
        fun onZoom(x: Float, y: Float, scale: Float, which: Int, surfaceView: RSSurfaceView)
    }

    interface TouchInterceptor {
        fun shouldIntercept(): Boolean
    }

    var zoomListener: OnZoomListener? = null

    var touchInterceptor: TouchInterceptor? = null

    /** True while a pinch runs or the picture is zoomed in. */
    var isZooming = false
        private set

    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = (scale * detector.scaleFactor).coerceIn(1f, 8f)
            isZooming = true
            zoomListener?.onZoom(detector.focusX, detector.focusY, scale, MotionEvent.ACTION_MOVE, this@RSSurfaceView)
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (touchInterceptor?.shouldIntercept() == true) return false
        val listener = zoomListener ?: return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress && event.pointerCount == 1 && scale > 1f) {
            listener.onZoom(event.x, event.y, scale, event.actionMasked, this)
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            isZooming = scale > 1f
        }
        return true
    }
}
