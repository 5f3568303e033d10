/*
 * Observer that logs each received PreviewMode and shows the matching mode menu; an argument of
 * any other type fails the cast.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import com.tencent.mars.xlog.Log
import app.playback2.PreviewMode

class PreviewModeObserver(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val mode = p1 as PreviewMode
        Log.i("NvrLiveFragment", "previewMode: $mode")
        fragment.showModeMenu(mode)
    }
}
