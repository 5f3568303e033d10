/*
 * Copies a Boolean loading value into the view model's notifyEnabled and posts only on change.
 * Unlike LoadingEventRunnable, it does not invert the value. StickyObserverInit installs it as an
 * onChanged handler.
 */
package app.devicelist

import com.module.device.devicelist.DeviceListFragment

class LoadingStateObserver(private val fragment: DeviceListFragment) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        val liveDataValue = it as Boolean
        val viewModel = fragment.viewModel
        // Update start loading or loading ended
        val notifyEnabledLiveData = viewModel.notifyEnabled
        if (notifyEnabledLiveData.getValue() != liveDataValue) {
            notifyEnabledLiveData.postValue(liveDataValue)
        }
        return Unit
    }
}
