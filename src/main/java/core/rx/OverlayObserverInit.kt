/*
 * Installs a PreviewModelX0Setter as the scope's onChanged handler, routing values to
 * setRecordSound on the live view model.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import livedata.LiveDataScope

class OverlayObserverInit(private val fragment: DoorbellLiveFragment) : (LiveDataScope<Boolean>) -> Unit {
	override fun invoke(liveDataScope: LiveDataScope<Boolean>) {
		liveDataScope.onChanged = PreviewModelX0Setter(fragment)
	}
}
