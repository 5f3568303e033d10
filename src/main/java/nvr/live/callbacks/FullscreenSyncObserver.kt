/*
 * Forwards each full-screen flag to the fragment's updateAlarmStatus, together with its NVR view
 * model.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class FullscreenSyncObserver(val fragment: NvrLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val inFullScreen = p1
        fragment.updateAlarmStatus(inFullScreen, fragment.nvrViewModel)
    }
}
