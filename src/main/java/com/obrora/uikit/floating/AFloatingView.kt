/*
 * Inflates the floating alarm layout into itself, keeps its view binding, and exposes the name,
 * type, alarm and close views through getters that read that binding. Two nullable callbacks run
 * from the close icon's click listener. They can be set through the public fields or the setters,
 * and a callback left null is skipped.
 */
package com.obrora.uikit.floating

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obrora.uikit.R
import com.obrora.uikit.databinding.FloatingAlarmLayoutBinding

class AFloatingView(context: Context) : FrameLayout(context) {

    @JvmField
    var onClose: ((AFloatingView) -> Unit)? = null

    @JvmField
    var onFinish: ((AFloatingView) -> Unit)? = null

    @JvmField
    val binding: FloatingAlarmLayoutBinding

    init /*ConstructorInitializer*/ {
        // Inflated with attachToRoot false, so the layout's own root comes back, gets attached by
        // addView and is wrapped by bind.
        val rootLayout =
            LayoutInflater.from(context).inflate(R.layout.floating_alarm_layout, this, false)
        addView(rootLayout)
        binding = FloatingAlarmLayoutBinding.bind(rootLayout)

        // The close icon ends the view: onFinish first, then onClose.
        binding.closeImage.setOnClickListener {
            onFinish?.invoke(this)
            onClose?.invoke(this)
        }
    }

    fun setOnClose(block: (AFloatingView) -> Unit) {
        onClose = block
    }

    /**
     * Internal, so only this module can use this setter; the public field can still be written
     * directly.
     */
    internal fun setOnFinish(block: (AFloatingView) -> Unit) {
        onFinish = block
    }

    val nameTv: TextView
        get() = binding.tvName


    val typeTv: TextView
        get() = binding.typeText


    val alarmIv: ImageView
        get() = binding.alarmImage


    val closeIv: ImageView
        get() = binding.closeImage

    fun setMaxValue(value: Int) {

    }


    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
