/*
 * Restyles a doorbell fragment's voice list and full duplex view when the skin flag changes, and
 * ignores other fragments.
 */
package app.talk

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.module.basicfunction.R
import com.module.basicfunction.talk.TalkFragment
import util.ThemeResources

class TalkSkinObserver(private val fragment: TalkFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws if the value is null or not a Boolean.
        val isSkin = p1 as Boolean
        if (fragment.isDoorbell) {
            for (i in fragment.voiceItems) {
                val voiceData = i
                val stateColor = voiceData.colorLive
                val stateResId = voiceData.resIdLive
                // A selected item keeps its selected drawable and color whatever the skin.
                // Unselected items take the overlay drawable with the normal color under the skin,
                // and the normal drawable with white otherwise.
                if (voiceData.isSelected) {
                    stateResId.value = voiceData.selectedResId
                    stateColor.value = voiceData.selectedColor
                } else if (isSkin) {
                    stateResId.value = voiceData.normalOverlyResId
                    stateColor.value = voiceData.normalColor
                } else {
                    stateResId.value = voiceData.normalResId
                    stateColor.value = voiceData.whiteColor
                }
                val bgResId = voiceData.backgroundLive
                // The background is transparent under the skin and translucent without it.
                if (isSkin) {
                    bgResId.value = R.drawable.text_transparent_bg_shape
                } else {
                    bgResId.value = R.drawable.text_translucent_bg_shape
                }
                voiceData.overlyEnabled = isSkin
            }
            val binding = fragment.binding
            // update title color
            if (isSkin) {
                binding.includeVoiceList.titleText.setTextColor(ThemeResources.resolveColor(fragment.requireContext(), R.attr.app_skin_text_color_secondary))
            } else {
                binding.includeVoiceList.titleText.setTextColor(fragment.requireContext().getColor(R.color.white))
            }
            // update full duplex UI
            if (isSkin) {
                // Under the skin, the tip text is hidden while the sound wave is shown on a white
                // background with its animation started, and the guideline moves to 94 percent.
                binding.fullDuplexView.apply {
                    val textColor = context.getColor(R.color.colorTextNormal)
                    val buttonBgColor = ThemeResources.resolveColor(context, R.attr.app_skin_theme_color)

                    val newBinding = this.binding

                    newBinding.changeVoiceTv.setTextColor(textColor)
                    newBinding.tipTv.setTextColor(buttonBgColor)
                    newBinding.tipTv.background = AppCompatResources.getDrawable(context, R.drawable.text_transparent_bg_shape)
                    newBinding.tipTv.visibility = View.GONE
                    newBinding.soundWaveView.apply {
                        visibility = View.VISIBLE
                        setBgColor(context.getColor(R.color.white1))
                    }
                    newBinding.soundWaveView.startWaveAnimation()
                    newBinding.guideline.setGuidelinePercent(0.94f)
                }
            } else {
                // Without the skin, styling is left to the view's applyTheme.
                fragment.binding.fullDuplexView.applyTheme()
            }
        }
    }
}
