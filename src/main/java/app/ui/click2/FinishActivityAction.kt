/*
 * Finishes the share devices activity on any emitted value and ignores the value.
 */
package app.ui.click2

import com.module.device.shared.ShareDevicesActivity

class FinishActivityAction(private val activity: ShareDevicesActivity) : (Any) -> Unit {
    override fun invoke(it: Any) {
        activity.finish()
    }
}
