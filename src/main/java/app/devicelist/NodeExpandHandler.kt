/*
 * Expands the adapter row that holds the given NvrItem, reapplies the item's current state, and
 * then redraws the whole list.
 */
package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import app.alert.state.NvrItem

class NodeExpandHandler(
    private val fragment: DeviceListFragment
) : (NvrItem) -> Unit {
    override fun invoke(nvrItem: NvrItem) {
        val position = fragment.mDevNodeAdapter.data.indexOf(nvrItem)
        // An item missing from the adapter gives -1 and is skipped, which leaves the list
        // unchanged.
        if (position >= 0 && position <= fragment.mDevNodeAdapter.data.size - 1) {
            fragment.mDevNodeAdapter.expand(position)
            nvrItem.updateState(nvrItem.state)
            fragment.mDevNodeAdapter.notifyDataSetChanged()
        }
    }
}
