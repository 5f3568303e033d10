/*
 * Handles the result of a doorbell upgrade request. Loading shows progress; any other state hides
 * it, then either moves stateLive to "upgrade_state" or reports the error. The low-battery dialog
 * is shown only while isReady is false, and upgradeDialogShown is reset after every non-loading
 * state.
 */
package app.doorbell.handlers

import dialog.AlertDialogBuilder
import app.request.AppUtils
import app.result2.Resource
import com.client.doorbell.DoorbellActivity
import com.client.doorbell.R

class UpgradeStateHandler(private val activity: DoorbellActivity) :
    (Resource<*>) -> Unit {
    override fun invoke(state: Resource<*>) {
        if (state is Resource.Loading) {
            activity.showProgress()
        } else {
            activity.dismissProgress()
            if (AppUtils.hasValue(state)) {
                activity.viewModel.stateLive.value = "upgrade_state"
            } else {
                // Any non-loading state without a value is treated as Error. A state of any other
                // type throws ClassCastException here.
                val exceptionMessage = (state as Resource.Error).exception.message
                if (exceptionMessage == "device_upgrading") {
                    activity.showUpgradeResult(true)
                } else if (exceptionMessage == "low_battery") {
                    // isReady is set true after the dialog is shown, so later low-battery results
                    // skip the dialog.
                    if (!activity.isReady) {
                        val dialog = AlertDialogBuilder(activity)
                        dialog.create()
                        dialog.setMessage(activity.getString(R.string.ipc_upgrade_failed_lowbattery_tip))
                        dialog.setPositiveButton(R.string.dialog_got_it, ClickActionListener(0, activity))
                        dialog.create()
                        dialog.show()
                        activity.isReady = true
                    }
                } else {
                    activity.showUpgradeResult(false)
                }
            }
            // Runs after success and after every error branch alike.
            activity.upgradeDialogShown = false
        }
    }
}
