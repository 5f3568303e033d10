/*
 * Sets a SelectChannelsInfoObserver for the held fragment as the onChanged handler of each
 * LiveDataScope of DeviceStatusInfo arrays it receives.
 */
package app.device.callbacks

import com.module.device.shared.ui.SelectChannelsFragment
import livedata.LiveDataScope
import com.module.core.bean.DeviceStatusInfo

class SelectChannelsStickyRegistrar : (LiveDataScope<Array<DeviceStatusInfo>>) -> Unit {

    val fragment: SelectChannelsFragment

    constructor(fragment: SelectChannelsFragment) {
        this.fragment = fragment
    }

    override fun invoke(scope: LiveDataScope<Array<DeviceStatusInfo>>) {
        scope.onChanged = SelectChannelsInfoObserver(fragment)
    }
}
