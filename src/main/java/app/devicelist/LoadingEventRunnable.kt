/*
 * Sets the view model's notifyEnabled to the opposite of loadingEvent and then posts false on the
 * loadingEvent channel of the EventBus.
 */
package app.devicelist

import sellevia.EventBus
import io.reactivex.rxjava3.functions.Action
import com.module.device.devicelist.DeviceListViewModel

/**
 * Synchronizes loading data state
 */
class LoadingEventRunnable(private val viewModel: DeviceListViewModel, private val loadingEvent: Boolean) : Action {

    override fun run() {
        val notifyEnabled = !loadingEvent
        val notifyLiveData = viewModel.notifyEnabled
        // A null current value never equals a Boolean, so the first run always posts.
        if (notifyLiveData.value as? Boolean != notifyEnabled) {
            notifyLiveData.postValue(notifyEnabled)
        }
        EventBus.get("LoadingEvents", "loadingEvent", Boolean::class.javaPrimitiveType).post(false)
    }
}
