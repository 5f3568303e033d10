/*
 * Stores the expanded flag in the live view model and sets tile mode to the opposite of that flag.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import app.playback2.PreviewMode

/** Observes recording/expanded state changes to update tile mode UI and preview mode. */
internal class RecordingStateObserver(private val fragment: DoorbellLiveFragment) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val expanded = p1 as Boolean
        with(fragment) {
            DoorbellLiveFragment.getLiveViewModel(fragment).expanded = expanded
            // Expanded refreshes the expand icon and turns tile mode off. Collapsed turns tile
            // mode on and resets the preview mode to NONE.
            if (expanded) {
                DoorbellLiveFragment.getLiveViewModel(fragment).refreshExpandIcon()
                DoorbellLiveFragment.applyTileModeState(fragment, false)
            } else {
                DoorbellLiveFragment.applyTileModeState(
                    fragment, true
                )
                doorbellViewModel.previewModeLive.value = PreviewMode.NONE
            }
        }
    }
}
