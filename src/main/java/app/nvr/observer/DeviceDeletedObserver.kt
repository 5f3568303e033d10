/*
 * Reacts to a deleted device id: when it equals the activity's cloudId, it logs the deletion and
 * shows a notice dialog whose confirm button finishes the activity; other ids are ignored.
 */
package app.nvr.observer

import com.module.nvr.NvrActivity
import com.module.nvr.R
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder

class DeviceDeletedObserver(private val activity: NvrActivity) : (String) -> Unit {
    override fun invoke(did: String) = with(activity) {
        if (cloudId == did) {
            Log.i("NvrActivity", "device [$cloudId] was deleted by other")
            AlertDialogBuilder(this).apply {
                create()
                setTitle(R.string.dialog_title_notice)
                setMessage(R.string.device_was_deleted)
                // Confirming is the only way out this dialog offers, and it closes the screen.
                setPositiveButton(R.string.dialog_confirm_text) { finish() }
                show()
            }
        }
    }
}
