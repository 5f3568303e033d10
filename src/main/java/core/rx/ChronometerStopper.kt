/*
 * Writes 0 to the record duration, then stops the ctrlFrame chronometer.
 */
package core.rx

import com.client.doorbell.databinding.DoorbellLiveFragBinding
import com.client.doorbell.live.DoorbellLiveViewModel
import com.client.doorbell.live.DoorbellLiveFragment

/**
 * 停止计时器并清零录制时长。
 */
class ChronometerStopper(private val fragment: DoorbellLiveFragment) : () -> Unit {
	/**
	 * With 0 stored, the next ChronometerStarter call takes its elapsedRealtime branch.
	 */
	override fun invoke() {
		(fragment.viewModel as DoorbellLiveViewModel).getRecordDuration().value = 0L
		(fragment.binding as DoorbellLiveFragBinding).liveVideoBinding.ctrlFrame.stop()

	}
}
