/*
 * Reacts to taps on child views of unaccepted device rows by toggling selection or expanding NVR
 * rows. It reads the row from the fragment's adapter and refreshes through the adapter passed in.
 * After any tap it refreshes the whole list and has the fragment recompute select-all and button
 * state, even when the tapped view matched no branch.
 */
package app.device.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.module.device.R
import com.module.device.shared.adapter.SelectDevicesAdapter
import com.module.device.shared.ui.UnacceptedDeviceFragment
import app.share.node.ShareChannelNode
import app.share.node.ShareNvrNode
import app.share.node.ShareSingleDeviceNode

/**
 * Item child click listener for unaccepted device list
 */
class UnacceptedDeviceChildClickListener(
    private val fragment: UnacceptedDeviceFragment,
    private val adapter: SelectDevicesAdapter
) : OnItemChildClickListener {

    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val unacceptedAdapter = fragment.adapter

        val item = unacceptedAdapter.data[position]

        // A single device toggles on a tap on any of its child views, while NVR and channel rows
        // check which view was tapped.
        if (item is ShareSingleDeviceNode) {
            item.isChecked = !item.isChecked // Toggle selection
        } else if (item is ShareNvrNode) {
            if (view.id == R.id.iv_expand) {
                // Expand button of the NVR row
                adapter.expandOrCollapse(position, true, false)
            } else if (view.id == R.id.iv_select_device || view.id == R.id.iv_device_type || view.id == R.id.tv_device_name) {
                // Channels copy the NVR's new state rather than each flipping. Example: an NVR
                // that is off, with channels both on and off, ends with itself and every channel
                // on.
                item.isChecked = !item.isChecked

                // Update all channels under this NVR
                if (item.childNode != null) {
                    for (subNode in item.childNode!!) {
                        (subNode as ShareChannelNode).isChecked = item.isChecked
                    }
                }
            }
        } else if (item is ShareChannelNode) {
            if (view.id == R.id.iv_select_channel || view.id == R.id.tv_select_channel) {
                item.isChecked = !item.isChecked
            }
        }
        adapter.notifyDataSetChanged()

        fragment.updateSelectAllState()
        fragment.updateButtonState()
    }
}
