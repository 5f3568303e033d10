package app.device.callbacks

import com.module.device.shared.ui.UnacceptedDeviceFragment
import sticky.StickyObserverScope

internal class UnacceptedDeviceStickyObserverInit(
    private val fragment: UnacceptedDeviceFragment
) : (StickyObserverScope) -> Unit {

    /**
     * Each invocation installs a new handler bound to this fragment.
     */
    override fun invoke(liveDataScope: StickyObserverScope) {
        // Assign the handler for user info responses
        liveDataScope.observer = UnacceptedDeviceUserInfoHandler(fragment)
    }
}
