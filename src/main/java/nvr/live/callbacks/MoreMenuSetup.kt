/*
 * Callback that opens the more menu. It first sets privacyLive to true, then shows the menu
 * anchored on the landscape menu icon. A dismiss action resets the mode to NONE, and a fill action
 * loads the playback control list for the default channel into moreCtrlAdapter.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import com.module.nvr.live.NvrLiveViewModel
import com.tencent.mars.xlog.Log
import app.playback2.PreviewMode

class MoreMenuSetup(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The value is written only when it is not already true, which avoids notifying observers
        // again.
        if ((fragment.viewModel as NvrLiveViewModel).privacyLive.value != true) {
            (fragment.viewModel as NvrLiveViewModel).privacyLive.value = true
        }
        fragment.showMoreMenu(
            fragment.nvrViewModel.deviceParams.deviceAlias,
            fragment.nvrViewModel, fragment.binding.videoFunctions.landToolBinding.menuIcon, {
                fragment.resetModeToNone()
            }) {
            val devReady = (fragment.viewModel as NvrLiveViewModel).deviceReady
            val splitEnabled = fragment.nvrViewModel.selectedPanel
                .value === PreviewMode.MIRROR
            // The red-blue light state fills the last slot of the list.
            val playbackEnabled = fragment.nvrViewModel.rablight.value!!
            val deviceParams = fragment.nvrViewModel.deviceParams
            val channelAbility = deviceParams.channelMap[deviceParams.defaultChannelName]
            // A missing ability only logs, and the adapter's current list is left unchanged.
            if (channelAbility == null) {
                Log.e(
                    "NvrLiveFragment",
                    "generateMoreList channelAbility is null channel: ${deviceParams.defaultChannelName}"
                )
            } else {
                val items =
                    (fragment.viewModel as NvrLiveViewModel).loadPlaybackControlData(
                        channelAbility, devReady, splitEnabled, playbackEnabled
                    )
                fragment.moreCtrlAdapter!!.setList(items)
            }
        }
    }
}
