/*
 * Applies a full-screen flag to the device list. Each device item gets setSoundState with the flag
 * and its own full-screen state. The items are then set on deviceListLiveData, and the grid layout
 * is shown for the flag. When both the items and the live data are empty, only the layout changes.
 */
package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import com.tencent.mars.xlog.Log

class ModelRefreshHandler(private val fragment: DeviceListFragment) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        val isFull = it as Boolean
        val viewModel = fragment.viewModel
        val deviceItems = viewModel.deviceItems
        val deviceList = viewModel.deviceListLiveData
        if (deviceItems.isEmpty() && (deviceList.value == null || (deviceList.value as List<*>).isEmpty())) {
            Log.i("DeviceListViewModel", "mList and _devList are all empty")
            fragment.showGridLayout(isFull)
            return Unit
        }

        for (item in deviceItems) {
            item.setSoundState(isFull, item.isFullScreen)
        }
        deviceList.setValue(deviceItems)
        fragment.showGridLayout(isFull)
        return Unit
    }
}
