/*
 * Abstract base for floating panels. It makes itself clickable and never consumes a touch in
 * onTouchEvent. After a configuration change, once it has a size and a parent, it schedules a new
 * layout pass.
 */
package com.obrora.uikit.floating

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import floatingwindow.FloatingCallback

abstract class FloatingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        Handler(Looper.getMainLooper())
        isClickable = true
    }

    /**
     * Returns false for every event, and since this is final, no subclass can make onTouchEvent
     * consume touches.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        super.onConfigurationChanged(configuration)
        // Skipped before the first layout (zero width or height), while detached, or when given a
        // null configuration.
        if ((width == 0 || height == 0) || parent == null || configuration == null) return

        // A layout pass after the parent settles applies margins a subclass changed in place.
        (parent as ViewGroup).post { requestLayout() }
    }

    fun setOnFloatingListener(listener: FloatingCallback) {
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
