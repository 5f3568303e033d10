/*
 * Turns device and channel data into lists of single-entry maps, each pairing one device ID with
 * its channel numbers, in input order. One method reads raw unaccepted device records, and the
 * other walks selected tree nodes of several node types. Neither keeps state, and each call
 * returns a new list. Entries are never merged, so a device ID that appears twice gives two
 * separate maps.
 */
package app.device.channel

import app.share.node.AcceptedDeviceNode
import app.share.node.ShareChannelNode
import app.share.node.ShareNvrNode
import app.share.node.ShareSingleDeviceNode
import app.share.node.UserInfoChannelNode
import app.share.node.UserInfoNvrNode
import app.share.node.UserInfoSingleDeviceNode
import com.module.core.bean.UserInfoResponseBody
import com.chad.library.adapter.base.entity.node.BaseNode

/** 把设备/通道结构转换成“设备 ID -> 通道号列表”的映射列表。 */
object DeviceChannelMapper {

    /**
     * 把未接受的设备映射成“设备 ID -> 通道号列表”。
     *
     * 设备没有通道信息时使用通道 0。
     */
    fun buildUnacceptedDevChannelMaps(
        unacceptedDevs: List<UserInfoResponseBody.Dev>
    ): ArrayList<HashMap<String, List<Int>>> {
        val devChannelMaps = ArrayList<HashMap<String, List<Int>>>()

        for (dev in unacceptedDevs) {
            val channels = ArrayList<Int>()
            // A device with null or empty chnInfo counts as having channel 0. For example, a
            // device with channels 1 and 3 gives {did: [1, 3]}, and a device with none gives {did:
            // [0]}.
            if (dev.chnInfo.isNullOrEmpty()) {
                channels.add(0)
            } else {
                dev.chnInfo?.forEach { channels.add(it.chn) }
            }

            devChannelMaps.add(
                hashMapOf<String, List<Int>>(dev.did to channels)
            )
        }

        return devChannelMaps
    }

    /**
     * 把勾选的节点转换成“设备 ID -> 已勾选通道号列表”。
     *
     * 单通道设备使用通道 0；没有勾选任何通道的多通道设备不加入结果。
     */
    fun buildSelectedDevChannelMaps(
        selectDevices: List<BaseNode>
    ): ArrayList<HashMap<String, List<Int>>> {
        val devChannelMaps = ArrayList<HashMap<String, List<Int>>>()

        for (device in selectDevices) {
            // The when has no else branch, so nodes of any other type are skipped without notice.
            when (device) {
                is ShareNvrNode -> {
                    val channels = ArrayList<Int>()
                    // Only checked ShareChannelNode children count, and the NVR node's own
                    // isChecked is never read. An NVR therefore appears only when at least one of
                    // its channels is checked.
                    device.childNode?.forEach { node ->
                        if (node is ShareChannelNode && node.isChecked) {
                            channels.add(node.channelNo)
                        }
                    }

                    if (channels.isNotEmpty()) {
                        devChannelMaps.add(hashMapOf<String, List<Int>>(device.did to channels))
                    }
                }

                is ShareSingleDeviceNode -> {
                    if (device.isChecked) {
                        val channels = arrayListOf(0)
                        devChannelMaps.add(hashMapOf<String, List<Int>>(device.did to channels))
                    }
                }

                is AcceptedDeviceNode -> {
                    if (device.isChecked) {
                        val channels = ArrayList<Int>()
                        // The channels are copied from channelList as they are, so an empty
                        // channelList still adds an entry with an empty list.
                        channels.addAll(device.channelList)
                        devChannelMaps.add(hashMapOf<String, List<Int>>(device.did to channels))
                    }
                }

                is UserInfoSingleDeviceNode -> {
                    if (device.isChecked) {
                        val channels = arrayListOf(0)
                        // This node type keeps its ID inside dev, unlike the Share nodes.
                        devChannelMaps.add(hashMapOf<String, List<Int>>(device.dev.did to channels))
                    }
                }

                is UserInfoNvrNode -> {
                    val channels = ArrayList<Int>()
                    // The same rule as the ShareNvrNode branch applies here, but to
                    // UserInfoChannelNode children.
                    device.childNode?.forEach { node ->
                        if (node is UserInfoChannelNode && node.isChecked) {
                            channels.add(node.channelNo)
                        }
                    }

                    if (channels.isNotEmpty()) {
                        devChannelMaps.add(hashMapOf<String, List<Int>>(device.dev.did to channels))
                    }
                }
            }
        }

        return devChannelMaps
    }
}
