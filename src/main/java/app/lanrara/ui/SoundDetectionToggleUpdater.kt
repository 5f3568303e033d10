/*
 * Sets the sound switch and the content visibility from one Boolean, so the two stay in step.
 */
package app.lanrara.ui

import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment

class SoundDetectionToggleUpdater(
    private val fragment: SoundDetectionFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.binding.soundSwitch.setChecked(value)
        fragment.setContentVisible(value)
    }
}
