package app.devicelist

import com.module.device.devicelist.FullScreenLiveActivity

class PlayEntityStopper(
    private val activity: FullScreenLiveActivity
) : (Boolean) -> Unit {
    /**
     * Ignores the flag; does nothing while selectedNode is null. The play icon follows isPlaying.
     */
    override fun invoke(value: Boolean) {
        val live = activity.viewModel.selectedNode
        if (live != null) {
            activity.viewModel.updatePlayIcon(live)
        }
    }
}
