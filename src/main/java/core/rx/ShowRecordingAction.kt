package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

/**
 * Sets the live view model's show value to true on every call, ignoring the argument.
 */
class ShowRecordingAction(val fragment: DoorbellLiveFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        DoorbellLiveFragment.getLiveViewModel(fragment).show.value = true
    }
}
