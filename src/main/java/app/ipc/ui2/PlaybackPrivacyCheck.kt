/*
 * Reports whether the host PlayerState's fullscreen value is true. A null or false value gives
 * false.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPlaybackFragment
import app.device.state2.PlayerState
import host.PlayerHost

internal class PlaybackPrivacyCheck(private val fragment: IpcPlaybackFragment) : () -> Boolean {
    override fun invoke(): Boolean = (PlayerHost.getPlayer(fragment) as PlayerState).fullscreen.value == true
}
