package app.devicelist

import com.module.device.devicelist.FullScreenLiveActivity

class PlayEntityRefresher(
    private val activity: FullScreenLiveActivity
) : (Boolean) -> Unit {
    /**
     * Ignores the flag; does nothing while currentItem is null.
     */
    override fun invoke(value: Boolean) {
        val live = activity.viewModel.currentItem
        if (live != null) {
            activity.viewModel.playItem(live)
        }
    }
}
