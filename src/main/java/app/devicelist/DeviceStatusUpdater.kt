/*
 * Applies an array of device statuses to the full-screen activity's nodes by matching did. Group,
 * surface and other nodes all take applyDeviceStatus, and surface nodes can also be switched
 * offline. Each matched status also updates the privacy recording state and the timezone flag.
 * After that, if playEnabled is set, every node is queued in pendingRequests, the flag is cleared
 * and updateDevList runs through FullScreenRefreshAction.
 */
package app.devicelist

import app.alert.state.GroupItem
import app.alert.state.SurfaceItem
import com.module.core.bean.DeviceStatusInfo
import com.module.device.devicelist.FullScreenLiveActivity

class DeviceStatusUpdater(
    private val activity: FullScreenLiveActivity
) : (Array<DeviceStatusInfo>) -> Unit {
    override fun invoke(statuses: Array<DeviceStatusInfo>) {
        val startPosition = FullScreenLiveActivity.DEFAULT_POSITION
        val viewModel = activity.viewModel
        val refreshAction = FullScreenRefreshAction(activity)
        val nodes = viewModel.nodes
        // Every node is checked against every status. When a node has several statuses with its
        // did, they are applied in array order and the last one wins.
        for (index in 0 until nodes.size) {
            statuses.forEach { status ->
                val node = nodes[index]
                if (node.did == status.did) {
                    when (node) {
                        is GroupItem -> {
                            node.applyDeviceStatus(status)
                        }

                        is SurfaceItem -> {
                            node.applyDeviceStatus(status)
                            val onlineStatusChecked =
                                status.status?.channelStatus?.getOrNull(0) == 0
                            if (onlineStatusChecked) {
                                node.onlineLive.value = false
                                node.onOnlineChanged(false)
                            }
                        }

                        else -> {
                            node.applyDeviceStatus(status)
                        }
                    }
                    status.status?.let {
                        node.updateRecordingUIState(it.privacy)
                        // A missing timezoneInitialized counts as initialized. The LiveData is written
                        // only when visibility actually changes.
                        val isVisible = it.timezoneInitialized ?: true
                        if (node.isTimezoneInitialized != isVisible) {
                            node.isTimezoneInitialized = isVisible
                            node.timezoneInitialized.value = isVisible
                        }
                    }
                }
            }
        }

        // playEnabled works as a one-shot switch: only the first delivery after it is set queues
        // all nodes and refreshes, and later deliveries skip this part.
        if (viewModel.playEnabled) {
            viewModel.pendingRequests.clear()
            viewModel.nodes.forEach { node ->
                viewModel.pendingRequests.add(node)
            }
            viewModel.playEnabled = false
            refreshAction.invoke(true)
        }
    }
}
