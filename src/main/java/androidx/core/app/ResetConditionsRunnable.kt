package androidx.core.app

import playback.ChannelPlaybackPresenter

/**
 * Outlined delayed task. 9: once a grid page of the NVR playback pager is attached, its presenter
 * (may be null) gets its default play/stop conditions back.
 */
class ResetConditionsRunnable(private val kind: Int, private val presenter: Any?) : Runnable {
    override fun run() {
        when (kind) {
            9 -> (presenter as ChannelPlaybackPresenter?)?.playbackConfig?.setDefaultConditions()
        }
    }
}
