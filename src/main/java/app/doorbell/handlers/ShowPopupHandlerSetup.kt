/*
 * Creates a ShowPopupHandler for the activity and installs it as the onChanged callback of the
 * supplied LiveData scope.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity
import livedata.LiveDataScope

class ShowPopupHandlerSetup(
    private val activity: DoorbellActivity,
) : Function1<LiveDataScope<Any?>, Unit> {
    override fun invoke(scope: LiveDataScope<Any?>) {
        val handler = ShowPopupHandler(activity)
        scope.onChanged = handler
    }
}
