/*
 * Installs a DeviceDeletedFinishHandler for the activity as the onChanged callback of the LiveData
 * scope it is given.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity
import livedata.LiveDataScope

class DeviceDeletedObserverSetup(
    private val activity: DoorbellActivity,
) : Function1<LiveDataScope<Any?>, Unit> {
    override fun invoke(scope: LiveDataScope<Any?>) {
        val handler = DeviceDeletedFinishHandler(activity)
        scope.onChanged = handler
    }
}
