/*
 * Responds to taps on the device-type list of SelectDeviceTypeFragment by going to the wireless or
 * wired add-device screen, chosen by the tapped item's string resource.
 */
package app.device.listener

import android.view.View
import app.device.item.SelectDeviceTypeItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.device.R
import com.module.device.add.common.SelectDeviceTypeFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * item click listener of [SelectDeviceTypeFragment]
 */
class SelectDeviceTypeClickListener(

    private val fragment: SelectDeviceTypeFragment

) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val fragment = this.fragment
        // The item is read from the fragment's own adapter at position, not from the adapter
        // argument, and the cast throws if it is not a SelectDeviceTypeItem.
        val item = fragment.adapter.data[position] as SelectDeviceTypeItem

        // The pairing flag is cleared on every tap, even when no navigation follows.
        fragment.viewModel.pairingInProgress = false

        // Only these two string IDs lead to navigation; any other item does nothing further.
        when (item.strId) {
            R.string.add_device_wifi_connect -> {
                fragment.navigateWithAnim(R.id.action_SelectDeviceType_to_AddWirelessDevice)
            }
            R.string.add_device_wire_ethernet_connect -> {
                fragment.navigateWithAnim(R.id.action_SelectDeviceType_to_AddWiredDevice)
            }
        }
    }
}
