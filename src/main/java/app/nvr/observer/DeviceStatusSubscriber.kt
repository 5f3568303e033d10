/*
 * Sets the scope's onChanged handler to a DeviceStatusObserver bound to this activity, so status
 * updates reach the view model.
 */
package app.nvr.observer

import com.module.core.bean.DeviceStatusInfo
import com.module.nvr.NvrActivity
import livedata.LiveDataScope

class DeviceStatusSubscriber(private val activity: NvrActivity) : (LiveDataScope<Array<DeviceStatusInfo>>) -> Unit {
    override fun invoke(scope: LiveDataScope<Array<DeviceStatusInfo>>) {
        scope.onChanged = DeviceStatusObserver(activity)
    }
}
