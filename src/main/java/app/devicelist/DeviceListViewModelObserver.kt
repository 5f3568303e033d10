/*
 * Subscribes to a reactive-streams source of device lists and pushes each emission into the view
 * model. The subscription is stored on the view model and requested without bound. Every list
 * replaces the device list, and the first non-empty list sets pendingUpdate and fires a
 * toastEvent. Errors and completion are only logged.
 */
package app.devicelist

import app.device.db.DeviceWithChannels
import com.module.device.devicelist.DeviceListViewModel
import com.tencent.mars.xlog.Log
import app.event.ValueHolder
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class DeviceListViewModelObserver(
    private val viewModel: DeviceListViewModel,
) :
    Subscriber<Any> {
    override fun onSubscribe(subscription: Subscription?) {
        viewModel.statusSubscription = subscription
        // Keeps the subscription on the view model, then requests every item.
        subscription?.request(Long.MAX_VALUE)
    }

    override fun onNext(t: Any) {
        val deviceList = t as List<DeviceWithChannels>
        Log.d("DeviceListViewModel", "getAllDevices #onNext: deviceList.size: ${deviceList.size}")
        viewModel.setDeviceList(deviceList)
        // An empty list never triggers the toast, and once pendingUpdate is true, later lists skip
        // it.
        if (deviceList.isNotEmpty() && !viewModel.pendingUpdate) {//单次，如果已经请求过就不再请求了
            viewModel.pendingUpdate = true
            viewModel.toastEvent.value = ValueHolder(true)
        }
    }

    override fun onError(e: Throwable) {
        Log.printErrStackTrace("DeviceListViewModel", e, "getAllDevices #onError")
    }

    override fun onComplete() {
        Log.d("DeviceListViewModel", "getAllDevices #onComplete")
    }
}
