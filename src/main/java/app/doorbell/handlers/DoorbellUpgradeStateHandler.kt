/*
 * Handles a Boolean upgrade-state Resource for the doorbell. Loading shows progress; otherwise
 * progress is dismissed, a value opens remote settings, and an error shows the upgrade result,
 * true only for the exact message "device_upgrading".
 */
package app.doorbell.handlers

import app.request.AppUtils
import app.result2.Resource
import com.client.doorbell.DoorbellActivity

class DoorbellUpgradeStateHandler(
    private val activity: DoorbellActivity
) : Function1<Resource<Boolean>, Unit> {
    override fun invoke(result: Resource<Boolean>) {
        if (result is Resource.Loading) {
            activity.showProgress()
        } else {
            activity.dismissProgress()
            if (AppUtils.hasValue(result)) {
                activity.openRemoteSettings(true)
            } else {
                val message = (result as Resource.Error).exception.message
                if (message == "device_upgrading") {
                    activity.showUpgradeResult(true)
                } else {
                    activity.showUpgradeResult(false)
                }
            }
        }
    }
}
