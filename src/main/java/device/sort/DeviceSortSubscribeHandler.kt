/*
 * Keeps the Subscription in the view model's job and requests one item. Under Reactive Streams,
 * upstream then emits at most one device list until more is requested.
 */
package device.sort

import com.module.device.devicesort.DeviceSortViewModel
import com.tencent.mars.xlog.Log
import org.reactivestreams.Subscription

/**
 * 设备列表Rx回调
 * 该类负责订阅设备列表数据流
 */
class DeviceSortSubscribeHandler(private val viewModel: DeviceSortViewModel) :
    Function1<Subscription?, Unit> {
    override fun invoke(subscription: Subscription?) {
        Log.d("DeviceSortViewModel", "getAllDevices #onSubscribe")
        viewModel.job = subscription
        subscription?.request(1L)
    }
}
