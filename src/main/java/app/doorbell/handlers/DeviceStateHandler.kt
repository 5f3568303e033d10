/*
 * Maps a device-state Resource onto DoorbellActivity: Loading shows progress and returns, anything
 * else dismisses it first, then success opens remote settings and an Error shows the upgrade
 * result, true only for the message device_upgrading.
 */
package app.doorbell.handlers

import app.request.AppUtils
import app.result2.Resource
import com.client.doorbell.DoorbellActivity

class DeviceStateHandler(private val activity: DoorbellActivity) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        if (resource is Resource.Loading) {
            activity.showProgress()
            return
        }

        activity.dismissProgress()

        if (AppUtils.isSuccess(resource)) {
            activity.openRemoteSettings(false)
        } else if ((resource as Resource.Error).exception.message == "device_upgrading") {
            // 设备升级中
            activity.showUpgradeResult(true)
        } else {
            activity.showUpgradeResult(false)
        }
    }
}
