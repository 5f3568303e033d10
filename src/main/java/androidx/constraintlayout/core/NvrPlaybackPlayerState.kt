package androidx.constraintlayout.core

import com.module.nvr.playback.NvrPlaybackFragment

/**
 * R8 outline of the NVR playback handlers: the player state of the NVR playback screen.
 */
object NvrPlaybackPlayerState {

    /** The player state of the channel the playback screen shows. */
    @JvmStatic
    fun of(fragment: NvrPlaybackFragment): Any = fragment.actViewModel.playerState.value!!
}
