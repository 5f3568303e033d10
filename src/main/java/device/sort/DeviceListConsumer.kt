/*
 * Publishes the loaded device list, possibly null, to the view model's mutableDevices through an
 * unchecked cast.
 */
package device.sort

import com.module.device.devicesort.DeviceSortViewModel

class DeviceListConsumer(private val viewModel: DeviceSortViewModel) : Function1<List<*>?, Unit> {
    override fun invoke(p1: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        viewModel.mutableDevices.value = p1 as List<Nothing>?
    }
}
