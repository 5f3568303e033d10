/*
 * Handles the Resource from an upgrade request on an AboutMultiChannelFragment. Loading is always
 * dismissed first. A result with a value navigates with false, and otherwise a dialog is chosen
 * from the error's result code.
 */
package app.aboutdevice.callbacks

import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import app.request.AppUtils
import app.result.ResultException
import app.result2.Resource

class MultiChannelResultHandler(private val fragment: AboutMultiChannelFragment) : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        val response = param as Resource<*>
        fragment.dismissLoading()
        if (!AppUtils.hasValue(response)) {
            // This assumes a Resource without a value is an Error holding a ResultException, or
            // these casts throw.
            val errorResult = (response as Resource.Error).exception as ResultException
            when (errorResult.result) {
                "device_upgrading" -> fragment.showUpgradingDialog()
                "low_battery" -> fragment.showLowBatteryDialog()
                else -> fragment.showUpgradeFailedDialog()
            }
        } else {
            fragment.navigateToUpgrade(false)
        }
        return Unit
    }
}
