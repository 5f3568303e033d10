package core.rx

import app.playback2.PreviewMode
import com.client.doorbell.live.DoorbellLiveFragment

/**
 * Sets the doorbell view model's preview mode to NONE whenever it is invoked, ignoring its Unit
 * argument.
 */
class ResetNoneStateAction(val fragment: DoorbellLiveFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.doorbellViewModel.previewMode.value = PreviewMode.NONE
    }
}
