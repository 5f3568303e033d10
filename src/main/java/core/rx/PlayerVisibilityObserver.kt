package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

/** Observes player visibility changes to show controls when the player becomes visible */
internal class PlayerVisibilityObserver(private val fragment: DoorbellLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        // Hiding does nothing here; only becoming visible schedules the controls.
        if (visible) fragment.showControlsDelayed()
    }
}
