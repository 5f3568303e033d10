/*
 * Applies a new enable state: it checks the switch, tells the fragment, and writes the flag into
 * the selected channel.
 */
package app.jaltavel

import android.widget.CompoundButton
import com.module.fenvatec.event.jaltavel.RegionExitingFragment

private typealias Switch = CompoundButton

/**
 * 同步开关状态并更新当前通道的开启状态
 */
internal class SwitchCheckedHandler(private val button: Switch, private val fragment: RegionExitingFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val checked = it as Boolean
        this@SwitchCheckedHandler.button.isChecked = checked
        this@SwitchCheckedHandler.fragment.onRegionExitingEnableChanged(checked)
        val controller = this@SwitchCheckedHandler.fragment.viewModel.configState
        controller.selectedChannel?.let {
            val isOn = checked
            val channel = it
            // updateHasChanges runs only when the flag actually differs, so repeating the same
            // value leaves the channel unchanged.
            if (channel.regionExitingEnable != isOn) {
                channel.regionExitingEnable = isOn
                controller.updateHasChanges()
            }
        }
    }
}
