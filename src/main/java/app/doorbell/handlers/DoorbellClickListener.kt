/*
 * Click handler whose action is fixed at construction: type 0 passes a FinishAction to
 * runAfterRecordingCheck, any other value starts the upgrade.
 */
package app.doorbell.handlers

import android.view.View
import com.client.doorbell.DoorbellActivity

class DoorbellClickListener (private val activity: DoorbellActivity, private val type :Int) :View.OnClickListener{

    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.runAfterRecordingCheck(FinishAction(activity))
            else -> {
                activity.viewModel.upgradeHelper.startUpgrade(activity.viewModel.device.deviceId, activity.tag)
                // Clearing this lets UpgradeChannelHandler call checkUpgrade again.
                activity.upgradeDialogShown = false
            }
        }
    }
}
