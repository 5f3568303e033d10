package liveactions

import com.client.doorbell.live.DoorbellLiveFragment
import livedata.LiveDataScope
import player.EmptyPlayerCallback

/** A started session gets the doorbell's picture proportion and sound once its surface is set. */
class SessionListener(private val fragment: DoorbellLiveFragment) : EmptyPlayerCallback() {
    override fun onPlayStarted() {
        fragment.primarySurface?.post(androidx.camera.core.processing.DispatchRunnable(4, fragment))
    }
}

/** The first frame of the stream shows the controls for a while. */
class FrameArrivedObserver(private val fragment: DoorbellLiveFragment) : (LiveDataScope<Boolean>) -> Unit {
    override fun invoke(scope: LiveDataScope<Boolean>) {
        scope.onChanged = core.rx.PlayerVisibilityObserver(fragment)
    }
}
