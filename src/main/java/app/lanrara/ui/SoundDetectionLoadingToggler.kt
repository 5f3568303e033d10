/*
 * Maps a Boolean onto the loading indicator: true calls showLoading(false), and false dismisses
 * it.
 */
package app.lanrara.ui

import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment

class SoundDetectionLoadingToggler(
    private val fragment: SoundDetectionFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
