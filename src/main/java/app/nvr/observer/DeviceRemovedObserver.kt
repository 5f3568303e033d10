/*
 * Finishes the activity without any dialog when the removed device id equals the view model's
 * deviceParams.cloudId.
 */
package app.nvr.observer

import com.module.nvr.NvrActivity
import com.tencent.mars.xlog.Log

class DeviceRemovedObserver(private val activity: NvrActivity) : (String) -> Unit {
    override fun invoke(did: String) {
        if (activity.viewModel.deviceParams.cloudId == did) {
            Log.i("NvrActivity", "device [$did] was deleted")
            activity.finish()
        }
    }
}
