/*
 * Calls refresh() on the doorbell live view model each time it is invoked.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

class DoorbellLiveRefreshHandler(
    val fragment: DoorbellLiveFragment
) : (Boolean) -> Unit {

    override fun invoke(isRefresh: Boolean) {
        DoorbellLiveFragment.getLiveViewModel(fragment).refresh(
        )
    }
}
