/*
 * Handles a yes or no answer about an item: true passes the item to the view model's updateItem,
 * false sets the NextItem's liveData back to false; MutualExclusionCheckHandler hands it to
 * showMutualExclusionDialog.
 */
package belrerix

import com.module.fenvatec.subpage.SubPageFragment
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.list.items.ItemBase
import app.list.items.NextItem

internal class CheckedStateHandler(
    private val item: MultiItemEntity,
    private val fragment: SubPageFragment
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            fragment.viewModel.updateItem(item as ItemBase<*>)
        } else {
            (item as NextItem).liveData.value = false
        }
    }
}
