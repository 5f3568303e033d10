/*
 * Enables or disables the toolbar end text and colors it with getToolbarTextColor for the same
 * flag.
 */
package app.lanrara.ui

import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment

class SoundDetectionTextStateUpdater(
    private val fragment: SoundDetectionFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding.appbar.endText.apply {
            setTextColor(fragment.getToolbarTextColor(enabled))
            setEnabled(enabled)
        }
    }
}
