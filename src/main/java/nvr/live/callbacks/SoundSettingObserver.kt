/*
 * Observer that copies the received Boolean unchanged into stopRequested, both on the expanded
 * state and on the fragment's view model.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class SoundSettingObserver(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(boolean: Any?) {
        val soundSetting = boolean as Boolean
        fragment.nvrViewModel.expandedStateLive.stopRequested = soundSetting
        fragment.viewModel.stopRequested = soundSetting
    }
}
