/*
 * Applies a new device list to the view model, using only entries whose did equals
 * deviceParams.deviceAlias. For each match it updates the title and device params, then fires
 * abilityUpdate.
 */
package app.nvr.observer

import com.module.core.bean.UserInfoResponseBody
import com.module.nvr.NvrActivity
import com.tencent.mars.xlog.Log

class DeviceListObserver(private val activity: NvrActivity) : (Array<UserInfoResponseBody.Dev>) -> Unit {

    override fun invoke(deviceList: Array<UserInfoResponseBody.Dev>) = with(activity.viewModel) {
        deviceList.forEach { dev ->
            if (dev.did == deviceParams.deviceAlias) {
                title.value = dev.name
                deviceParams.applyDeviceInfo(dev)
                Log.d("NvrViewModel", "observe ability update")
                abilityUpdate.value = Unit
                // A null channelInfo keeps the current channelList; a non-null one replaces it
                // wholesale, even when empty.
                dev.devInfo.channelInfo?.let {
                    channelList.clear()
                    channelList.addAll(it)
                }
            }
        }
    }
}
