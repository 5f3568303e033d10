/*
 * Forwards each tile-mode flag it receives to DoorbellLiveFragment.applyTileModeState for its
 * fragment.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

class DoorbellTogglePropagator(private val fragment: DoorbellLiveFragment) : (Boolean) -> Unit {
	override fun invoke(isTileMode: Boolean) {
		DoorbellLiveFragment.applyTileModeState(fragment, isTileMode)
	}


}
