/*
 * Copies per-channel preview stream support from a device array onto the fragment's view model
 * items. For each device and each of its channels, it scans previewStream for the exact strings
 * "Sub", "Main" and "Mobile" and parses the channel number. It then looks up the device's item
 * under PlayerKey(did, 0). For an NvrItem host, the flags go to the child whose channelNo matches,
 * and channel 0 also updates the host itself. Any other item receives the flags directly.
 */
package app.devicelist

import app.alert.state.BasePlayViewModel
import app.alert.state.NvrItem
import app.playback4.PlayerRegistry
import channel.ChannelUtils
import com.module.core.bean.UserInfoResponseBody
import com.module.device.devicelist.DeviceListFragment
import com.module.device.devicelist.DeviceListViewModel

class DeviceChannelPreviewUpdater(
    private val fragment: DeviceListFragment
) : (Array<UserInfoResponseBody.Dev>) -> Unit {
    override fun invoke(data: Array<UserInfoResponseBody.Dev>) {
        val viewModel = fragment.viewModel
        for (deviceInfoBean in data) {
            val dev = deviceInfoBean.devInfo
            val liveChannels = dev.channelInfo
            // A device with null channelInfo is skipped entirely.
            if (liveChannels != null) {
                for (choosedChannel in liveChannels) {
                    val mainStream = choosedChannel.previewStream
                    // The flags reset for every channel, and a null previewStream leaves all three
                    // false.
                    var hasMobile = false
                    var mainSup = false
                    var subSup = false
                    if(mainStream != null)
                    // Matching is exact and case-sensitive, and any other stream name is ignored.
                    for (stream in mainStream) {
                        if (stream == "Sub") {
                            subSup = true
                        }
                        if (stream == "Main") {
                            mainSup = true
                        }
                        if (stream == "Mobile") {
                            hasMobile = true
                        }
                    }
                    val channel = ChannelUtils.parseChannel(choosedChannel.channel)
                    // 主设备
                    val masterDevice =
                        viewModel.itemsByKey[PlayerRegistry.PlayerKey(deviceInfoBean.did, 0)]
                    // This stays null when no child's channelNo matches, and setStream is still
                    // called with it.
                    var channelItem: BasePlayViewModel? = null
                    if (masterDevice is NvrItem) {
                        for (channelItem1 in masterDevice.allItems) {
                            if (channelItem1.channelNo == channel) {
                                channelItem = channelItem1
                                break
                            }
                        }
                        DeviceListViewModel.setStream(channelItem, subSup, mainSup, hasMobile)
                        if(channel == 0){//默认通道也更新到主设备上
                            DeviceListViewModel.setStream(masterDevice, subSup, mainSup, hasMobile)
                        }
                    }else {
                        DeviceListViewModel.setStream(masterDevice, subSup, mainSup, hasMobile)
                    }
                }
            }
        }
    }
}
