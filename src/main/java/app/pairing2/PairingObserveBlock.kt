/*
 * Setup block for a LiveDataScope of device status arrays: it installs a DeviceStatusObserver for
 * this fragment as the scope's onChanged handler.
 */
package app.pairing2

import com.module.core.bean.DeviceStatusInfo
import com.module.device.add.pair.PairingFragment
import livedata.LiveDataScope

internal class PairingObserveBlock(private val fragment: PairingFragment): Function1<LiveDataScope<Array<DeviceStatusInfo>>, Unit> {

    override fun invoke(liveDataScope: LiveDataScope<Array<DeviceStatusInfo>>) {
        liveDataScope.onChanged = DeviceStatusObserver(fragment)
    }
}
