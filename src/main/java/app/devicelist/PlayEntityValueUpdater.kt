/*
 * Scans every node in the view model and reassigns the incoming string to titleLive on each node
 * whose title already equals it.
 */
package app.devicelist

import com.module.device.devicelist.FullScreenLiveActivity

class PlayEntityValueUpdater(
    private val activity: FullScreenLiveActivity
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Update the cached entry that matches the new title.
        for (i in 0 until activity.viewModel.nodes.size) {
            if (activity.viewModel.nodes[i].titleLive.value == value) {
                activity.viewModel.nodes[i].titleLive.value = value
            }
        }
    }
}
