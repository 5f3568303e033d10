/*
 * On a tapped result, splits the chosen network's SSID on '-' into device type and subtype, stores
 * both with the full SSID in the view model, then opens Wi-Fi configuration.
 */
package app.device.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.device.R
import com.module.device.add.wireless.pre.SearchDeviceFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

class SearchDeviceItemClickListener(
    private val fragment: SearchDeviceFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes viewModel.deviceList; for an SSID like ab-b1-02 the type is b1 and the
        // subtype 02, and one with fewer than two dashes throws IndexOutOfBoundsException.
        val result =
            fragment.viewModel.deviceList[position].ssid.split('-')
        fragment.viewModel.apply {
            deviceType = result[1]
            deviceName = deviceList[position].ssid
            deviceSubType = result[2]
        }
        fragment.navigateWithAnim(R.id.action_SearchDevice_to_WifiConfiguration)
    }
}
