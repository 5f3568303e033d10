package androidx.camera.core.impl

import playback.ChannelPlaybackPresenter

/**
 * Outlined delayed task. 3: after a drag in the NVR playback grid, the two swapped presenters
 * (either may be null) get their default play/stop conditions back.
 */
class u_2(private val r: Int, private val a: Any?, private val b: Any?) : Runnable {
    override fun run() {
        when (r) {
            3 -> {
                (a as ChannelPlaybackPresenter?)?.playbackConfig?.setDefaultConditions()
                (b as ChannelPlaybackPresenter?)?.playbackConfig?.setDefaultConditions()
            }
        }
    }
}
