/*
 * Scans a batch of device status entries and acts only on those whose did matches the fragment's
 * device. It copies their lullaby status into the view model and refreshes the alarm status.
 */
package app.click2

import com.module.basicfunction.lullaby.LullabiesFragment
import com.module.core.bean.DeviceStatusInfo

class DeviceStatusObserver(val fragment: LullabiesFragment) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        (it as Array<DeviceStatusInfo>).forEach { statusInfo ->
            if (statusInfo.did == fragment.did) {
                statusInfo.status?.let { alarmStatus ->
                    fragment.viewModel.alarmStatuses = alarmStatus.lullabyStatus
                    fragment.viewModel.refreshAlarmStatus()
                    // When no lullaby status is reported, the selection is also reset by passing
                    // -1 to updateSelection.
                    if (alarmStatus.lullabyStatus == null) {
                        fragment.viewModel.updateSelection(-1)
                    }
                }
            }
        }
    }
}
