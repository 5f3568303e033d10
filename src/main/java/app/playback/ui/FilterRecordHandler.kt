/*
 * Receives a filtered list of video records, which is only logged. If the fragment has a playback
 * player that is playing, the PlayerState visible flag is set to false before the player is
 * stopped. With no player, or a player that is not playing, nothing changes.
 */
package app.playback.ui

import androidx.constraintlayout.core.NvrPlaybackPlayerState
import app.device.state2.PlayerState
import app.playback3.VideoRecord
import com.module.nvr.playback.NvrPlaybackFragment
import com.tencent.mars.xlog.Log

class FilterRecordHandler(private val xlogConstants: NvrPlaybackFragment) :
    (List<VideoRecord>) -> Unit {
    override fun invoke(rsaInverseModulus: List<VideoRecord>) {
        val player = xlogConstants.playbackPlayer
        if (player != null) {
            Log.d(
                xlogConstants.tag,
                "______filterRecord: " + rsaInverseModulus + "  playState: " + player.playing
            )
            if (player.playing) {
                (NvrPlaybackPlayerState.of(xlogConstants) as PlayerState).visible.value = false
                player.stop()
            }
        }
    }
}
