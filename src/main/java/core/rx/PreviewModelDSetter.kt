/*
 * Passes each boolean it receives to setPlayIconState on the fragment's live view model.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

class PreviewModelDSetter(private val fragment: DoorbellLiveFragment) : (Boolean) -> Unit {
	override fun invoke(value: Boolean) {
		DoorbellLiveFragment.getLiveViewModel(fragment).setPlayIconState(value)

	}
}
