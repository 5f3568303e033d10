/*
 * Consumes a Resource from a channel upgrade check. It shows progress while loading, then looks up
 * the channel for activity.tag, shows a one-time update dialog if that channel reports a newer
 * version, and reports a failed upgrade result when no data came back.
 */
package app.doorbell.handlers

import dialog.AlertDialogBuilder
import app.request.AppUtils
import app.result2.Resource
import com.client.doorbell.DoorbellActivity
import com.client.doorbell.R
import com.module.core.bean.param.general.ChannelUpgradeData

class UpgradeResultHandler(val activity: DoorbellActivity) : ((Resource<*>) -> Unit) {
    override fun invoke(resource: Resource<*>) {
        if (resource is Resource.Loading) {
            DoorbellActivity.showProgress(activity)
        } else {
            DoorbellActivity.dismissProgress(activity)
            if (AppUtils.hasValue(resource)) {
                // A tag missing from channelInfo yields null, which skips the dialog without
                // reporting a failure.
                val value = ((resource as Resource.Success<*>).data as ChannelUpgradeData).channelInfo[activity.tag]
                if (value != null && value.hasNewVersion) {
                    var newVersion = value.newVersion
                    // A null version falls back to an empty string, so the message becomes the tip
                    // text followed by a trailing space.
                    if (newVersion == null) {
                        newVersion = ""
                    }
                    if (!activity.upgradeDialogShown) {
                        val builder = AlertDialogBuilder(activity)
                        builder.create()
                        builder.setMessage(activity.getString(R.string.ipc_update_tip) + " " + newVersion)
                        builder.setPositiveButton(R.string.remote_setting_update, DoorbellClickListener(activity, 1))
                        builder.create()
                        builder.show()
                        // Setting this flag blocks any later dialogs, and DoorbellStateHandler
                        // also checks it before it requests another channel check.
                        activity.upgradeDialogShown = true
                    }
                }
            } else {
                DoorbellActivity.showUpgradeResult(activity, false)
            }
        }
    }
}
