/*
 * Passes each boolean it receives to setHdIcon on the fragment's live view model.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

class PreviewModelZSetter(private val fragment: DoorbellLiveFragment) : (Boolean) -> Unit {
	override fun invoke(value: Boolean) {
		DoorbellLiveFragment.getLiveViewModel(fragment).setHdIcon(value)

	}
}
