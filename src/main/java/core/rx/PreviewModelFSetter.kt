/*
 * Stores the flag as the expanded state's recording value, then passes it to setRecordIcon on the
 * live view model.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

class PreviewModelFSetter(private val fragment: DoorbellLiveFragment) : (Boolean) -> Unit {
	override fun invoke(value: Boolean) {
		val expandedStateLive = fragment.getDoorbellViewModel().expandedStateLive
		expandedStateLive.recording = value
		DoorbellLiveFragment.getLiveViewModel(fragment).setRecordIcon(value)

	}
}
