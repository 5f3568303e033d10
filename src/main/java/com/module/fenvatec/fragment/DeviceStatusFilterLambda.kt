/*
 * Observes the list of device statuses and turns the upgrade grades of one device into the
 * repository's enabled flag. Each call first stores the whole array on the fragment. It then keeps
 * the entries whose did equals repository.key and uses only the first match.
 */
package com.module.fenvatec.fragment

import channel.ChannelUtils
import com.module.core.bean.DeviceStatusInfo
import com.tencent.mars.xlog.Log
import app.fenvatec.delete.RemoteSettingConfig
import androidx.lifecycle.LiveData
import com.module.remotesetting.fragment.RemoteSettingFragment

class DeviceStatusFilterLambda(
    private val fragment: RemoteSettingFragment,
    owner: LiveData<Array<DeviceStatusInfo>>
) : (Array<DeviceStatusInfo>) -> Unit {

    override fun invoke(t: Array<DeviceStatusInfo>) {
        fragment.devices = t
        val channel = RemoteSettingConfig.channelTag
        val list = arrayListOf<DeviceStatusInfo>()
        t.forEach {
            if (it.did == fragment.activityViewModel.repository.key) {
                list += it
            }
        }
        if (list.isNotEmpty()) {
            val deviceStatusInfo = list.first()
            var enabled = false
            // A null status leaves enabled false, and that false is still written to the
            // repository below.
            deviceStatusInfo.status?.let { status ->
                val range = 1..2
                val devUpgrade = (status.upgradeGrade in range)
                val upgradeStatus = status.channelUpgrade?.firstOrNull {
                    it.channel == ChannelUtils.parseChannel(channel)
                }
                // With no entry for the parsed channel, null in range is false. Example:
                // upgradeGrade 0 and a channel entry with grade 2 give enabled true, while grades
                // 0 and 3 give false.
                val channelUpgrade = upgradeStatus?.upgradeGrade in range
                val channel = upgradeStatus?.channel ?: -1
                Log.d(fragment.TAG, "did: ${deviceStatusInfo.did}, devUpgrade: $devUpgrade,  channel: $channel, jalveZa: $channelUpgrade")
                enabled = devUpgrade || channelUpgrade
            }

            fragment.activityViewModel.repository.enabled = enabled
        } else {
            // When no device matches, repository.enabled keeps its previous value.
            Log.i(fragment.TAG, "filter dev list is empty!!!")
        }
    }
}
