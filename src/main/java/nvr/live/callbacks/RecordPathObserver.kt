/*
 * Copies the video and picture paths onto both the view model and the entity, then stamps the
 * entity's capture time.
 */
package nvr.live.callbacks

import android.os.SystemClock
import com.module.nvr.live.NvrLiveFragment
import com.module.nvr.live.NvrLiveViewModel
import app.device.state2.LiveChannelPlayEntity

class RecordPathObserver(val fragment: NvrLiveFragment, val entity: LiveChannelPlayEntity) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        fragment.viewModel.videoFilePath = p1
        (fragment.viewModel as NvrLiveViewModel).picFilePath = p2
        entity.apply {
            videoFilePath = p1
            picFilePath = p2
            // Uses elapsedRealtime, a monotonic clock that wall-clock changes do not affect.
            captureTimeLive.value = SystemClock.elapsedRealtime()
        }
    }
}
