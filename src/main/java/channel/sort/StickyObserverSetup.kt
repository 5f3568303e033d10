/*
 * Sets the scope's onChanged to a new DeviceStatusHandler for this fragment, so each status array
 * goes there.
 */
package channel.sort

import com.module.core.bean.DeviceStatusInfo
import com.module.nvr.sort.ChannelSortFragment
import livedata.LiveDataScope

class StickyObserverSetup(private val fragment: ChannelSortFragment) :
    Function1<LiveDataScope<Array<DeviceStatusInfo>>, Unit> {
    override fun invoke(data: LiveDataScope<Array<DeviceStatusInfo>>) {
        data.onChanged = DeviceStatusHandler(fragment)
    }
}
