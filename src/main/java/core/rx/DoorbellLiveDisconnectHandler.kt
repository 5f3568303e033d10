/*
 * On each call, resets the doorbell view model while live is connected; otherwise it posts a
 * disconnect tip event that wraps the Unit it received.
 */
package core.rx

import app.event.ValueHolder
import com.client.doorbell.live.DoorbellLiveFragment

class DoorbellLiveDisconnectHandler(
    val fragment: DoorbellLiveFragment
) : (Unit) -> Unit {

    override fun invoke(callback: Unit) {
        // A null isConnected value is not equal to true, so it takes the disconnect-tip path.
        if (DoorbellLiveFragment.getLiveViewModel(fragment).isConnected.value == true) {
            fragment.getDoorbellViewModel().resetState()
        } else {
            fragment.getDoorbellViewModel().getDisconnectTipEvent().value = ValueHolder(
                callback
            )
        }
    }
}
