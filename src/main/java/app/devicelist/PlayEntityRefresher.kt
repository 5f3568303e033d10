package app.devicelist

import com.module.device.devicelist.FullScreenLiveActivity

class PlayEntityRefresher(
    private val activity: FullScreenLiveActivity
) : (Boolean) -> Unit {
    /**
     * Ignores the flag; does nothing while selectedNode is null. The sound icon follows isSoundOn.
     */
    override fun invoke(value: Boolean) {
        val live = activity.viewModel.selectedNode
        if (live != null) {
            activity.viewModel.updateSoundIcon(live)
        }
    }
}
