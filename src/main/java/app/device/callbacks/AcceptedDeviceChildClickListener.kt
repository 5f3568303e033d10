package app.device.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.module.device.R
import com.module.device.databinding.FragmentAcceptedDeviceBinding
import com.module.device.shared.adapter.SelectDevicesAdapter
import com.module.device.shared.ui.AcceptedDeviceFragment
import app.share.node.AcceptedDeviceNode
import app.share.node.ShareNvrNode

/**
 * Item child click listener for accepted device list
 */
class AcceptedDeviceChildClickListener(
    private val fragment: AcceptedDeviceFragment,
    private val adapter: SelectDevicesAdapter
) : OnItemChildClickListener {

    /**
     * i indexes fragment.adapter.data.
     */
    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

        // Get the clicked item from fragment's adapter
        val clickedItem = fragment.adapter.data[i]

        if (clickedItem is AcceptedDeviceNode) {
            var item = clickedItem

            // In delete mode a click toggles selection. Otherwise searchText is set to this
            // device's did before navigating, so it holds that value when the destination opens.
            if (item.isDeleteMode) {
                // Toggle selection if in delete mode
                item.isChecked = !item.isChecked
            } else {
                // Not in delete mode, navigate to device details
                fragment.viewModel.searchText = item.did

                fragment.findNavController()
                    .navigate(R.id.accepted_device_details_fragment)
            }
        }

        // Refresh the adapter to reflect changes
        adapter.notifyDataSetChanged()

        // Update delete button
        fragment.updateDeleteButton()

        // Check if all devices are selected
        var isAllSelected = true
        // Any unchecked AcceptedDeviceNode or ShareNvrNode clears select-all, and other node types
        // are ignored. An empty list leaves the checkbox checked.
        for (node in fragment.adapter.data) {
            if ((node is AcceptedDeviceNode && !node.isChecked) ||
                (node is ShareNvrNode && !node.isChecked)
            ) {
                isAllSelected = false
                break
            }
        }

        (fragment.binding as FragmentAcceptedDeviceBinding).selectCheckBox.isChecked = isAllSelected
    }
}
