/*
 * Returns true only when the live view model is out of privacy mode and the doorbell mute state is
 * not muted.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

class IsPreviewIdleCheck(val fragment: DoorbellLiveFragment) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return !DoorbellLiveFragment.getLiveViewModel(fragment).privacyMode && !fragment.doorbellViewModel.muteState.isMuted
    }
}
