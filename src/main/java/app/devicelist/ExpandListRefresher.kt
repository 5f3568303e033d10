/*
 * Ignores the received Boolean, logs the refresh, and replaces the fragment adapter's contents
 * with the view model's current deviceItems.
 */
package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import com.tencent.mars.xlog.Log

class ExpandListRefresher(
    private val fragment: DeviceListFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        Log.d(DeviceListFragment::class.java.simpleName, "refreshExpandList")
        fragment.mDevNodeAdapter.setList(fragment.viewModel.deviceItems)
    }
}
