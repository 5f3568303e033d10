/*
 * Handles the result of a multi-channel upgrade request: loading is dismissed first, a value leads
 * to navigateToUpgrade(true), and the ApiException code picks a dialog.
 */
package app.aboutdevice.callbacks

import app.request.AppUtils
import com.module.core.exception.ApiException
import app.result2.Resource
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment

class AboutMultiChannelUpgradeHandler(private val fragment: AboutMultiChannelFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        fragment.dismissLoading()
        if (AppUtils.hasValue(resource)) {
            fragment.navigateToUpgrade(true)
            return
        }
        // A result without a value must be a Resource.Error wrapping an ApiException, or these casts
        // throw ClassCastException.
        val error = (resource as Resource.Error).exception
        val code = (error as ApiException).result
        // Codes are matched exactly. "device_upgrading" and "low_battery" get their own dialogs,
        // and any other code falls to the generic failed dialog.
        if (code == "device_upgrading") {
            fragment.showUpgradingDialog()
        } else if (code == "low_battery") {
            fragment.showLowBatteryDialog()
        } else {
            fragment.showUpgradeFailedDialog()
        }
    }
}
