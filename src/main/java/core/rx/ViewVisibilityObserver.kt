/*
 * For each visibility flag, posts a PostedActionRunnable carrying 5, the fragment and the flag to
 * primarySurface. A false flag first refreshes the invalid expand icon and turns tile mode on.
 */
package core.rx

import androidx.camera.camera2.interop.PostedActionRunnable
import com.client.doorbell.live.DoorbellLiveFragment

/** Observes a visibility flag and posts an update to the primary surface */
internal class ViewVisibilityObserver(private val fragment: DoorbellLiveFragment) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val visible: Boolean = p1 as Boolean
        with(fragment) {
            if (!visible) {
                DoorbellLiveFragment.getLiveViewModel(fragment).refreshExpandInvalidIcon()
                DoorbellLiveFragment.applyTileModeState(fragment, true)
            }
            // Nothing is posted when primarySurface is null.
            primarySurface?.post(
                PostedActionRunnable(
                    5, fragment,
                    visible
                )
            )
        }
    }
}
