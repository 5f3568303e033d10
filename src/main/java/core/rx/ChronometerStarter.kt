/*
 * Sets the ctrlFrame chronometer's base from the view model's record duration and then starts it.
 */
package core.rx

import android.os.SystemClock
import com.client.doorbell.databinding.DoorbellLiveFragBinding
import com.client.doorbell.live.DoorbellLiveViewModel
import com.client.doorbell.live.DoorbellLiveFragment

/**
 * 启动计时器
 */
class ChronometerStarter(private val fragment: DoorbellLiveFragment) : () -> Unit {
	override fun invoke() {
		val recordTimeMs = (fragment.viewModel as DoorbellLiveViewModel).getRecordDuration().value
		// Exactly 0 makes the base the current elapsedRealtime, so timing starts now; any other
		// value is used as the base itself, and null fails at !!.
		if (recordTimeMs != null && recordTimeMs == 0L) {
			(fragment.binding as DoorbellLiveFragBinding).liveVideoBinding.ctrlFrame.base = SystemClock.elapsedRealtime()
		} else {
			(fragment.binding as DoorbellLiveFragBinding).liveVideoBinding.ctrlFrame.base = recordTimeMs!!
		}
		(fragment.binding as DoorbellLiveFragBinding).liveVideoBinding.ctrlFrame.start()

	}
}
