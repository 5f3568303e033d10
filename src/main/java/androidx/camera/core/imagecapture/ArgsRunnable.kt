package androidx.camera.core.imagecapture




import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.nvr.widget.PlaybackVideoView

/**
 * Dispatches on type with two arguments. first and second must match the casts of the chosen
 * branch. Any type outside 4–5 falls to the playback branch.
 */
class ArgsRunnable (
    @JvmField val type: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : Runnable {
    override fun run() {
        when(type) {
            else -> {
                val playback = first as NvrMulPlaybackFragment
                val view = second as PlaybackVideoView
                // viewSize needs at least two slots. viewLocation is filled in place and also
                // needs two, as getLocationInWindow requires.
                playback.actViewModel.viewSize[0] = view.getWidth()
                playback.actViewModel.viewSize[1] = view.getHeight()
                view.getLocationInWindow(playback.actViewModel.viewLocation)
            }
        }
    }
}
