package feedback

import app.ui.items.DevicesLogItem
import com.module.personcenter.ui.FeedbackFragment

/**
 * Told by the device-log list when a device loses its last selected day; the select-all box then
 * follows the usable devices ([devices], status 0).
 */
class DeviceSelectionCallback(
    private val fragment: FeedbackFragment,
    private val devices: List<DevicesLogItem>
) : FeedbackCallback {
    override fun onSelectionCleared() {
        fragment.syncSelectAllCheckbox(devices)
    }
}
