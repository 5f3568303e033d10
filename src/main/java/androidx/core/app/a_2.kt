package androidx.core.app

import playback.ChannelPlaybackPresenter

/**
 * Outlined delayed task. 9: once a grid page of the NVR playback pager is attached, its presenter
 * (may be null) gets its default play/stop conditions back.
 */
class a_2(private val r: Int, private val s: Any?) : Runnable {
    override fun run() {
        when (r) {
            9 -> (s as ChannelPlaybackPresenter?)?.playbackConfig?.setDefaultConditions()
        }
    }
}
