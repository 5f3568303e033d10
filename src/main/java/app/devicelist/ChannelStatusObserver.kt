/*
 * Reacts to a connection flag. Only a true value registers three EventBus observers, for channel
 * abilities, device status and device refresh.
 */
package app.devicelist

import sellevia.EventBus
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.UserInfoResponseBody
import com.module.device.devicelist.DeviceListFragment
import com.tencent.mars.xlog.Log

class ChannelStatusObserver(private val fragment: DeviceListFragment)
    : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        // A null or non-Boolean value throws here.
        val isConnect = it as Boolean
        if (isConnect) {
            Log.d("DeviceListFragment", "receive update channel status info!!!")
            EventBus.get(Array<UserInfoResponseBody.Dev>::class.java, "dev_channel_ability").observe(fragment, DeviceChannelObserverBinder(fragment))
            EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status").observeSticky(fragment, DeviceStatusObserverBinder(fragment))
            // This one is bound to the view lifecycle owner, while the two above are bound to the
            // fragment itself.
            EventBus.get(Boolean::class.javaPrimitiveType, "refresh_device").observe(fragment.viewLifecycleOwner, DeviceListStickyObserver(fragment))
        }
    }
}
