/*
 * Shows loading while Loading; once settled, only a result with a value shows the update tip with
 * an empty version, and failures show nothing.
 */
package app.nvr.observer

import com.module.nvr.NvrActivity
import app.request.hasValue
import app.result2.Resource

class UpgradeSuccessObserver(private val activity: NvrActivity) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        if (result is Resource.Loading) activity.showLoadingDialog()
        else {
            activity.dismissLoadingDialog()
            if (result.hasValue()) activity.showUpdateTipDialog("")
        }
    }
}
