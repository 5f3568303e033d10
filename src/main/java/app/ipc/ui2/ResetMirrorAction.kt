/*
 * Callback that sets the activity preview mode to PreviewMode.NONE each time it fires and ignores
 * its argument.
 */
package app.ipc.ui2

import app.playback2.PreviewMode
import com.client.ipc.fragment.IpcPreviewFragment

class ResetMirrorAction(private val fragment: IpcPreviewFragment) : Function1<Unit, Unit> {
	override fun invoke(unit: Unit) {
		fragment.activityViewModel.previewMode.value = PreviewMode.NONE
	}
}
