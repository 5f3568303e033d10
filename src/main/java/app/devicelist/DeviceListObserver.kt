package app.devicelist

import app.alert.state.BasePlayViewModel
import app.alert.state.CloudItem
import app.alert.state.DeviceItem
import app.alert.state.GroupItem
import app.alert.state.SurfaceItem
import channel.ChannelUtils
import app.device.db.DeviceWithChannels
import app.device.util.DeviceTypeUtils
import app.event.ValueHolder
import app.playback4.PlayerRegistry
import app.playback4.PreviewPlayer
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import com.module.device.devicelist.FullScreenLiveViewModel
import com.tencent.mars.xlog.Log
import java.util.Collections

/**
 * Keeps the view model's nodes, nodeMap and pendingRequests in line with each emitted device list:
 * adds nodes for new devices, updates known ones and drops devices no longer listed.
 */
class DeviceListObserver(
    private val viewModel: FullScreenLiveViewModel
) : Subscriber<List<DeviceWithChannels>> {

    override fun onSubscribe(subscription: Subscription?) {
        viewModel.disposable = subscription
        subscription?.request(Long.MAX_VALUE)
    }

    override fun onNext(list: List<DeviceWithChannels>) {
        val deviceList = list
        var listChanged = false

        for (deviceWithChannels in deviceList) {
            val device = deviceWithChannels.device
            val devId = device.devId
            val cloudId = device.cloudId
            val devNickName = device.devName
            // A null type becomes "N" so the type checks below always get a string.
            val devType = device.devType ?: "N"
            val isNvr = DeviceTypeUtils.isNvr(devType)
            val channels = deviceWithChannels.channels

            // Sort the channels
            Collections.sort(channels, viewModel.refreshHelper)

            // Check whether this device already has a node (channel 0 stands for the device itself)
            val playerKey = PlayerRegistry.PlayerKey(devId, 0)
            // Every device is keyed with channel 0, so each device has at most one top-level node
            // however many channels it has.
            if (viewModel.nodeMap[playerKey] == null) {

                // Create the node and its children if any
                val isDoorBell = DeviceTypeUtils.isDoorBell(devType)

                var isLowResolution = false
                var channelWidth = 0
                // Only doorbells get a low-resolution player, with a width of 62.
                if (isDoorBell) {
                    isLowResolution = true
                    channelWidth = 62
                }

                // Create player
                var player = PlayerRegistry.findPlayer(0, devId)

                // An existing player for the device is reused. A new one is registered under the
                // same key, so the next lookup finds it.
                if (player == null) {
                    val uid = viewModel.accountName
                    player = PreviewPlayer(
                        uid, devId, "", "", 0, "sub stream",
                        muted = isLowResolution,
                        quality = channelWidth
                    )
                    PlayerRegistry.players[playerKey] = player
                    Log.i(viewModel.TAG, "create player did: $devId")
                }

                // Create the node for this device
                val node = if (isDoorBell) {
                    SurfaceItem(devId, cloudId, devNickName, player, devType).apply {
                        muteLive.value = player!!.muted
                        hasCreated.value = true
                    }

                } else if (isNvr) {
                    val uid = viewModel.accountName
                    val nickName = devNickName ?: ""
                    val nodeItem = GroupItem(devId, cloudId, nickName, channels.firstOrNull()?.chnName ?: "Channel Name", player, devType)
                    val deviceItemList = mutableListOf<DeviceItem>()
                    // A sub-stream player is looked up or created for every channel, but only
                    // enabled channels become child items.
                    for (index in channels.indices) {
                        val channel = channels[index]
                        val chnNo = ChannelUtils.parseChannel(channel.chnId)
                        var devicePlayer = PlayerRegistry.findPlayer(chnNo, devId)
                        if (devicePlayer == null) {
                            devicePlayer = createSubStream(chnNo, uid, devId)
                        }
                        val isVal = isChannelEnabled(channel)
                        if (isVal) {
                            deviceItemList.add(DeviceItem(devId, cloudId, nickName, channel.chnName, devicePlayer, chnNo, devType))
                        }
                    }
                    nodeItem.children.addAll(deviceItemList)
                    nodeItem.childrenOnScreen.addAll(deviceItemList)
                    // Queue the children as pending nodes
                    viewModel.pendingNodes.addAll(nodeItem.children)
                    nodeItem
                } else {
                    CloudItem(devId, cloudId, devNickName, player, devType)
                }
                // The player is non-null here because it was either found or created above.
                node.textLive.value = player!!.statusHolder.mode

                viewModel.nodeMap[playerKey] = node
                viewModel.nodes.add(node)
                listChanged = true
            } else {
                val nodeItem2 = viewModel.nodeMap[playerKey]
                if (nodeItem2 != null) {
                    // A known device only gets its name updated, plus its mute state if it is a
                    // doorbell. Channel changes on an NVR that already has a node are not applied.
                    nodeItem2.hintLive.value = devNickName
                    // sync modify name to the current selected item
                    if (viewModel.selectedNode == nodeItem2) {
                        viewModel.statusText.value = devNickName
                    }
                    if (nodeItem2 is SurfaceItem) {
                        nodeItem2.muteLive.value = nodeItem2.player.muted
                    }
                }
            }
        }

        // Remove the nodes that are no longer in the list
        val removeIndexList = mutableListOf<BasePlayViewModel>()
        for (node in viewModel.nodes) {
            // A node stays only if a listed device matches both its cloudId and its devId.
            if (!deviceList.any { it.device.cloudId == node.cloudId && it.device.devId == node.did }) {
                removeIndexList.add(node)
            }
        }
        for (element in removeIndexList) {
            val key = PlayerRegistry.PlayerKey(element.did, 0)
            viewModel.nodes.remove(element)
            // The node is removed from all three collections together, so none of them keeps a
            // device that the others have dropped.
            viewModel.nodeMap.remove(key)
            viewModel.pendingRequests.remove(element)
            Log.d(viewModel.TAG, "del init Device list")
        }

        // Match the order of the nodes with the list when both have the same size
        val changedIndex = HashMap<Int, BasePlayViewModel>()
        // Reordering runs only when the counts match. For example, with 3 devices and 3 nodes, if
        // position 1 holds another device, the node for device 1 is put at that index. Positions
        // are compared by cloudId and devId.
        if (viewModel.nodes.size == deviceList.size) {
            for ((index, deviceWithChannels) in deviceList.withIndex()) {
                // ensure not IndexOutOfBoundsException
                if (viewModel.nodes.getOrNull(index) == null) {
                    continue
                }
                val device = deviceWithChannels.device

                if (device.cloudId != viewModel.nodes[index].cloudId || device.devId != viewModel.nodes[index].did) {
                    val key = PlayerRegistry.PlayerKey(device.devId, 0)
                    val node = viewModel.nodeMap[key]
                    if (node != null) {
                        changedIndex[index] = node
                        Collections.swap(viewModel.nodes, index, viewModel.nodes.indexOf(node))
                    }
                }
            }
        }

        val isAutoRefresh = viewModel.isForceRefresh
        val listData = viewModel.nodeListData
        // The first emission always publishes, even an empty list. Later emissions publish only
        // when a node was added, removed or moved. Renames reach the UI through hintLive instead.
        if (!isAutoRefresh) {
            viewModel.isForceRefresh = true
            listData.value = viewModel.nodes
        } else {
            if (listChanged || removeIndexList.size > 0 || changedIndex.isNotEmpty()) {
                listData.value = viewModel.nodes
                Log.d(viewModel.TAG, "add or delete init Device")
            }
        }
        Log.d(viewModel.TAG, "getPlayList #onNext device list size: ${deviceList.size}")

        // Send the event once, when the first non-empty list arrives
        if (deviceList.isNotEmpty() && !viewModel.needRefresh) {
            viewModel.needRefresh = true
            viewModel.messageEvent.value = ValueHolder(true)
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
