/*
 * On a true value, subscribes to the device-status event with observeSticky, bound to the
 * fragment's view lifecycle. The subscription routes each status array to DeviceStatusHandler
 * through StickyObserverSetup. A false value does nothing.
 */
package channel.sort

import sellevia.EventBus
import com.module.core.bean.DeviceStatusInfo
import com.module.nvr.sort.ChannelSortFragment

class RefreshStatusObserver(private val fragment: ChannelSortFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(refresh: Boolean) {
        if (refresh) {
            // viewLifecycleOwner throws if the fragment currently has no view.
            EventBus.get(
                Array<DeviceStatusInfo>::class.java,
                DeviceStatusHandler.EVENT_DEVICE_STATUS
            )
                .observeSticky(fragment.viewLifecycleOwner, StickyObserverSetup(fragment))

        }
    }
}
