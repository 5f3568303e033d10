/*
 * Checks each NVR entry in the fragment's device list against the repository's channel list for
 * its cloudId. A rebuild happens when the sizes differ, or when any position differs in channel
 * number or in right versus streamType. A rebuild calls updateNvrItem with the view model's uid
 * and stream state, reapplies the stored device statuses and posts the item list again. An entry
 * with no repository list is only logged.
 */
package app.devicelist

import app.alert.state.NvrItem
import app.device.DeviceRepository
import channel.ChannelUtils
import com.module.device.devicelist.DeviceListFragment
import com.tencent.mars.xlog.Log

class DeviceListRefreshAction(
    private val fragment: DeviceListFragment
) : (Boolean) -> Unit {
    override fun invoke(isRefreshRequested: Boolean) {
        val itemsPerRow = DeviceListFragment.DEFAULT_GRID_MODE
        val viewModel = fragment.viewModel

        viewModel.deviceItems.forEach { item ->
            if (item is NvrItem) {
                val nickNameHashMap = DeviceRepository.deviceNames
                val list = DeviceRepository.channelsByCloudId[item.cloudId]

                if (list != null) {
                    val originSize = list.size
                    val childList = item.allItems
                    val remoteSize = childList.size
                    var needUpdate: Boolean

                    // Example: 4 repository channels against 3 items means an update. With equal
                    // sizes, the positions are compared one by one and the loop stops at the first
                    // mismatch.
                    needUpdate = originSize != remoteSize
                    if (!needUpdate) {
                        for ((i, playViewModel) in childList.withIndex()) {
                            val chn = list.getOrNull(i)
                            if (chn != null) {
                                // Parses chnId the same way updateNvrItem does. Because
                                // updateNvrItem copies right into streamType, the two match after
                                // a rebuild unless the repository data changes.
                                val remoteChn = ChannelUtils.parseChannel(chn.chnId)
                                val localChn: Int = playViewModel.channelNo
                                val remoteECType = chn.right
                                val localECType = playViewModel.streamType
                                if (localChn != remoteChn || localECType != remoteECType) {
                                    needUpdate = true
                                    break
                                }
                            }
                        }
                    }

                    if (needUpdate) {
                        // Throws if uidProvider holds no String or if streamEnabled has no value.
                        val uid = viewModel.uidProvider.value as String
                        val did = item.did
                        val cloudId = item.cloudId
                        val soundState = viewModel.streamEnabled.value!!
                        val deviceModel = item.devType
                        val expand = item.isExpanded
                        val wireless = item.isWireless
                        updateNvrItem(
                            nvrEntity = item,
                            uid = uid,
                            did = did,
                            cloudId = cloudId,
                            soundState = soundState,
                            devType = deviceModel,
                            channels = list,
                            expand = expand,
                            wireless = wireless
                        )

                        // Reapplies the last statuses so that entries created by the rebuild get
                        // the current device status.
                        val statuses = viewModel.deviceStatuses
                        if (statuses != null) {
                            viewModel.updateDeviceStatus(statuses)
                        }

                        Log.d("DeviceListViewModel", "refreshChannels")
                        // Posts the same list object, which notifies its observers from any
                        // thread.
                        viewModel.deviceListLiveData.postValue(viewModel.deviceItems)
                    }

                } else {
                    Log.e("DeviceListViewModel", "[${item.cloudId}] has no channel")
                }
            }
        }
    }
}
