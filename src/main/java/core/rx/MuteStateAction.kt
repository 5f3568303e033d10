package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

/**
 * Applies a mute value to the doorbell mute state and copies it into the live view model's
 * stopRequested flag.
 */
class MuteStateAction(val fragment: DoorbellLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.doorbellViewModel.muteState.isMuted = p1
        DoorbellLiveFragment.getLiveViewModel(fragment).stopRequested = p1
    }
}
