/*
 * Forwards each observed boolean to applyBabyMode, together with the fragment's doorbellViewModel
 * and a new DoorbellTogglePropagator.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

/** Passes the observed flag to [DoorbellLiveFragment.applyBabyMode]. */
internal class ModeSwitchObserver(private val fragment: DoorbellLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(mode: Boolean) {
        fragment.applyBabyMode(mode, fragment.doorbellViewModel, DoorbellTogglePropagator(fragment))
    }
}
