/*
 * Opens the picker menu that matches the list item's id when the control fires. Ids 1 and 2 select
 * the two menu modes, any other id does nothing, and isChecked is ignored.
 */
package app.fenvatec.powermanage

import app.list.items.ItemBase
import com.module.remotesetting.functionsettings.powermanagement.PowerModeFragment

/**
 * 模式项回调
 * 根据项的 id 显示对应的选择菜单
 */
class ModeSwitchListener(
    private val modeHolder: ItemBase<*>,
    private val fragment: PowerModeFragment
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        when (modeHolder.id) {
            1 -> {
                PowerModeFragment.showPickerMenu(fragment, 1)
            }
            2 -> {
                PowerModeFragment.showPickerMenu(fragment, 2)
            }
        }
    }
}
