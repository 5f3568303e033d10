package androidx.fragment.app

import com.client.doorbell.playback.DoorbellPlaybackFragment

/**
 * R8 outline of the doorbell playback page: the player state of the doorbell screen, which must
 * hold a value.
 */
object DoorbellPlaybackPlayerState {
    @JvmStatic
    fun of(fragment: DoorbellPlaybackFragment): Any = fragment.doorbellViewModel.playerState.value!!
}
