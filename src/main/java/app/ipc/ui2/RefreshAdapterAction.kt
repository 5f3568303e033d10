package app.ipc.ui2

import app.playback2.PreviewMode
import com.client.ipc.fragment.IpcPreviewFragment
import com.client.ipc.viewmodel.IpcPreviewViewModel

class RefreshAdapterAction(private val fragment: IpcPreviewFragment) : Function0<Unit> {
	override fun invoke() {
		// Throws if playbackEnabled has no value yet, so the activity view model must set it
		// before this runs.
		val playbackEnabled = fragment.activityViewModel.playbackEnabled.value!!
		// The mirror flag is true only for PreviewMode.MIRROR.
		val ctrlItems = (fragment.getViewModel() as IpcPreviewViewModel).buildControlItems(
			fragment.activityViewModel.deviceStatus,
			(fragment.getViewModel() as IpcPreviewViewModel).deviceReady,
			fragment.activityViewModel.previewMode.value == PreviewMode.MIRROR,
			playbackEnabled,
		)
		fragment.moreCtrlAdapter!!.F(ctrlItems)
	}
}
