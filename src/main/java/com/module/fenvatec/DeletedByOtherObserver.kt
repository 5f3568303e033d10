/*
 * Reacts to a DeletedByOther event for a plain BaseSettingActivity. The event's cloud id is
 * compared with the activity's currentCloudId. On a match, a notice dialog is raised over the top
 * activity, and confirming it finishes the settings activity.
 */
package com.module.fenvatec

import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder
import livedata.LiveDataScope

class DeletedByOtherObserver(
    private val mActivity: BaseSettingActivity,
    private val event: LiveDataScope<String>
    ) : (String) -> Unit {

    override fun invoke(deletedCloudId: String) {
        // Only a warning. A null currentCloudId never equals the non-null event id, so no dialog
        // follows.
        if (mActivity.currentCloudId.isNullOrEmpty()) {
            Log.w(event.javaClass.simpleName, "mCloudId is empty")
        }
        if (mActivity.currentCloudId == deletedCloudId) {
            Log.i(event.javaClass.simpleName, "device [${mActivity.currentCloudId}] was deleted by other")
            val dialog = AlertDialogBuilder(ActivityUtils.getTopActivity())
            dialog.create()
            dialog.setTitle(R.string.dialog_title_notice)
            dialog.setMessage(R.string.device_was_deleted)
            // Closing the dialog without this button leaves the activity open.
            dialog.setPositiveButton(R.string.dialog_confirm_text) { mActivity.finish() }
            dialog.show()
        }
    }
}
