/*
 * Reacts to a DeletedByOther event for a view-binding settings screen. The event carries a cloud
 * id. When it equals the activity's currentCloudId, a notice dialog is shown, and confirming it
 * finishes the activity.
 */
package com.module.fenvatec

import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder
import livedata.LiveDataScope

class DeletedByOtherBindingObserver(
    private val mActivity: BaseSettingViewBindingActivity<*>,
    private val event: LiveDataScope<String>
    ) : (String) -> Unit {

    override fun invoke(deletedCloudId: String) {
        // An empty id is only logged; the comparison below still runs and only matches an empty
        // event id.
        if (mActivity.currentCloudId.isNullOrEmpty()) {
            Log.w(event.javaClass.simpleName, "mCloudId is empty")
        }
        if (mActivity.currentCloudId == deletedCloudId) {
            Log.i(event.javaClass.simpleName, "device [${mActivity.currentCloudId}] was deleted by other")
            // The dialog is attached to whatever activity is on top, while the confirm button
            // finishes mActivity itself.
            val dialog = AlertDialogBuilder(ActivityUtils.getTopActivity())
            dialog.create()
            dialog.setTitle(R.string.dialog_title_notice)
            dialog.setMessage(R.string.device_was_deleted)
            dialog.setPositiveButton(R.string.dialog_confirm_text) { mActivity.finish() }
            dialog.show()
        }
    }
}
