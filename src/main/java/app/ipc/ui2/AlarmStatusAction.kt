/*
 * Mirrors one alarm status flag onto the preview view model's PTZ and live stream flags.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment
import com.tencent.mars.xlog.Log

class AlarmStatusAction(private val fragment: IpcPreviewFragment) : Function1<Boolean, Unit> {
	override fun invoke(status: Boolean) {
			Log.d(fragment.TAG, "notifyAlarmStatus, status: $status")
		
		fragment.viewModel.ptzEnabled.value = status
		fragment.viewModel.streamLive.value = status
		// deviceReady changes only when the map holds an Alarm item.
		fragment.viewModel.ctrlItemMap["Alarm"]?.let {
			it.checked = status
			fragment.viewModel.deviceReady = status
		}
	}
}
