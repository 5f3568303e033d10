package app.ui.click2

import app.bus.LiveDataScope
import com.module.device.shared.ShareDevicesActivity

class ShareDevicesStickyBinder(private val activity: ShareDevicesActivity) : (LiveDataScope) -> Unit {
    override fun invoke(scope: LiveDataScope) {
        // Replaces onChanged, so each user-info JSON rebuilds the share lists.
        scope.onChanged = ShareDevicesSyncAction(activity)
    }
}
