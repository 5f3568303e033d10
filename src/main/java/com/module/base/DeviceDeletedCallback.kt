package com.module.base

import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder
import livedata.LiveDataScope

/**
 * Invoked with the cloud id of a deleted device. When it matches the activity's deviceName (the cloud id of its device), a notice
 * is shown and confirming it finishes the activity.
 */
class DeviceDeletedCallback(
    private val activity: BaseLandScreenActivity,
    private val cloudIdState: LiveDataScope<String>
) : (String) -> Unit {
    override fun invoke(cloudId: String) {
        // An empty mCloudId is only logged; the comparison below still runs.
        if (activity.deviceName.isNullOrEmpty()) {
            Log.w(
                cloudIdState.javaClass.simpleName,
                "mCloudId is empty"
            )
        }
        if (activity.deviceName == cloudId) {
            Log.i(
                cloudIdState.javaClass.simpleName,
                "device [" + activity.deviceName + "] was deleted by other"
            )
            // The dialog is attached to whichever activity is on top, which may not be this
            // activity.
            AlertDialogBuilder(ActivityUtils.getTopActivity()).run {
                create()
                setTitle(R.string.dialog_title_notice)
                setMessage(R.string.device_was_deleted)
                setPositiveButton(R.string.dialog_confirm_text) {
                    activity.finish()
                }
                show()
            }
        }
    }
}
