package app.ipc.ui2

import com.client.ipc.fragment.IpcPlaybackFragment
import app.device.state2.PlayerState
import app.host.HostLookup

internal class PlaybackPrivacyCheck(private val fragment: IpcPlaybackFragment) : () -> Boolean {
    /**
     * True only when fullscreen holds true; false or null yields false.
     */
    override fun invoke(): Boolean = (HostLookup.find(fragment) as PlayerState).fullscreen.value == true
}
