/*
 * Turns loaded debug settings into screen state: it builds one switch item holding the enable
 * flag, publishes it as the view model's item list and writes the SSH port into the fragment's
 * edit field.
 */
package devicedebug.callbacks

import com.module.fenvatec.R
import com.module.fenvatec.bean.DeviceDebugData
import com.module.fenvatec.debugmode.DeviceDebugFragment
import app.list.items.ItemBase
import app.list.items.SwitchItem
import util.ResourceUtils

internal class DebugDataLoadedHandler(
    private val fragment: DeviceDebugFragment
) : (DeviceDebugData) -> Unit {
    override fun invoke(data: DeviceDebugData) {
        val viewModel = fragment.viewModel
        val items = ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity>()
        val list = ArrayList<ItemBase<*>>()
        val title = ResourceUtils.getString(R.string.remote_setting_debug_mode, null)
        // The id 0 is the one EnableSwitchHandler checks before copying switch changes into the
        // enable flag, so the two must stay in step.
        val switchItem = SwitchItem(0, title)
        switchItem.liveData.value = data.enable
        list.add(switchItem)
        items.addAll(list)
        viewModel.itemsLiveData.value = items
        fragment.binding.customEditLayout.setText(data.sshPort.toString())
    }
}
