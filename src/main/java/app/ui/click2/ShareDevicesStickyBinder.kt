/*
 * Sets ShareDevicesSyncAction as the scope's onChanged handler, so each JSON string that is
 * emitted rebuilds the share lists.
 */
package app.ui.click2

import livedata.LiveDataScope
import com.module.device.shared.ShareDevicesActivity

class ShareDevicesStickyBinder(private val activity: ShareDevicesActivity) : (LiveDataScope<String>) -> Unit {
    override fun invoke(scope: LiveDataScope<String>) {
        scope.onChanged = ShareDevicesSyncAction(activity)
    }
}
