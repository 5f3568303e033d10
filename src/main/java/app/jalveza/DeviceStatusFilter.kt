/*
 * Receives a device-status array and keeps only the entries whose did equals the fragment's
 * deviceId. The first match drives the fragment's upgrade checkbox: its first channel's
 * upgradeGrade sets the fragment's checked flag, which is then pushed into the LiveData of the
 * check-list item with id 11. When nothing matches, the filter only logs a message.
 */
package app.jalveza

import androidx.lifecycle.MutableLiveData
import app.list.items.ItemBase
import com.module.core.bean.DeviceStatusInfo
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import com.tencent.mars.xlog.Log

class DeviceStatusFilter(val fragment: AboutMultiChannelFragment) : Function1<Array<DeviceStatusInfo>, Unit> {
    override fun invoke(devices: Array<DeviceStatusInfo>) {
        val filtered = arrayListOf<DeviceStatusInfo>()
        for (i in devices.indices) {
            val device = devices[i]
            if (device.did == this.fragment.deviceId) {
                filtered.add(device)
            }
        }
        if (filtered.isNotEmpty()) {
            val statusSnapshot = filtered[0].status
            if (statusSnapshot != null) {
                val topLevelIds = IntRange(1, 2)
                statusSnapshot.upgradeGrade?.let {
                    topLevelIds.contains(it)
                }
                val dropdownValue = statusSnapshot.channelUpgrade?.getOrNull(0)?.upgradeGrade
                // Example: a grade of 1 or 2 gives true. A grade of null, 0 or 3 gives false, as
                // does a null or empty channelUpgrade.
                val needsUpgrade = dropdownValue != null && dropdownValue.toInt() in 1..2
                this.fragment.checked = needsUpgrade
                val pendingItems = this.fragment.checkList.value
                val matchList = arrayListOf<ItemBase<*>>()
                for (k in pendingItems) {
                    if (k.id == 11) {
                        matchList.add(k)
                    }
                }
                // If no check-list item has id 11, the safe calls skip the update.
                val targetLiveData = matchList.getOrNull(0)?.liveData
                (targetLiveData as MutableLiveData<Any?>?)?.setValue(this.fragment.checked)
            }
        } else {
            val tag = "AboutMultiChannelFragment"
            val msg = "filter dev list is empty!!!"
            Log.i(tag, msg)
        }
    }
}
