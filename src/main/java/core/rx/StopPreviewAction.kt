/*
 * Each call toggles the fragment's controls through toggleControls.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

/** Toggles the fragment's controls */
internal class StopPreviewAction(private val fragment: DoorbellLiveFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.toggleControls()
    }
}
