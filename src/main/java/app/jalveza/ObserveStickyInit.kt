/*
 * Sets a DeviceStatusFilter bound to the fragment as the scope's onChanged handler, so each
 * device-status array the scope delivers goes through that filter.
 */
package app.jalveza

import com.module.core.bean.DeviceStatusInfo
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import livedata.LiveDataScope

class ObserveStickyInit(val fragment: AboutMultiChannelFragment) : Function1<LiveDataScope<Array<DeviceStatusInfo>>, Unit> {
    override fun invoke(scope: LiveDataScope<Array<DeviceStatusInfo>>) {
        scope.onChanged = DeviceStatusFilter(this.fragment)
    }
}
