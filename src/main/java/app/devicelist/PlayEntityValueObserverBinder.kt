package app.devicelist

import com.module.device.devicelist.FullScreenLiveActivity
import app.observe.LiveDataScope

class PlayEntityValueObserverBinder(
    private val activity: FullScreenLiveActivity
) : (LiveDataScope) -> Unit {
    override fun invoke(obs: LiveDataScope) {
        // Installs a PlayEntityValueUpdater as the scope's observer for this activity.
        obs.observer = PlayEntityValueUpdater(activity)
    }
}
