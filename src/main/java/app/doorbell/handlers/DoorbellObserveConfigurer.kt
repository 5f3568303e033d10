/*
 * Sets the scope's onChanged callback to a DeviceDeletedHandler, so each changed String is
 * compared with the activity's cloud id.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity
import livedata.LiveDataScope

class DoorbellObserveConfigurer (private val activity: DoorbellActivity) : (LiveDataScope<String>) -> Unit {

    override fun invoke(scope: LiveDataScope<String>) {
        scope.onChanged =  DeviceDeletedHandler(activity)
    }
}
