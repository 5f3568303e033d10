/*
 * Sets FinishActivityAction as the scope's onChanged handler, so any emission closes the activity.
 */
package app.ui.click2

import livedata.LiveDataScope
import com.module.device.shared.ShareDevicesActivity

class FinishLiveBusBinder(private val activity: ShareDevicesActivity) : (LiveDataScope<Any>) -> Unit {
    override fun invoke(scope: LiveDataScope<Any>) {
        scope.onChanged = FinishActivityAction(activity)
    }
}
