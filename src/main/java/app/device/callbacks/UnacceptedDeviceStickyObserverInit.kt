/*
 * Configures a LiveDataScope so that each String it delivers goes to an
 * UnacceptedDeviceUserInfoHandler bound to the given fragment.
 */
package app.device.callbacks

import com.module.device.shared.ui.UnacceptedDeviceFragment
import livedata.LiveDataScope

internal class UnacceptedDeviceStickyObserverInit(
    private val fragment: UnacceptedDeviceFragment
) : (LiveDataScope<String>) -> Unit {

    override fun invoke(liveDataScope: LiveDataScope<String>) {
        // Assign the handler for user info responses
        liveDataScope.onChanged = UnacceptedDeviceUserInfoHandler(fragment)
    }
}
