/*
 * Passes each received array of DeviceStatusInfo entries, unchanged and unfiltered, straight to
 * helper.dispatchAlarm.
 */
package com.module.basicfunction

import com.module.core.bean.DeviceStatusInfo

class AlarmInfoConsumer(private val helper: FunctionApplicationHelper): Function1<Array<DeviceStatusInfo>,Unit> {
    override fun invoke(value: Array<DeviceStatusInfo>) {
        helper.dispatchAlarm(value)
    }
}
