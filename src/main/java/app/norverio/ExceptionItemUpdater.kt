/*
 * Reports its list item to the exception view model's onItemChanged whenever invoked; the item
 * must be an ItemBase or the cast throws.
 */
package app.norverio

import com.module.fenvatec.general.exception.ExceptionFragment
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.list.items.ItemBase

class ExceptionItemUpdater(
        val fragment: ExceptionFragment,
        val item: MultiItemEntity
) : (Any?) -> Unit {
    override fun invoke(checked: Any?) {
        fragment.viewModel.onItemChanged(item as ItemBase<*>)
    }
}
