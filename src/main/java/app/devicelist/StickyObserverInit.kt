/*
 * Receives a LiveDataScope and sets its onChanged handler to a LoadingStateObserver for the
 * fragment, so later Boolean values update notifyEnabled.
 */
package app.devicelist

import livedata.LiveDataScope
import com.module.device.devicelist.DeviceListFragment

class StickyObserverInit(private val fragment: DeviceListFragment) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        val args = it as LiveDataScope<Boolean>
        args.onChanged = LoadingStateObserver(fragment)
        return Unit
    }
}
