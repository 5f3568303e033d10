/*
 * Reacts to a device-deletion notice: when its cloud id matches the activity's current device, it
 * logs the event and shows a notice dialog.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity
import com.client.doorbell.R
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder

class DeviceDeletedHandler (private val activity: DoorbellActivity): (String) -> Unit {
    override fun invoke(str: String) {
        // Any other device's id is ignored, so no dialog appears.
        if (activity.cloudId == str){
            Log.i("DoorbellActivity", "device [${activity.cloudId}] was deleted by other")
            AlertDialogBuilder(activity).run {
                create()
                setTitle(R.string.dialog_title_notice)
                setMessage(R.string.device_was_deleted)
                setPositiveButton(R.string.dialog_confirm_text, DoorbellNavClickListener(activity,1))
                show()
            }
        }
    }
}
