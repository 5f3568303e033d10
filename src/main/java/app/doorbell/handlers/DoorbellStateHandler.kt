/*
 * Handles an integer state callback: only state 2 starts an upgrade check, routed by whether the
 * device supports one-key upgrade.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity

class DoorbellStateHandler(val activity: DoorbellActivity) : ((Int?) -> Unit) {
    override fun invoke(state: Int?) {
        if (state != null && state == 2) {
            if (activity.viewModel.deviceInfo.oneKeyUpgradeSupported) {
                // The request is skipped while the live state already reads upgrade_state, so a
                // repeated state 2 does not request again.
                if (activity.viewModel.stateLive.value != "upgrade_state") {
                    activity.viewModel.upgradeStateChecker().request(activity.viewModel.deviceInfo.deviceAlias)
                }
            } else {
                if (!activity.upgradeDialogShown) {
                    activity.viewModel.channelUpgradeChecker().request(activity.viewModel.deviceInfo.deviceAlias)
                }
            }
        }
    }
}
