/*
 * Logs each SD-card alarm flag under the DoorbellLiveFragment tag, then publishes it to the live
 * view model's deviceLive value.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import com.tencent.mars.xlog.Log

/**
 * 处理Sd卡报警
 */
class SdCardAlarmHandler(private val fragment: DoorbellLiveFragment) : (Boolean) -> Unit {
	override fun invoke(isSdAlarm: Boolean) {
		Log.i("DoorbellLiveFragment", "SD Card Alarm: $isSdAlarm")
		DoorbellLiveFragment.getLiveViewModel(fragment).deviceLive.value = isSdAlarm

	}
}
