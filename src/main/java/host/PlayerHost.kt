package host

import com.client.ipc.fragment.IpcPlaybackFragment

/**
 * R8 outline of the IPC playback page: the player state of the screen, which must hold a value.
 */
object PlayerHost {
    @JvmStatic
    fun getPlayer(fragment: IpcPlaybackFragment): Any = fragment.getActViewModel().playerState().value!!
}
