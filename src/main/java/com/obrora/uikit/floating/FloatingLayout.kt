package com.obrora.uikit.floating

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.impl.k_2
import hg.DeviceInfo2
import q.FragmentUtils

abstract class FloatingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        FragmentUtils.initialize()
        Handler(Looper.getMainLooper())
        isClickable = true
    }

    /**
     * Final and always false, so this layout never consumes a touch itself, and no subclass can
     * change that.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        super.onConfigurationChanged(configuration)
        // Skips work until the view has been measured, is attached and has a configuration.
        if ((width == 0 || height == 0) || parent == null || configuration == null) return

        (parent as ViewGroup).post(k_2(7, this))
    }

    fun setOnFloatingListener(listener: DeviceInfo2) {
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
