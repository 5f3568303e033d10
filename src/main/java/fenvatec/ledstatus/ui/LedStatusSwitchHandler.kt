/*
 * Copies a toggled LED switch into the view model. The item id picks the field: 65536 updates
 * doorbellLedStatus and 65537 updates baseLedStatus on currentData. It then publishes whether
 * state.edited differs from state.original.
 */
package fenvatec.ledstatus.ui

import com.module.fenvatec.general.ledstatus.LedStatusFragment
import app.bean.Event
import app.list.items.SwitchItem

class LedStatusSwitchHandler(
    fragment: LedStatusFragment,
    switchItem: SwitchItem,
) : (Boolean) -> Unit {

    private val fragment: LedStatusFragment = fragment
    private val switchItem: SwitchItem = switchItem
    override fun invoke(p1: Boolean) {
        fragment.viewModel.apply {
            switchItem.apply {
                when (id) {
                    // doorbell LED switch
                    65536 -> {
                        currentData?.apply {
                            // The new value is read from the item's liveData, not from p1, and !!
                            // throws if that LiveData holds no value. A null currentData skips the
                            // update.
                            if (doorbellLedStatus != liveData.value!!) {
                                doorbellLedStatus = liveData.value!!
                            }
                        }
                    }
                    // base station LED switch
                    65537 -> {
                        currentData?.apply {
                            if (baseLedStatus != liveData.value!!) {
                                baseLedStatus = liveData.value!!
                            }
                        }
                    }
                }
            }

            // This runs for every id, including ids other than 65536 and 65537, which change
            // nothing.
            statusData.value = Event(state.edited != state.original)
        }
    }
}
