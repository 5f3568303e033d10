package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

/**
 * Forwards each boolean value to the live view model's onSoundToggled.
 */
class ModelBooleanAction(val fragment: DoorbellLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        DoorbellLiveFragment.getLiveViewModel(fragment).onSoundToggled(p1)
    }
}
