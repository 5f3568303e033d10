/*
 * Filters incoming DeviceStatusInfo by the fragment's deviceId and reads the first match's status.
 * It sets two flags on the fragment: one from the status's own upgradeGrade and one from the first
 * channelUpgrade entry, each true only for grade 1 or 2. Each flag is then written into the
 * MutableLiveData of the check list item with id 11 or 12. If no item has that id, the write is
 * skipped.
 */
package app.aboutdevice.callbacks

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.DeviceStatusInfo
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import com.tencent.mars.xlog.Log
import app.list.items.ItemBase

class MultiChannelStatusHandler(private val fragment: AboutMultiChannelFragment) : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        val statusArray = param as Array<DeviceStatusInfo>
        val filteredList = mutableListOf<DeviceStatusInfo>()
        var idx = 0
        val len = statusArray.size
        while (idx < len) {
            val status = statusArray[idx]
            if (status.did == fragment.deviceId) filteredList.add(status)
            idx++
        }
        if (filteredList.isNotEmpty()) {
            // A null status leaves both flags and both list items unchanged.
            filteredList[0].status?.let { alarmStatus ->
                fragment.checkBaseStationUpdate = alarmStatus.upgradeGrade in 1..2
                val baseStation = alarmStatus.channelUpgrade?.getOrNull(0)
                // A null or empty channelUpgrade, or a null grade, gives null here, and null in
                // 1..2 is false, so the doorbell flag becomes false.
                fragment.checkDoorbellUpdate = baseStation?.upgradeGrade?.toInt() in 1..2
                // 更新UI项目
                (fragment.checkList as List<ItemBase<*>>)
                    .filter { it.id == 11 }
                    .getOrNull(0)
                    ?.let { it.liveData as MutableLiveData<Boolean>? }
                    ?.apply { value = fragment.checkBaseStationUpdate }
                (fragment.checkList as List<ItemBase<*>>)
                    .filter { it.id == 12 }
                    .getOrNull(0)
                    ?.let { it.liveData as MutableLiveData<Boolean>? }
                    ?.apply { value = fragment.checkDoorbellUpdate }
            }
        } else {
            // With no matching device, the flags and list items keep their previous values.
            Log.i("AboutMultiChannelFragment", "filter dev list is empty!!!")
        }
        return Unit
    }
}
