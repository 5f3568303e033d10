package app.ipc.ui2

import com.client.ipc.fragment.IpcPlaybackFragment
import app.device.state2.PlayerState
import app.host.HostLookup

internal class PlaybackMuteReset(private val fragment: IpcPlaybackFragment) : () -> Unit {
    /**
     * Unmutes through the host PlayerState; a host that isn't a PlayerState makes the cast throw.
     */
    override fun invoke() {
        (HostLookup.find(fragment) as PlayerState).muted.value = false
    }
}
