/*
 * Filters a batch of device status entries to those whose did matches the state's deviceAlias and
 * passes each to the view model's updateDeviceStatus with the state's maxChannels; non-matching
 * entries are dropped.
 */
package app.ipc.ui

import com.client.ipc.IpcActivity
import com.module.core.bean.DeviceStatusInfo

/**
 * 设备状态更新观察者
 */
class DeviceStatusObserver(private val activity: IpcActivity) :
    (Array<DeviceStatusInfo>) -> Unit {

    override fun invoke(arr: Array<DeviceStatusInfo>) {
        with(activity.viewModel) {
            arr.forEach { status ->
                if (status.did == state.deviceAlias) {
                    updateDeviceStatus(
                        status = status,
                        maxChannels = state.maxChannels
                    )
                }
            }
        }
    }
}
