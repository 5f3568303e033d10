package app.ui.click2

import app.bus.LiveDataScope
import com.module.device.shared.ShareDevicesActivity

class DeviceStatusStickyBinder(private val activity: ShareDevicesActivity) : (LiveDataScope) -> Unit {
    override fun invoke(scope: LiveDataScope) {
        // Replaces onChanged, so each status array refills mOnNextClick.
        scope.onChanged = DeviceStatusUpdater(activity)
    }
}
