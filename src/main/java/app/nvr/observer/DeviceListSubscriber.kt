/*
 * Sets the scope's onChanged handler to a DeviceListObserver bound to this activity, so device
 * list changes reach the view model.
 */
package app.nvr.observer

import com.module.core.bean.UserInfoResponseBody
import com.module.nvr.NvrActivity
import livedata.LiveDataScope

class DeviceListSubscriber(private val activity: NvrActivity) : (LiveDataScope<Array<UserInfoResponseBody.Dev>>) -> Unit {
    override fun invoke(scope: LiveDataScope<Array<UserInfoResponseBody.Dev>>) {
        scope.onChanged = DeviceListObserver(activity)
    }
}
