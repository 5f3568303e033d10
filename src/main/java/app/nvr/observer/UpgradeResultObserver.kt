/*
 * Shows the per-channel upgrade offer. After loading, the channel named by the activity's lastText
 * is looked up in the result. If it has a new version, a non-cancelable dialog offers the upgrade
 * once, and its button shows the upgrade loading dialog.
 */
package app.nvr.observer

import com.module.core.bean.param.general.ChannelUpgradeData
import com.module.nvr.NvrActivity
import com.module.nvr.R
import app.request.hasValue
import dialog.AlertDialogBuilder
import app.result2.Resource

class UpgradeResultObserver(private val activity: NvrActivity) : (Resource<ChannelUpgradeData>) -> Unit {

    override fun invoke(result: Resource<ChannelUpgradeData>) {
        if (result is Resource.Loading) activity.showLoadingDialog()
        else {
            activity.dismissLoadingDialog()
            // lastText is set by UpgradeChannelObserver; a missing entry or no new version does
            // nothing, and only a result without a value shows the failure dialog.
            if (result.hasValue()) result.data.channelInfo[activity.lastText]
                ?.takeIf { it.hasNewVersion }?.run {
                    // A null newVersion leaves the tip with an empty version after the text.
                    val version = newVersion ?: ""
                    with(activity) {
                        if (!upgradeDialogShown) {
                            AlertDialogBuilder(this).apply {
                                create()
                                setMessage("${getString(R.string.ipc_update_tip)} $version")
                                setPositiveButton(R.string.remote_setting_update) {
                                    showUpgradeLoadingDialog()
                                }
                                setNotCancelable()
                                show()
                            }
                            // Blocks further channel and device upgrade fetches until
                            // UpgradeFailureObserver clears it.
                            upgradeDialogShown = true
                        }
                    }
                }
            else {
                activity.showUpgradeResultDialog(false)
            }
        }
    }
}
