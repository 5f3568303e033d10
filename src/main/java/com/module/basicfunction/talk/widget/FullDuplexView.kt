/*
 * Talk view that inflates full_duplex_view into itself and exposes the binding, the tip text view
 * and a click hook for the change-voice icon. applyTheme recolours the change-voice text, the tip
 * and the wave background, hides the tip, and moves the guideline to the far edge.
 */
package com.module.basicfunction.talk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.module.basicfunction.R
import com.module.basicfunction.databinding.FullDuplexViewBinding
import util.ThemeResources

internal class FullDuplexView : AbstractTalkView {

    val binding: FullDuplexViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with attachToRoot false returns the layout root itself, which addView attaches
        // and bind then wraps.
        val view = LayoutInflater.from(context).inflate(R.layout.full_duplex_view, this, false)
        addView(view)
        // The one-argument constructor chains here, so binding is set in both paths.
        binding = FullDuplexViewBinding.bind(view)
    }

    fun applyTheme() {
        val context = context
        binding.changeVoiceTv.setTextColor(context.getColor(R.color.white))
        binding.tipTv.run {
            // The tip colour comes from the skin theme attribute, not from a fixed colour
            // resource.
            setTextColor(ThemeResources.resolveColor(context, R.attr.app_skin_theme_color))
            background = AppCompatResources.getDrawable(context, R.drawable.text_translucent_bg_shape)
            visibility = View.GONE
        }
        binding.soundWaveView.setBgColor(context.getColor(R.color.talk_wave_bg_color))
        // At 1.0, the guideline sits at 100% of its parent, the far edge.
        binding.guideline.setGuidelinePercent(1.0f)
    }

    val tipTv: TextView
        get() = binding.tipTv

    fun setOnClickChangeVoiceListener(listener: OnClickListener) {
        binding.changeVoiceIv.setOnClickListener(listener)
    }


}
