/*
 * Closes the doorbell activity when the arriving deleted-device id equals the cloud id of the
 * device it shows; other ids leave it open.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity
import com.tencent.mars.xlog.Log

class DeviceDeletedFinishHandler(
    private val activity: DoorbellActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val deviceId = value as String
        if (activity.viewModel.deviceInfo.cloudId == deviceId) {
            Log.i("DoorbellActivity", "device [$deviceId] was deleted")
            activity.finish()
        }
    }
}
