/*
 * Installs DeviceStatusHandler as the change callback of a string LiveDataScope.
 */
package app.device.state

import livedata.LiveDataScope

object DeviceStatusObserver: Function1<LiveDataScope<String>, Unit> {

    override fun invoke(scope: LiveDataScope<String>) {
        scope.onChanged = DeviceStatusHandler
    }
}
