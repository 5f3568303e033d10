/*
 * Creates a SnapshotHandler for the activity and installs it as the onChanged callback of the
 * given LiveData scope.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity
import livedata.LiveDataScope

class SnapshotHandlerSetup(
    private val activity: DoorbellActivity,
) : Function1<LiveDataScope<Any?>, Unit> {
    override fun invoke(scope: LiveDataScope<Any?>) {
        val handler = SnapshotHandler(activity)
        scope.onChanged = handler
    }
}
