/*
 * Flips the isChecked flag of the tapped channel row on the accepted-device details screen and
 * redraws the list.
 */
package app.device.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.device.shared.ui.AcceptedDeviceDetailsFragment
import app.share.items.AcceptedChannelItem
import com.chad.library.adapter.base.listener.OnItemClickListener

class AcceptedDeviceItemClickListener(private val fragment: AcceptedDeviceDetailsFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(fragment) {
            // Looks up the row in the fragment's adapter, not the adapter passed to the callback.
            val item = this.adapter.data[position] as AcceptedChannelItem
            item.isChecked = !item.isChecked
            this.adapter.notifyDataSetChanged()
        }
    }
}
