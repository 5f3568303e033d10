package app.devicelist

import app.alert.state.GroupItem
import app.livepreview.PlayEntityCallback
import com.module.device.devicelist.FullScreenLiveActivity

class PlayEntityListener(
    private val activity: FullScreenLiveActivity
) : PlayEntityCallback {
    override fun onPlayEntity(playEntity: GroupItem) {
        // Passes true unless the page sound (isSoundOn) is exactly true, so null counts as false. Stopping
        // always passes true.
        playEntity.controlSound(activity.viewModel.isSoundOn.value != true)
    }

    override fun onStopEntity(playEntity: GroupItem) {
        playEntity.controlSound(true)
    }
}
