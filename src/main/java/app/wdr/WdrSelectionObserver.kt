/*
 * Forwards any change of an item's value to the view model's applyItemChange; the new value
 * itself, even null, is ignored.
 */
package app.wdr

import app.list.items.ItemBase
import com.module.fenvatec.general.wdr.WdrFragment

/**
 * 设置变更观察者
 */
class WdrSelectionObserver(
    private val item: ItemBase<*>,
    private val fragment: WdrFragment,
) : (Boolean?) -> Unit {

    override fun invoke(isChecked: Boolean?) {
        fragment.wdrViewModel.applyItemChange(item)
    }
}
