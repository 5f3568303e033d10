package app.device.callbacks

import com.module.device.shared.ui.AcceptedDeviceFragment
import event.LiveDataScope

/**
 * Points the scope's source at a handler bound to this fragment.
 */
class AcceptedDeviceObserver : (LiveDataScope) -> Unit {

    val fragment: AcceptedDeviceFragment

    constructor(fragment: AcceptedDeviceFragment) {
        this.fragment = fragment
    }

    override fun invoke(scope: LiveDataScope) {
        scope.source = AcceptedDeviceUserInfoHandler(fragment)
    }
}
