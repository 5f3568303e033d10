/*
 * Observer that updates the video frame only when it receives true; false does nothing.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class VideoFrameObserver(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val boolean = p1 as Boolean
        if (boolean) {
            fragment.updateVideoFrame()
        }
    }
}
