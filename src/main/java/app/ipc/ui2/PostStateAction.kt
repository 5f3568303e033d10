/*
 * Applies a stream state to the spotlight through the video view's message queue, but only while
 * the view lifecycle is RESUMED, the one state above STARTED.
 */
package app.ipc.ui2

import androidx.lifecycle.Lifecycle
import com.client.ipc.fragment.IpcPreviewFragment

class PostStateAction(private val fragment: IpcPreviewFragment) : Function1<Boolean, Unit> {
	override fun invoke(state: Boolean) {
		if (fragment.viewLifecycleOwner.lifecycle.currentState > Lifecycle.State.STARTED) {
			fragment.videoView?.post {
				val streamStarted = state
				fragment.setSpotlightOn(streamStarted)
			}
		}
	}
}
