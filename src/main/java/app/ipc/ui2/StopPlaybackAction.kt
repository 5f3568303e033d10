/*
 * Callback that asks the activity view model to stop playback.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPlaybackFragment

class StopPlaybackAction(private val fragment: IpcPlaybackFragment) : Function0<Unit> {
	override fun invoke() {
		fragment.actViewModel.stopPlayback()
	}
}
