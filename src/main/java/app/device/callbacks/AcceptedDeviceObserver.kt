/*
 * Sets an AcceptedDeviceUserInfoHandler, built on the held fragment, as the onChanged handler of
 * each LiveDataScope of String it receives.
 */
package app.device.callbacks

import com.module.device.shared.ui.AcceptedDeviceFragment
import livedata.LiveDataScope

class AcceptedDeviceObserver : (LiveDataScope<String>) -> Unit {

    val fragment: AcceptedDeviceFragment

    constructor(fragment: AcceptedDeviceFragment) {
        this.fragment = fragment
    }

    override fun invoke(scope: LiveDataScope<String>) {
        scope.onChanged = AcceptedDeviceUserInfoHandler(fragment)
    }
}
