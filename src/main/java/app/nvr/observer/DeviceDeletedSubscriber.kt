/*
 * Sets the scope's onChanged handler to a DeviceDeletedObserver bound to this activity.
 */
package app.nvr.observer

import com.module.nvr.NvrActivity
import livedata.LiveDataScope

class DeviceDeletedSubscriber(private val activity: NvrActivity) : (LiveDataScope<String>) -> Unit {
    override fun invoke(scope: LiveDataScope<String>) {
        scope.onChanged = DeviceDeletedObserver(activity)
    }
}
