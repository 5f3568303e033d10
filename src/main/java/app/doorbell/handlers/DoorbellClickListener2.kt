package app.doorbell.handlers

import android.view.View
import com.client.doorbell.DoorbellActivity

class DoorbellClickListener2(
    private val activity: DoorbellActivity,
    private val actionId: Int
) : View.OnClickListener {

    /**
     * Id 0 navigates after the recording check. Any other id is the upgrade button: a device with
     * one-key upgrade upgrades all channels, otherwise its firmware upgrade starts and
     * upgradeDialogShown is cleared.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> activity.runAfterRecordingCheck(NavigateToRingDeviceAction(activity))
            else -> {
                val info = activity.viewModel.deviceInfo
                if (info.oneKeyUpgradeSupported) {
                    activity.viewModel.upgradeAllFunction.setUpgradeAll(info.deviceAlias)
                } else {
                    activity.viewModel.deviceUpgradeViewModel.fetchDeviceUpgradeSet(info.deviceAlias)
                    activity.upgradeDialogShown = false
                }
            }
        }
    }

}
