/*
 * Collects the success result of a device deletion: it closes the loading dialog, then either
 * leaves the details screen or drops the deleted rows from its list.
 */
package app.device.callbacks

import androidx.navigation.fragment.findNavController
import com.module.core.bean.param.EmptyData
import com.module.device.shared.ui.AcceptedDeviceDetailsFragment
import com.tencent.mars.xlog.Log
import app.share.items.AcceptedChannelItem
import kotlinx.coroutines.flow.FlowCollector

class DeleteDeviceCollector(private val fragment: AcceptedDeviceDetailsFragment, private val devices: ArrayList<AcceptedChannelItem>): FlowCollector<EmptyData> {
    override suspend fun emit(value: EmptyData) {
        fragment.run {
            dismissLoading()
            Log.d(TAG, "Delete Device Success")

            // Only sizes are compared: if as many devices were deleted as the list holds, the
            // screen is popped instead of showing an empty list.
            if (devices.size == adapter.data.size) {
                findNavController().navigateUp()
            } else {
                adapter.data.removeAll(devices)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
