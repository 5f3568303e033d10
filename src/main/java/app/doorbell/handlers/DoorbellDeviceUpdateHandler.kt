/*
 * Takes a device list emission and finds each device whose did equals the view model's
 * deviceAlias. It copies that device's name, info, abilities and channel list into view-model
 * state, and it updates the abilities before firing abilityUpdateEvent.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity
import com.module.core.bean.UserInfoResponseBody
import com.tencent.mars.xlog.Log

class DoorbellDeviceUpdateHandler(val activity: DoorbellActivity) :
    Function1<Array<UserInfoResponseBody.Dev>, Unit> {
    override fun invoke(devs: Array<UserInfoResponseBody.Dev>) {
        val viewModel = activity.viewModel
        for (bean in devs) {
            bean.run {
                // The loop never breaks, so if several devices match, each is applied in array
                // order and the last one's values remain; an empty array changes nothing.
                if (this.did == viewModel.deviceInfo.deviceAlias) {
                    viewModel.deviceNameData().value = name
                    viewModel.deviceInfo.applyDeviceInfo(this)
                    viewModel.abilityHolder().update(this)
                    Log.d("DoorbellViewModel", "observe ability update")
                    viewModel.abilityUpdateEvent().value = Unit
                    // A null channelInfo leaves pendingItems as they were; otherwise its contents
                    // replace the old items entirely.
                    devInfo.channelInfo?.let {
                        viewModel.pendingItems.run {
                            clear()
                            addAll(it)
                        }
                    }
                }
            }
        }
    }
}
