/*
 * Forwards each live-state flag to the fragment's onLiveStateChanged, along with the fragment's
 * doorbell view model.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

class DoorbellLiveStateHandler(
    val fragment: DoorbellLiveFragment
) : (Boolean) -> Unit {

    override fun invoke(isReady: Boolean) {
        fragment.onLiveStateChanged(
            isReady,
            fragment.getDoorbellViewModel()
        )
    }
}
