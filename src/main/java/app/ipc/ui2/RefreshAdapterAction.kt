/*
 * Rebuilds the more-controls list from activity state and hands it to the adapter.
 */
package app.ipc.ui2

import app.playback2.PreviewMode
import com.client.ipc.fragment.IpcPreviewFragment
import com.client.ipc.viewmodel.IpcPreviewViewModel

class RefreshAdapterAction(private val fragment: IpcPreviewFragment) : Function0<Unit> {
	override fun invoke() {
		// A null siren or rablight value counts as off, and mirror is on only for
		// PreviewMode.MIRROR.
		val ctrlItems = fragment.viewModel.loadPlaybackControlData(
			fragment.activityViewModel.activityModel,
			fragment.activityViewModel.siren.value == true,
			fragment.activityViewModel.previewMode.value == PreviewMode.MIRROR,
			fragment.activityViewModel.rablight.value == true,
		)
		fragment.moreCtrlAdapter!!.setList(ctrlItems)
	}
}
