package com.obrora.uikit.floating

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obrora.uikit.R
import com.obrora.uikit.databinding.FloatingAlarmLayoutBinding
import app.norverio.ClickDispatcher

class AFloatingView(context: Context) : FrameLayout(context) {

    @JvmField
    var onClose: ((AFloatingView) -> Unit)? = null

    @JvmField
    var onFinish: ((AFloatingView) -> Unit)? = null

    @JvmField
    val binding: FloatingAlarmLayoutBinding

    init /*ConstructorInitializer*/ {
        // Inflating against this view with attachToRoot false applies the layout's root attributes
        // as FrameLayout params, so the root must then be added by hand.
        val rootLayout =
            LayoutInflater.from(context).inflate(R.layout.floating_alarm_layout, this, false)
        addView(rootLayout)
        // The binding wraps the inflated root, not this view.
        binding = FloatingAlarmLayoutBinding.bind(rootLayout)

        // Close-icon clicks go to ClickDispatcher with code 10 and this view.
        binding.ivAlarmClose.setOnClickListener(
            ClickDispatcher(
                10,
                this
            )
        )
    }

    fun setOnClose(block: (AFloatingView) -> Unit) {
        onClose = block
    }

    internal fun setOnFinish(block: (AFloatingView) -> Unit) {
        onFinish = block
    }

    val nameTv: TextView
        get() = binding.tvName


    val typeTv: TextView
        get() = binding.tvType


    val alarmIv: ImageView
        get() = binding.alarmSrc


    val closeIv: ImageView
        get() = binding.ivAlarmClose

    fun setMaxValue(value: Int) {

    }


    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
