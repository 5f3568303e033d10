/*
 * Each Boolean it receives triggers CombinedStateFactory.combineStates with the stored view model
 * and mediator. The received value itself is not read.
 */
package app.alert.state

import androidx.lifecycle.MediatorLiveData

class MediatorSyncListenerA(
    private val source: BasePlayViewModel,
    private val liveData: MediatorLiveData<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        CombinedStateFactory.combineStates(source, liveData)
    }
}
