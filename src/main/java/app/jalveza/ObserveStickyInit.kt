package app.jalveza

import com.module.core.bean.DeviceStatusInfo
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import eventbus.LiveDataScope

class ObserveStickyInit(val fragment: AboutMultiChannelFragment) : Function1<LiveDataScope<Array<DeviceStatusInfo>>, Any> {
    override fun invoke(scope: LiveDataScope<Array<DeviceStatusInfo>>): Any {
        // This only sets the handler. Each status array delivered later is filtered for this
        // fragment's device.
        scope.onEvent = DeviceStatusFilter(this.fragment)
        return Unit
    }
}
