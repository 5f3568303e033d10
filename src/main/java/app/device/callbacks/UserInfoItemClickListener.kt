/*
 * Toggles selection in the user-information device tree when a child view of a row is clicked,
 * then enables or disables the save and edit buttons. A single-device row or a channel row flips
 * its own check. An NVR row expands or collapses when the expand icon is clicked; otherwise it
 * flips its check and copies it to all its channels. After each click the whole list is redrawn,
 * and the buttons follow whether anything is selected.
 */
package app.device.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.device.R
import com.module.device.databinding.FragmentUserInformationBinding
import com.module.device.shared.adapter.SelectDevicesAdapter
import com.module.device.shared.ui.UserInformationFragment
import app.share.node.UserInfoChannelNode
import app.share.node.UserInfoNvrNode
import app.share.node.UserInfoSingleDeviceNode
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.entity.node.BaseNode

class UserInfoItemClickListener : OnItemChildClickListener {
    constructor(
        fragment: UserInformationFragment,
        adapter: SelectDevicesAdapter
    ) {
        this.fragment = fragment
        this.adapter = adapter
    }

    val fragment: UserInformationFragment
    /**
     * Expanding and redrawing go through this adapter, while rows are read from
     * fragment.adapter.data, so position indexes the fragment's list.
     */
    val adapter: SelectDevicesAdapter
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mThis: UserInformationFragment = fragment
        val adapter2: SelectDevicesAdapter = this.adapter
        val nodes: List<*> = mThis.adapter.data
        val baseNode = nodes[position] as BaseNode
        if (baseNode is UserInfoSingleDeviceNode) {
            baseNode.isChecked = !baseNode.isChecked
        } else if (baseNode is UserInfoNvrNode) {
            if (view.getId() == R.id.iv_expand) {
                adapter2.expandOrCollapse(position, true, false)
            } else if (view.getId() == R.id.iv_select_device || view.getId() == R.id.iv_device_type || view.getId() == R.id.tv_device_name) {
                baseNode.isChecked = !baseNode.isChecked
                // Selecting a device selects or clears all of its channels
                val childNodes = baseNode.childNode
                if (childNodes != null) {
                    for (child in childNodes) {
                        val childNode = child as UserInfoChannelNode
                        childNode.isChecked = baseNode.isChecked
                    }
                }
            }
        } else if (baseNode is UserInfoChannelNode) {
            baseNode.isChecked = !baseNode.isChecked
        }
        adapter2.notifyDataSetChanged()

        // The actions stay enabled only while a device or a channel is selected
        var anyChecked = false
        for (node in mThis.adapter.data) {
            if (node is UserInfoSingleDeviceNode) {
                if (node.isChecked) {
                    anyChecked = true
                }
            } else if (node is UserInfoNvrNode) {
                val childNodes = node.childNode
                // An NVR counts only through its channels, so an NVR that is ticked but has no
                // checked channel, for example one with zero channels, leaves anyChecked false.
                if (childNodes != null && childNodes.any { it is UserInfoChannelNode && it.isChecked }) {
                    anyChecked = true
                }
            }
        }
        if (anyChecked) {
            val binding =
                mThis.binding!! as FragmentUserInformationBinding
            binding.saveButton.setEnabled(true)
            // Alpha 1.0 shows the save button fully when it is enabled and 0.5 greys it when it is
            // disabled, while the edit button changes only its enabled state.
            binding.saveButton.setAlpha(1.0f)
            binding.editButton.setEnabled(true)
        } else {
            val binding =
                mThis.binding!! as FragmentUserInformationBinding
            binding.saveButton.setEnabled(false)
            binding.saveButton.setAlpha(0.5f)
            binding.editButton.setEnabled(false)
        }
    }
}
