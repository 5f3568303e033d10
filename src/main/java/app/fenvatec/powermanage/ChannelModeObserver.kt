/*
 * When the observed flag fires, opens selection menu 1 for item id 3 or menu 2 for item id 4. The
 * flag's value and any other id are ignored.
 */
package app.fenvatec.powermanage

import app.list.items.ItemBase
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment

/**
 * 通道模式观察者
 */
class ChannelModeObserver(
  private val item: ItemBase<*>,
  private val fragment: PowerManageFragment
) : (Boolean) -> Unit {

  override fun invoke(value: Boolean) {
    when (item.id) {
      3 -> PowerManageFragment.showSelectionMenu(1, fragment)
      4 -> PowerManageFragment.showSelectionMenu(2, fragment)
    }
  }
}
