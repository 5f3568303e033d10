/*
 * Sets the scope's change handler to a PlayEntityValueUpdater, so each new string is applied to
 * matching node titles.
 */
package app.devicelist

import com.module.device.devicelist.FullScreenLiveActivity
import livedata.LiveDataScope

class PlayEntityValueObserverBinder(
    private val activity: FullScreenLiveActivity
) : (LiveDataScope<String>) -> Unit {
    override fun invoke(obs: LiveDataScope<String>) {
        obs.onChanged = PlayEntityValueUpdater(activity)
    }
}
