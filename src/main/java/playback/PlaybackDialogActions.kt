package playback

import app.device.state2.PlayerState
import com.module.nvr.playback.NvrPlaybackFragment

// The three actions the NVR playback screen hands to showDismissDialog when it is left.

/** True while the playback is shown full screen, so leaving asks first. */
class PlaybackConfirmAction(private val fragment: NvrPlaybackFragment) : () -> Boolean {
    override fun invoke(): Boolean =
        (fragment.actViewModel.playerState.value as PlayerState?)?.fullscreen?.value == true
}

/** Clears the repeating flag of the current player state. */
class PlaybackCancelAction(private val fragment: NvrPlaybackFragment) : () -> Unit {
    override fun invoke() {
        fragment.actViewModel.playerState.value?.repeating?.value = false
    }
}

/** Stops the playback of the current channel. */
class PlaybackDismissAction(private val fragment: NvrPlaybackFragment) : () -> Unit {
    override fun invoke() {
        fragment.actViewModel.playerHolder.player?.stop()
    }
}
