/*
 * Installs a DeviceStatusObserver for the fragment as the onChanged handler of the LiveDataScope
 * it receives, replacing any handler set earlier on that scope.
 */
package app.click2

import livedata.LiveDataScope
import com.module.basicfunction.lullaby.LullabiesFragment
import com.module.core.bean.DeviceStatusInfo

class StickyObserverRegistrar(val fragment: LullabiesFragment) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any {
        val scope = it as LiveDataScope<Array<DeviceStatusInfo>>
        scope.onChanged = DeviceStatusObserver(fragment)
        return Unit
    }
}
