/*
 * Reacts to a device-deleted notification that carries an ID. When the ID matches the activity's
 * cloudId, it logs the event and shows a notice dialog whose confirm button uses
 * ConfirmClickListener with argument 1. Any other ID is ignored.
 */
package com.client.ipc

import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder
import ui.ConfirmClickListener

/**
 * 设备删除监听
 */
class DeviceDeletedListener(private val activity: IpcActivity): (String) -> Unit {
    override fun invoke(deletedId: String) {
        if (activity.cloudId == deletedId) {
            Log.i(activity.TAG, "device [${activity.cloudId}] was deleted by other")
            val builder = AlertDialogBuilder(activity)
            builder.create()
            builder.setTitle(R.string.dialog_title_notice)
            builder.setMessage(R.string.device_was_deleted)
            builder.setPositiveButton(R.string.dialog_confirm_text, ConfirmClickListener(activity, 1))
            builder.show()
        }
    }
}
