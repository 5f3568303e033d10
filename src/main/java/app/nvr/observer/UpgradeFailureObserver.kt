/*
 * Handles an upgrade request's result. Loading shows a loading dialog. A value switches playMode
 * to "upgrade_state", "device_upgrading" shows the result dialog with true, "low_battery" shows a
 * blocking notice, and other errors show the result dialog with false.
 */
package app.nvr.observer

import com.module.nvr.NvrActivity
import com.module.nvr.R
import app.request.hasValue
import dialog.AlertDialogBuilder
import app.result2.Resource

class UpgradeFailureObserver(private val activity: NvrActivity) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) = with(activity) {
        if (result is Resource.Loading) activity.showLoadingDialog()
        else {
            activity.dismissLoadingDialog()
            if (result.hasValue()) {
                // Switches to the upgrade_state screen through playMode, which
                // NvrNavigationObserver handles.
                viewModel.playMode.value = "upgrade_state"
            } else if (result.error.message == "device_upgrading") {
                activity.showUpgradeResultDialog(true)
            } else if (result.error.message == "low_battery") {
                // The low battery notice is shown only once
                if (!stateFlag) {
                    AlertDialogBuilder(activity).apply {
                        create()
                        setMessage(activity.getString(R.string.ipc_upgrade_failed_lowbattery_tip))
                        setNegativeButton(R.string.dialog_got_it) { stateFlag = false }
                        setNotCancelable()
                        show()
                    }
                    // Set just after showing; the got-it button clears it, so a new notice can
                    // appear only after this one is dismissed.
                    stateFlag = true
                }
            } else activity.showUpgradeResultDialog(false)
            // Cleared on every settled result, which lets UpgradeChannelObserver and
            // UpgradeStatusObserver start their fetches again.
            upgradeDialogShown = false
        }
    }
}
