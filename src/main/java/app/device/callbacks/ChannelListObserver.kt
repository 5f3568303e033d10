/*
 * Builds the channel-selection tree for one device when the database list of devices with channels
 * arrives. It finds the entry whose devId equals the view model's remark. It then picks that
 * entry's channels using the deviceStatusList that SelectChannelsInfoObserver fills and wraps them
 * in a ShareNvrNode added to the shared nodes list. Last, it gives the fragment a new
 * SelectDevicesAdapter over that list and attaches it to channelList. If no status for the device
 * has arrived yet, the node is added with no channels.
 */
package app.device.callbacks

import app.message.callbacks.ItemChildClickListener
import com.module.device.R
import com.module.device.shared.adapter.SelectDevicesAdapter
import com.module.device.shared.ui.SelectChannelsFragment
import app.device.db.DeviceWithChannels
import app.share.node.ShareNvrNode
import com.chad.library.adapter.base.entity.node.BaseNode

class ChannelListObserver : (List<DeviceWithChannels>) -> Unit {

    val fragment: SelectChannelsFragment
    /**
     * The caller owns this list, and it is appended to but never cleared, so each call that finds
     * a match adds one more NVR node to what the adapter shows.
     */
    val nodes: ArrayList<BaseNode>

    constructor(fragment: SelectChannelsFragment, nodes: ArrayList<BaseNode>) {
        this.fragment = fragment
        this.nodes = nodes
    }

    override fun invoke(dbDeviceWithChannelsList: List<DeviceWithChannels>) {
        val channelNodes: ArrayList<BaseNode> = arrayListOf<BaseNode>()
        for (dbDeviceWithChannels in dbDeviceWithChannelsList) {
            val remarkDevId: String = dbDeviceWithChannels.device.devId
            if (remarkDevId == fragment.viewModel.remark) {
                val device = dbDeviceWithChannels.device
                // Statuses come from deviceStatusList; with no match the NVR node is still added,
                // without channels.
                val info = fragment.viewModel.deviceStatusList.find {
                    it.did == device.devId
                }
                if (info != null) {
                    // An online device lists only the channels its status allows, while an offline
                    // one lists every stored channel. For example, channelStatus [1, -1, 3, 0]
                    // with three stored channels yields only channels[0]: -1 and 3 are skipped,
                    // and index 3 is past the end.
                    if (info.online) {
                        // Skip channels whose status is -1 or 3
                        info.status?.channelStatus?.forEachIndexed { index, status ->
                            if (status != -1 && status != 3 && index < dbDeviceWithChannels.channels.size) {
                                // channelStatus[index] pairs with channels[index]; statuses past
                                // the end of channels are skipped.
                                channelNodes.add(
                                    SelectChannelsFragment.createChannelItem(
                                        fragment,
                                        dbDeviceWithChannels.channels[index]
                                    )
                                )
                            }
                        }
                    } else {
                        dbDeviceWithChannels.channels.forEach {
                            channelNodes.add(
                                SelectChannelsFragment.createChannelItem(
                                    fragment, it
                                )
                            )
                        }
                    }
                }

                val nvrNode = ShareNvrNode(
                    device.cloudId, device.devId, device.devName,
                    device.devType, channelNodes, device.fromEmail
                )
                nodes.add(nvrNode)

                val adapter = SelectDevicesAdapter()
                fragment.adapter = adapter
                adapter.addChildClickViewIds(
                    *intArrayOf(
                        R.id.iv_select_single_device, R.id.iv_device_type,
                        R.id.tv_select_single_device,
                        R.id.iv_select_device, R.id.iv_device_type,
                        R.id.tv_device_name,
                        R.id.iv_expand, R.id.iv_select_channel,
                        R.id.tv_select_channel
                    )
                )
                adapter.setOnItemChildClickListener(ItemChildClickListener(2, fragment, adapter))
                adapter.setList(nodes)
                fragment.binding.channelList.adapter = fragment.adapter
                // Stops at the first matching device, so each call adds at most one NVR node.
                break
            }
        }
    }
}
