/*
 * Sets a LiveDataScope of device arrays so each change runs a DeviceChannelPreviewUpdater bound to
 * the given fragment, which applies per-channel stream support flags.
 */
package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import livedata.LiveDataScope
import com.module.core.bean.UserInfoResponseBody

class DeviceChannelObserverBinder(
    private val fragment: DeviceListFragment
) :
    (LiveDataScope<Array<UserInfoResponseBody.Dev>>) -> Unit {
    override fun invoke(obs: LiveDataScope<Array<UserInfoResponseBody.Dev>>) {
        obs.onChanged = DeviceChannelPreviewUpdater(fragment)
    }
}
