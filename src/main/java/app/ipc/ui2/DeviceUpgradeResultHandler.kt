/*
 * Handles the result of a device upgrade query for the preview fragment. Every result first hides
 * the loading indicator. A success either prompts once about a new version or clears the upgrading
 * state, and an error sets that state from the exception's result code.
 */
package app.ipc.ui2

import dialog.AlertDialogBuilder
import app.doorbell.handlers.ClickHandler
import app.request.AppUtils
import app.result2.Resource
import com.client.ipc.R
import com.client.ipc.fragment.IpcPreviewFragment
import com.module.core.bean.param.DeviceUpgrade
import com.module.core.exception.ApiException

class DeviceUpgradeResultHandler(
    private val fragment: IpcPreviewFragment,
) : (Resource<DeviceUpgrade>) -> Unit {

    override fun invoke(value: Resource<DeviceUpgrade>) {
        fragment.dismissLoading()
        if (AppUtils.isSuccess(value)) {
            val upgrade = (value as Resource.Success<*>).data as DeviceUpgrade
            // A status that is present and not 1 clears the upgrading state and stops here. For
            // example, status 0 skips the version check, while a null status or 1 falls through to
            // it.
            if (upgrade.status != null && upgrade.status != 1) {
                fragment.updateUpgradingState(false)
                return
            }
            if (upgrade.hasNewVersion) {
                // Show the update prompt only once
                if (!fragment.upgradeDialogShown) {
                    val context = fragment.requireContext()
                    val dialog = AlertDialogBuilder(context)
                    dialog.hideTitle()
                    dialog.setMessage(fragment.getString(R.string.ipc_update_tip) + " " + upgrade.newVersion)
                    // The positive button is wired to a ClickHandler built with tag 6 and this
                    // fragment, so what confirming does is decided there.
                    dialog.setPositiveButton(R.string.remote_setting_update, ClickHandler(6, fragment))
                    dialog.setNegativeButton(R.string.dialog_cancel_text)
                    dialog.show()
                    // The flag is set after showing, so later successes with a new version open no
                    // second dialog while it stays true.
                    fragment.upgradeDialogShown = true
                }
            } else {
                fragment.updateUpgradingState(false)
            }
        }
        else {
            // On error, any pending primary stream request is disposed before the state update; a
            // null request is skipped by the safe call.
            fragment.primaryStreamRequest?.dispose()
            val exception = (value as Resource.Error).exception
            // The cast assumes every error is an ApiException; only result "device_upgrading" marks
            // the device as upgrading.
            if ((exception as ApiException).result == "device_upgrading") {
                fragment.updateUpgradingState(true)
            } else {
                fragment.updateUpgradingState(false)
            }
        }
    }
}
