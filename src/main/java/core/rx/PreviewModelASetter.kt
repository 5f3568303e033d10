/*
 * Passes each boolean it receives to setAlarmIcon on the fragment's live view model.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

class PreviewModelASetter(private val fragment: DoorbellLiveFragment) : (Boolean) -> Unit {
	override fun invoke(value: Boolean) {
		DoorbellLiveFragment.getLiveViewModel(fragment).setAlarmIcon(value)

	}
}
