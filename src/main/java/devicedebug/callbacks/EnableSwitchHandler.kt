/*
 * On a switch change, copies the switch's state into the repository's current data and then
 * refreshes the save-enabled flag from the view model's isChanged.
 */
package devicedebug.callbacks

import com.module.fenvatec.debugmode.DeviceDebugFragment
import app.list.items.ItemBase
import app.list.items.SwitchItem

internal class EnableSwitchHandler(
    private val item: ItemBase<*>,
    private val fragment: DeviceDebugFragment
) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        val viewModel = fragment.viewModel
        val repository = viewModel.repository
        // Before data has loaded, currentData is null and neither the data nor the save flag is
        // touched.
        if (repository.currentData != null) {
            // Item 0 is the switch bound to the enable flag
            if (item.id == 0) {
                // An item with id 0 is taken to be a SwitchItem; any other type fails this cast.
                val switchItem = item as SwitchItem
                if (repository.currentData!!.enable != switchItem.liveData.value) {
                    // The value is read from the item's live data, and a null value is stored as
                    // false.
                    repository.currentData!!.enable = switchItem.liveData.value == true
                }
            }
            viewModel.saveEnabled.value = viewModel.isChanged
        }
    }
}
