package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity
import livedata.LiveDataScope

class DeviceDeletedObserverSetup(
    private val activity: DoorbellActivity,
) : Function1<LiveDataScope, Unit> {
    /**
     * Each call builds a new handler bound to this activity.
     */
    override fun invoke(scope: LiveDataScope) {
        val handler = DeviceDeletedHandler2(activity)
        scope.handler = handler
    }
}
