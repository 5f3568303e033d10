package androidx.camera.core.impl

import playback.ChannelPlaybackPresenter

/**
 * Outlined delayed task. 3: after a drag in the NVR playback grid, the two swapped presenters
 * (either may be null) get their default play/stop conditions back.
 */
class ResetSwappedConditionsRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                (first as ChannelPlaybackPresenter?)?.playbackConfig?.setDefaultConditions()
                (second as ChannelPlaybackPresenter?)?.playbackConfig?.setDefaultConditions()
            }
        }
    }
}
