/*
 * Handles taps inside rows of the device-selection list and keeps the fragment's action button in
 * step with the selection. A tap toggles a single device, expands an NVR row or toggles an NVR
 * with all its channels, or toggles one channel. Rows are read from the fragment's adapter, while
 * expansion and redraw go through the adapter passed in. After every tap the whole list is redrawn
 * and the button state is recomputed from scratch.
 */
package app.device.callbacks

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.module.device.R
import com.module.device.shared.adapter.SelectDevicesAdapter
import com.module.device.shared.ui.SelectDevicesFragment
import app.share.node.ShareChannelNode
import app.share.node.ShareNvrNode
import app.share.node.ShareSingleDeviceNode

@SuppressLint("NotifyDataSetChanged")
class SelectDevicesClickListener(
    private val fragment: SelectDevicesFragment,
    private val adapter: SelectDevicesAdapter
) : OnItemChildClickListener {
    override fun onItemChildClick(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The row is looked up by position in the fragment's adapter data. For a single-device
        // row, every registered child view toggles it, whatever its id.
        fragment.adapter.data[position].let { item ->
            when (item) {
                is ShareSingleDeviceNode -> {
                    item.isChecked = !item.isChecked
                }
                is ShareNvrNode -> {
                    when (view.id) {
                        R.id.iv_expand -> {
                            adapter.expandOrCollapse(position, true, false)
                        }
                        R.id.iv_select_device, R.id.iv_device_type, R.id.tv_device_name -> {
                            // Checking an NVR pushes its new state down to every child channel.
                            // For example, if the NVR is unchecked and one of its three channels
                            // is checked, a tap leaves the NVR and all three channels checked. The
                            // cast expects every child to be a ShareChannelNode.
                            item.isChecked = !item.isChecked
                            val checked = item.isChecked
                            item.childNode?.forEach { node ->
                                (node as ShareChannelNode).isChecked = checked
                            }
                        }
                    }
                }
                is ShareChannelNode -> {
                    when (view.id) {
                        R.id.iv_select_channel, R.id.tv_select_channel -> {
                            item.isChecked = !item.isChecked
                        }
                    }
                }
            }

        }
        // A full redraw is needed because a single NVR tap can change several rows at once.
        adapter.notifyDataSetChanged()

        // The button is enabled if any single device is checked or any NVR has at least one
        // checked channel. The NVR's own flag is not read, so an NVR still marked checked with all
        // channels unchecked leaves the button disabled.
        var isEnabled = false
        fragment.adapter.data.forEach {
            if (it is ShareSingleDeviceNode) {
                if (it.isChecked) {
                    isEnabled = true
                }
            } else if (it is ShareNvrNode) {
                it.childNode?.let { list ->
                    if (list.any { node -> node is ShareChannelNode && node.isChecked }) {
                        isEnabled = true
                    }
                }
            }
        }
        fragment.binding.button.isEnabled = isEnabled
    }
}
