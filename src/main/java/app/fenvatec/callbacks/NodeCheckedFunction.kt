/*
 * Handles a switch node being toggled on the deterrence screen by expanding or collapsing the
 * node's children and reporting the item. Switching item 7 on is the exception: a confirmation
 * dialog defers that work to NodeClickListener.
 */
package app.fenvatec.callbacks

import com.chad.library.adapter.base.BaseNodeAdapter
import com.module.fenvatec.R
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import dialog.AlertDialogBuilder
import app.list.items.ItemBase
import app.list.items.SwitchItem

internal class NodeCheckedFunction(
    private val fragment: DeterrenceFragment,
    private val node: SwitchItem,
    private val item: ItemBase<*>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val position = fragment.mNodeAdapter.data.indexOf(node)
        // Unchecking item 7 takes the else branch. When checking it, nothing happens at all if the
        // stored siren flag is already true; a null originalData counts as different, so the
        // dialog is shown.
        if (7 == item.id && checked) {
            // Turning the siren on first asks the user to confirm
            if (fragment.viewModel.repository.originalData?.sirenEnable != checked) {
                val dialog = AlertDialogBuilder(fragment.requireContext())
                dialog.create()
                dialog.setMessage(R.string.remote_setting_deterrence_siren_tip)
                dialog.setPositiveButton(R.string.dialog_got_it, NodeClickListener(fragment, position, item))
                dialog.show()
            }
        } else {
            if (checked) {
                fragment.mNodeAdapter.expand(position, true, true)
            } else {
                fragment.mNodeAdapter.collapse(position, true, true)
            }
            fragment.viewModel.onItemClicked(item)
        }
    }
}
