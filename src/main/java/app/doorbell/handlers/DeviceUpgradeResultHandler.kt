/*
 * Handles a loading-or-finished DeviceUpgrade Resource for the doorbell screen. Progress shows
 * while loading and is dismissed otherwise. An upgrade tip with the new version appears only for a
 * successful result whose status is null or 1 and that reports a new version; every other outcome
 * shows a failed upgrade result.
 */
package app.doorbell.handlers

import app.request.AppUtils
import app.result2.Resource
import com.client.doorbell.DoorbellActivity
import com.module.core.bean.param.DeviceUpgrade

class DeviceUpgradeResultHandler(
    private val activity: DoorbellActivity
) : Function1<Resource<DeviceUpgrade?>, Unit> {
    override fun invoke(statusResource: Resource<DeviceUpgrade?>) {
        if (statusResource is Resource.Loading) {
            activity.showProgress()
        } else {
            activity.dismissProgress()
            if (!AppUtils.hasValue(statusResource)) {
                activity.showUpgradeResult(false)
            } else {
                val deviceUpgrade = (statusResource as Resource.Success).data
                // A null status is treated the same as status 1, so only another explicit status
                // value skips the new-version check.
                if (deviceUpgrade!!.status == null || deviceUpgrade.status == 1) {
                    if (deviceUpgrade.hasNewVersion) {
                        activity.showUpgradeTip(deviceUpgrade.newVersion)
                    } else {
                        activity.showUpgradeResult(false)
                    }
                } else {
                    activity.showUpgradeResult(false)
                }
            }
        }
    }
}
