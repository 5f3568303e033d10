/*
 * When the state is "PastDue", shows the device forbidden dialog for cloudId. It is created once,
 * kept on the activity, and shown again only when not already showing.
 */
package app.nvr.observer

import com.module.nvr.NvrActivity
import app.device.util.DeviceForbiddenDialog

class PastDueObserver(private val activity: NvrActivity) : (String) -> Unit {
    override fun invoke(state: String) {
        if (state == "PastDue") with(activity) {
            if (dialog == null) {
                dialog = DeviceForbiddenDialog.show(cloudId, true)
            }
            dialog?.run { if (!isShowing()) show() }
        }
    }
}
