/*
 * Shows loading while Loading; once settled, a value opens remote about with true,
 * "device_upgrading" shows the result dialog with true, and any other error shows it with false.
 */
package app.nvr.observer

import com.module.nvr.NvrActivity
import app.request.hasValue
import app.result2.Resource

class UpgradeStartObserver(private val activity: NvrActivity) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        if (result is Resource.Loading) activity.showLoadingDialog()
        else {
            activity.dismissLoadingDialog()
            when {
                result.hasValue() -> activity.openRemoteAbout(true)
                result.error.message == "device_upgrading" -> activity.showUpgradeResultDialog(true)
                else -> activity.showUpgradeResultDialog(false)
            }
        }
    }
}
