/*
 * Logs each preview mode value alongside the fragment, then hands it to showModeSelector.
 */
package core.rx

import app.playback2.PreviewMode
import com.client.doorbell.live.DoorbellLiveFragment
import com.tencent.mars.xlog.Log

/**
 * Logs the new preview mode and passes it to [DoorbellLiveFragment.showModeSelector].
 */
internal class PreviewModeObserver(private val fragment: DoorbellLiveFragment) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        var previewMode: PreviewMode? = p1 as PreviewMode?
        Log.i(
            "DoorbellLiveFragment", "previewMode: " + previewMode.toString() + "   this: " +
                    fragment
        )
        // A null value passes the nullable cast but throws here at the non-null assertion.
        fragment.showModeSelector(previewMode!!)
    }
}
