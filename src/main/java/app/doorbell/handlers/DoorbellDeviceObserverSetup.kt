/*
 * Acts as the setup block for a LiveDataScope of device arrays, setting its onChanged to a
 * DoorbellDeviceUpdateHandler bound to the same activity.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity
import com.module.core.bean.UserInfoResponseBody
import livedata.LiveDataScope

class DoorbellDeviceObserverSetup(val activity: DoorbellActivity) :
    Function1<LiveDataScope<Array<UserInfoResponseBody.Dev>>, Unit> {
    override fun invoke(liveDataScope: LiveDataScope<Array<UserInfoResponseBody.Dev>>) {
        liveDataScope.onChanged = DoorbellDeviceUpdateHandler(activity)
    }
}
