package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import q0.LiveDataScope

class OverlayObserverInit(private val fragment: DoorbellLiveFragment) : (LiveDataScope) -> Unit {
	/**
	 * Each value this scope observes is then routed to setRecordSound.
	 */
	override fun invoke(liveDataScope: LiveDataScope) {
		liveDataScope.observer = PreviewModelX0Setter(fragment)
	}
}
