/*
 * Runs one of two jobs picked by type. Type 1 registers an observer on an event-bus channel for a
 * lifecycle owner; any other type reconciles the local database with lists fetched from the
 * server. Reconciliation runs in a fixed order. First it posts a "DeletedByOther" event for each
 * stored device whose cloudId the server no longer lists. Next it builds every device's channels
 * into tertiary, looking up stored channel rows before anything is saved. Then it diffs and saves
 * devices, then diffs and saves channels. Last, it posts true on "refresh_device".
 */
package androidx.camera.core.processing

import androidx.lifecycle.LifecycleOwner

import channel.ChannelUtils
import app.device.db.Channel
import app.device.db.Device
import sellevia.EventBus
import livedata.LiveDataScope

import com.module.core.bean.UserInfoResponseBody
import com.module.dbroom.DbHelper
import com.tencent.mars.xlog.Log

/**
 * primary, secondary and tertiary must match the casts of the branch chosen by type, or run()
 * fails on a cast. Any type other than 1 takes the reconciliation branch.
 */
class DeviceRefreshRunnable (
    @JvmField val primary: Any,
    @JvmField val secondary: Any,
    @JvmField val type: Int,
    @JvmField val tertiary: Any
) : Runnable {
    override fun run() {
        when(type) {
            1 -> {
                val holder = primary as EventBus.Channel<Any?>
                val owner = secondary as LifecycleOwner
                val observerWrapper = tertiary as LiveDataScope<Any?>
                holder.observe(owner, observerWrapper)
            }
            else -> {
                // serverDevices holds the device rows to store and devices the raw server entries
                // that describe channels. cloudChannels is filled in place, so any entries the
                // caller's list already holds also take part in the channel diff.
                val serverDevices = primary as List<Device>
                val devices = secondary as List<UserInfoResponseBody.Dev>
                val cloudChannels = tertiary as MutableList<Channel>
                // Report local devices that are no longer on the server
                val localDevices = (DbHelper.getDatabase().getDao().getAllDevices() as List<Device>)
                // With no stored devices there is nothing to report as deleted.
                if (localDevices.isNotEmpty()) {
                    val deleteList = ArrayList<String>()
                    // An empty server list means every stored device counts as deleted.
                    if (serverDevices.isEmpty()) {
                        for (local in localDevices) {
                            deleteList.add(local.cloudId)
                        }
                    } else {
                        // Devices are matched by cloudId alone, each stored device scanned against
                        // the whole server list.
                        for (local in localDevices) {
                            var exists = false
                            for (server in serverDevices) {
                                if (local.cloudId == server.cloudId) {
                                    exists = true
                                    break
                                }
                            }
                            if (!exists) {
                                deleteList.add(local.cloudId)
                            }
                        }
                    }
                    // Each missing device is logged and posted on the "DeletedByOther" event, with
                    // its cloudId as the payload.
                    for (cloudId in deleteList) {
                        Log.i("DeviceManager", android.support.v4.media.TextHelpers.concat("Device [", cloudId, "] was deleted"))
                        EventBus.get("DeviceManageEvents", "DeletedByOther", String::class.java).post(cloudId)
                    }
                }
                // Build the channel list of every device
                for (item in devices) {
                    // A null maxChannelNum counts as one channel. With 4, channel keys 0, 1, 2 and
                    // 3 are built; with 0 or less, none are.
                    val channelCount = item.devInfo.deviceInfo.maxChannelNum ?: 1
                    Log.d("DeviceManager", "[" + item.cloudId + "] channelNum: " + channelCount)
                    // A later entry with the same chn replaces an earlier one. Lookups use the Int
                    // channelKey, so an entry is found only when its chn key equals that Int.
                    val cloudInfoMap = LinkedHashMap<Any?, UserInfoResponseBody.ChnInfo>()
                    for (info in item.chnInfo ?: emptyList()) {
                        cloudInfoMap[info.chn] = info
                    }
                    // The device and all its channels count as shared when fromUid is non-empty.
                    val isShared = !(item.fromUid.isNullOrEmpty())
                    val deviceChannelMap = LinkedHashMap<Any?, UserInfoResponseBody.ChannelInfo>()
                    val devChannelList = item.devInfo.channelInfo
                    if (devChannelList != null) {
                        for (info in devChannelList) {
                            // Keyed by the parsed channel number, so entries outside 0 until
                            // channelCount are never read.
                            deviceChannelMap[ChannelUtils.parseChannel(info.channel)] = info
                        }
                    }
                    for (channelKey in 0 until channelCount) {
                        val deviceChannel = deviceChannelMap[channelKey]
                        // The same converted id is used both to look up the stored row and to
                        // create a new one.
                        val localChannelId = ChannelUtils.toChannelKey(channelKey)
                        val localChannel = DbHelper.getDatabase().getDao().findChannel(item.cloudId, localChannelId)
                        val cloudInfo = cloudInfoMap[channelKey]
                        val chnName = deviceChannel?.channelName ?: ""
                        // Only when isNch is exactly false does the device-wide right apply. For
                        // true or null, the per-channel cloud right is used, which is null when
                        // the server sent no entry for that channel.
                        val right = if (item.isNch == false) {
                            item.right?.userRight
                        } else {
                            cloudInfo?.right?.userRight
                        }
                        val productCode = deviceChannel?.productCode ?: ""
                        // A channel with no stored row is created new. A stored one has its name,
                        // right, shared flag and product code overwritten and keeps its other
                        // fields. A missing device channel gives an empty name and product code.
                        if (localChannel == null) {
                            Log.d("DeviceManager", "getChannel cloudId: " + item.cloudId + " channel: " + localChannelId + " is null")
                            val channel = Channel(item.cloudId, localChannelId, chnName, channelKey, null, isShared, right, productCode)
                            cloudChannels.add(channel)
                        } else {
                            localChannel.chnName = chnName
                            localChannel.right = right
                            localChannel.shared = isShared
                            localChannel.devType = productCode
                            cloudChannels.add(localChannel)
                        }
                    }
                }
                Log.d("DeviceManager", "save device list to db!!!")
                Log.i("DeviceRepository", "refreshDevices")
                // Split server devices into added, updated and deleted ones
                val storedDevices = (DbHelper.getDatabase().getDao().getAllDevices() as List<Device>)
                val addDevices = ArrayList<Device>()
                val deleteDeviceIds = ArrayList<String>()
                val updateDevices = ArrayList<Device>()
                if (storedDevices.isEmpty()) {
                    addDevices.addAll(serverDevices)
                } else if (serverDevices.isEmpty()) {
                    for (stored in storedDevices) {
                        deleteDeviceIds.add(stored.cloudId)
                    }
                } else {
                    for (server in serverDevices) {
                        var exists = false
                        for (stored in storedDevices) {
                            if (server.cloudId == stored.cloudId) {
                                // The stored local-only flag is copied into the server row, so
                                // saving an update keeps it.
                                server.localState = stored.localState
                                // A matched device is marked for update only when it differs from
                                // the stored row by equals.
                                if (server != stored) {
                                    updateDevices.add(server)
                                }
                                exists = true
                                break
                            }
                        }
                        if (!exists) {
                            addDevices.add(server)
                        }
                    }
                    // A second pass collects stored devices that the server list no longer holds.
                    for (stored in storedDevices) {
                        var exists = false
                        for (server in serverDevices) {
                            if (stored.cloudId == server.cloudId) {
                                exists = true
                                break
                            }
                        }
                        if (!exists) {
                            deleteDeviceIds.add(stored.cloudId)
                        }
                    }
                }
                for (device in addDevices) {
                    Log.i("DeviceRepository", "addDevice: " + device.devName + " -- " + device.devType + " -- " + device.cloudId)
                }
                for (device in updateDevices) {
                    Log.i("DeviceRepository", "updateDevice: " + device.devName + " -- " + device.devType + " -- " + device.cloudId)
                }
                for (cloudId in deleteDeviceIds) {
                    Log.i("DeviceRepository", "deleteDevice: " + cloudId)
                }
                // All device additions, updates and deletions are saved in one call. Deletions go
                // by cloudId.
                DbHelper.getDatabase().getDao().saveDeviceChanges(addDevices, updateDevices, deleteDeviceIds)
                Log.d("DeviceManager", "save channel list to db!!!")
                Log.i("DeviceRepository", "refreshChannels size: " + cloudChannels.size)
                // Split channels into added, updated and deleted ones
                val addChannels = ArrayList<Channel>()
                val deleteChannels = ArrayList<Channel>()
                val updateChannels = ArrayList<Channel>()
                val storedChannels = (DbHelper.getDatabase().getDao().getAllChannels() as List<Channel>)
                // Channels are diffed the same way, with the cloudId and chnId pair as the key.
                if (storedChannels.isEmpty()) {
                    addChannels.addAll(cloudChannels)
                } else if (cloudChannels.isEmpty()) {
                    for (stored in storedChannels) {
                        deleteChannels.add(stored)
                    }
                } else {
                    // This loop has no break, so every stored row with the same key is compared
                    // against the cloud channel.
                    for (cloud in cloudChannels) {
                        var exists = false
                        for (stored in storedChannels) {
                            if (stored.cloudId == cloud.cloudId && stored.chnId == cloud.chnId) {
                                if (cloud != stored) {
                                    updateChannels.add(cloud)
                                }
                                exists = true
                            }
                        }
                        if (!exists) {
                            addChannels.add(cloud)
                        }
                    }
                    // Stored channels with no matching cloud channel are deleted. They are passed
                    // as whole rows, unlike devices, which are deleted by id.
                    for (stored in storedChannels) {
                        var exists = false
                        for (cloud in cloudChannels) {
                            if (cloud.cloudId == stored.cloudId && cloud.chnId == stored.chnId) {
                                exists = true
                            }
                        }
                        if (!exists) {
                            deleteChannels.add(stored)
                        }
                    }
                }
                for (channel in addChannels) {
                    Log.i("DeviceRepository", "addChannel: " + channel.chnName + " -- " + channel.chnId + " -- " + channel.cloudId)
                }
                for (channel in updateChannels) {
                    Log.i("DeviceRepository", "updateChannel: " + channel.chnName + " -- " + channel.chnId + " -- " + channel.cloudId)
                }
                for (channel in deleteChannels) {
                    Log.i("DeviceRepository", "deleteChannel: " + channel)
                }
                DbHelper.getDatabase().getDao().saveChannelChanges(addChannels, updateChannels, deleteChannels)
                Log.d("DeviceManager", "send refreshDevices msg")
                // Posted only after both saves have been called, as the last step of the refresh.
                EventBus.get(java.lang.Boolean.TYPE, "refresh_device").post(java.lang.Boolean.TRUE)
            }
        }
    }
}

/** The row's local-only state (whether its channels are expanded), kept from the stored row. */
private var Device.localState: Boolean?
    get() = expandMode
    set(value) { expandMode = value }
