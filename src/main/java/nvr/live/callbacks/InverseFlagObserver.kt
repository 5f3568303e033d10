/*
 * Observer that stores the inverse of the received Boolean as keepSoundClosed, both on the
 * expanded state and on the fragment's view model.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class InverseFlagObserver(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(boolean: Any?) {
        val soundSetting = boolean as Boolean
        val value = !soundSetting
        fragment.nvrViewModel.expandedStateLive.keepSoundClosed = value
        fragment.viewModel.keepSoundClosed = value
    }
}
