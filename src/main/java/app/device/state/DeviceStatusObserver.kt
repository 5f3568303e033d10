package app.device.state

import app.livedata.LiveDataScope

object DeviceStatusObserver: Function1<LiveDataScope, Unit> {

    override fun invoke(scope: LiveDataScope) {
        // DeviceStatusHandler is passed to scope.onChanged as the handler for this scope.
        scope.onChanged(DeviceStatusHandler)
    }
}
