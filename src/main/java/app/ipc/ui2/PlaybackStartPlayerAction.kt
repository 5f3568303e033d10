package app.ipc.ui2

import app.device.state2.PlayerState
import app.playback4.CloudPlaybackPlayer
import host.PlayerHost
import com.client.ipc.fragment.IpcPlaybackFragment
import com.tencent.mars.xlog.Log

/**
 * 启动播放器的动作
 */
internal class PlaybackStartPlayerAction(
    private val holder: CloudPlaybackPlayer,
    private val fragment: IpcPlaybackFragment
) : () -> Boolean {
    /**
     * Playback starts only when the holder is not playing and repeating is exactly false. A null value
     * does not count as false. This always returns false.
     */
    override fun invoke(): Boolean {
        if (!holder.playing && (PlayerHost.getPlayer(fragment) as PlayerState).repeating.getValue() == false) {
            Log.d(
                fragment.TAG,
                "______createPlayer: mPlaybackPlayer startPlay!"
            )
            // playbackPlayer must be set whenever both conditions hold.
            fragment.playbackPlayer!!.playIfReady()
        }
        return false
    }
}
