/*
 * Handles a batch of device records by picking those whose did equals the state's deviceAlias and
 * applying each to the view model's state, activity model and device name data.
 */
package app.ipc.ui

import com.client.ipc.IpcActivity
import com.module.core.bean.UserInfoResponseBody
import com.tencent.mars.xlog.Log

/**
 * 设备信息更新观察者（能力集更新）
 */
class DeviceInfoObserver(private val activity: IpcActivity) :
    (Array<UserInfoResponseBody.Dev>) -> Unit {

    override fun invoke(array: Array<UserInfoResponseBody.Dev>) {
        with(activity.viewModel) {
            array.forEach { dev ->
                if (dev.did == state.deviceAlias) {
                    state.applyDeviceInfo(dev)
                    activityModel.applyUserInfo(dev)
                    deviceNameData.value = dev.name
                    // Posting Unit to refreshTrigger comes last, so its observers see the info and
                    // name already applied.
                    refreshTrigger.value = Unit
                    Log.d("IpcActivityViewModel", "observe ability update")
                }
            }
        }
    }
}
