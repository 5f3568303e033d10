/*
 * Applies the sound detection switch to both the screen content and the channel, but only for user
 * presses.
 */
package app.lanrara.ui

import android.widget.CompoundButton
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment

class SoundDetectionSwitchListener(
    private val fragment: SoundDetectionFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // isPressed screens out setChecked calls made from code, such as
        // SoundDetectionToggleUpdater's, so they never write to the channel. refreshChanged then
        // runs even when the flag was already equal.
        if (button.isPressed) {
            fragment.setContentVisible(isChecked)
            val repository = fragment.viewModel.repository
            repository.channel?.let {
                if (it.soundDetectionEnable != isChecked) {
                    it.soundDetectionEnable = isChecked
                }
                repository.refreshChanged()
            }
        }
    }
}
