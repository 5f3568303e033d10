/*
 * Finishes a confirmed switch by expanding the node at the position captured when the dialog was
 * built, then passing the item to the view model.
 */
package app.fenvatec.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseNodeAdapter
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import app.list.items.ItemBase

internal class NodeClickListener(
    private val fragment: DeterrenceFragment,
    private val position: Int,
    private val item: ItemBase<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mNodeAdapter.expand(position, true, true)
        fragment.viewModel.onItemClicked(item)
    }
}
