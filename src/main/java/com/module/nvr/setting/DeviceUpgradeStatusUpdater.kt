/*
 * Applies an array of device statuses to the NVR settings screen. It stores the whole array on the
 * fragment, takes the first entry whose did matches the repository's device id, and works out
 * whether the device and any channels have an upgrade. It writes the device flag and the matching
 * channel keys to the repository, then shows or hides upgrade badges on list rows and refreshes
 * those rows.
 */
package com.module.nvr.setting

import android.view.View
import com.module.core.bean.DeviceStatusInfo
import com.tencent.mars.xlog.Log
import channel.ChannelUtils
import app.list.items.NextItem
import app.list.items.RecyclerListItem

/**
 * Implements Function1, so an instance can be passed wherever a callback taking a status array is
 * expected.
 */
class DeviceUpgradeStatusUpdater(private val fragment: NvrSettingsFragment) :
    Function1<Array<DeviceStatusInfo>, Unit> {
    override fun invoke(statusInfo: Array<DeviceStatusInfo>) {
        // The array is stored before filtering, so it is kept even when no entry matches.
        fragment.devices = statusInfo
        val selectDevList =
            statusInfo.filter {
                it.did == fragment.actViewModel.repository.deviceId
            }
        if (selectDevList.isNotEmpty()) {
            // Only the first match is used; later entries with the same did are ignored.
            val info = selectDevList[0]
            // A null status leaves the repository and the list untouched.
            info.status?.let {
                // Only grades 1 and 2 count as an upgrade; for example 0 or 3 gives false.
                val devUpgrade = it.upgradeGrade in 1..2
                // Holds the last matching channel number and is used only in the log; it stays -1
                // when no channel matches.
                var channelUpgrade = -1
                val channelNameList = mutableListOf<String>()
                it.channelUpgrade?.forEach { channel ->
                    if (channel.upgradeGrade in 1..2) {
                        channelUpgrade = channel.channel
                        channelNameList.add(ChannelUtils.toChannelKey(channel.channel))
                    }
                }
                Log.d(
                    fragment.logTag,
                    "did: ${info.did}, devUpgrade: $devUpgrade,  channel: $channelUpgrade, jalveZa: ${it.channelUpgrade}",
                )
                fragment.actViewModel.repository.upgradeFlag = devUpgrade
                fragment.actViewModel.repository.channelUpgradeList = channelNameList
                // Every RecyclerListItem row walks all nested adapters again, so with two such
                // rows each nested entry with id9 33 is updated twice.
                fragment.adapter.items.forEach { item ->
                    if (item is RecyclerListItem) {
                        fragment.adapter.nestedAdapters.forEach { adapter ->
                            adapter.items.forEachIndexed { index, entity ->
                                if (entity is NextItem && entity.id9 == 33) {
                                    entity.visibilityUpgrade = if (devUpgrade) View.VISIBLE else View.GONE
                                    adapter.notifyItemChanged(index)
                                }
                            }
                        }
                    } else if (item is NextItem) {
                        if (item.id9 == 7) {
                            item.visibilityUpgrade =
                                if (devUpgrade) View.VISIBLE else View.GONE
                        }
                        // Every top-level NextItem is refreshed, not only the one with id9 7.
                        fragment.adapter.notifyItemChanged(fragment.adapter.items.indexOf(item))
                    }
                }
            }
        } else {
            Log.i(fragment.logTag, "filter dev list is empty!!!")
        }
    }
}
