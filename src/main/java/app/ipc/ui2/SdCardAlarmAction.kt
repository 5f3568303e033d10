/*
 * Logs an SD card alarm flag and copies it into the preview view model's deviceLive value.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment
import com.tencent.mars.xlog.Log

class SdCardAlarmAction(private val fragment: IpcPreviewFragment) : Function1<Boolean, Unit> {
	override fun invoke(sdCardAlarm: Boolean) {
		Log.i(fragment.TAG, "SD Card Alarm: $sdCardAlarm")
		
		fragment.viewModel.deviceLive.value = sdCardAlarm
	}
}
