/*
 * Turns a device upgrade check into UI: a loading dialog while Loading, then the update tip with
 * newVersion when a new version exists, and otherwise the failure result dialog.
 */
package app.nvr.observer

import com.module.core.bean.param.DeviceUpgrade
import com.module.nvr.NvrActivity
import app.request.hasValue
import app.result2.Resource

class DeviceUpgradeObserver(private val activity: NvrActivity) : (Resource<DeviceUpgrade>) -> Unit {

    override fun invoke(result: Resource<DeviceUpgrade>) {
        if (result is Resource.Loading) activity.showLoadingDialog()
        else {
            activity.dismissLoadingDialog()
            if (result.hasValue()) {
                val data = result.data
                // A null status counts like 1; any other status, no new version, or no value at
                // all shows the result dialog with false.
                if (data.status == null || data.status == 1) data.run {
                    if (hasNewVersion) activity.showUpdateTipDialog(newVersion)
                    else activity.showUpgradeResultDialog(false)
                } else activity.showUpgradeResultDialog(false)
            } else activity.showUpgradeResultDialog(false)
        }
    }
}
