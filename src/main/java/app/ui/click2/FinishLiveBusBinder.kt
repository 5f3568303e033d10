package app.ui.click2

import app.bus.LiveDataScope
import com.module.device.shared.ShareDevicesActivity

class FinishLiveBusBinder(private val activity: ShareDevicesActivity) : (LiveDataScope) -> Unit {
    override fun invoke(scope: LiveDataScope) {
        // Assigning onChanged replaces any handler already set on this scope.
        scope.onChanged = FinishActivityAction(activity)
    }
}
