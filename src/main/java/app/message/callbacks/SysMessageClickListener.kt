/*
 * Handles child-view clicks in the system message list by view id. The check box, or the content
 * while in edit mode, toggles the row's selection. Content outside edit mode marks an unread row
 * as read. The swipe-menu read button marks the row read or just closes the menu. The delete
 * button removes the row once the server call succeeds. Every server call shows loading first, and
 * its handler dismisses it.
 */
package app.message.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.client.message.R
import com.client.message.custom.EasySwipeMenuLayout
import com.client.message.ui.SysMessageFragment

class SysMessageClickListener(private val fragment: SysMessageFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.check_box -> {
                fragment.mAdapter.data[position].selected = !fragment.mAdapter.data[position].selected
                // Cached header rectangles are cleared whenever selection or list contents change,
                // here and in the other branches.
                fragment.mDecor.mHeaderRects.clear()
                fragment.updateSelectedCount()
                fragment.mAdapter.notifyItemChanged(position)
            }
            R.id.content -> {
                if (fragment.mAdapter.editMode) {
                    fragment.mAdapter.data[position].selected = !fragment.mAdapter.data[position].selected
                    fragment.mDecor.mHeaderRects.clear()
                    fragment.updateSelectedCount()
                    fragment.mAdapter.notifyItemChanged(position)
                    return
                }

                // Tapping an already read row outside edit mode does nothing.
                if (!fragment.mAdapter.data[position].systemMessageData.isRead) {
                    fragment.showLoading(false)
                    // The item is marked read and the unread counts lowered only on success, and
                    // loading is hidden on any result.
                    fragment.viewModel.markAsRead(listOf(fragment.mAdapter.data[position]), null, SysMessageMarkReadHandler(fragment, position))
                }

            }
            R.id.item_have_read -> {
                // The swipe layout is taken to be the button's grandparent; any other nesting
                // makes this cast throw.
                val layout = view.parent.parent as EasySwipeMenuLayout
                if (fragment.mAdapter.data[position].systemMessageData.isRead) {
                    layout.close()
                } else {
                    fragment.showLoading(false)
                    fragment.viewModel.markAsRead(listOf(fragment.mAdapter.data[position]), null, SysMessageSwipeReadHandler(fragment, layout, position))
                }

            }
            R.id.item_delete -> {
                fragment.showLoading(false)
                val layout = view.parent.parent as EasySwipeMenuLayout
                // The position captured at click time is used when the callback runs. On success,
                // the row at that index is removed.
                fragment.viewModel.deleteMessages(listOf(fragment.mAdapter.data[position]), null) { success ->
                    if (success) {
                        fragment.mAdapter.data.removeAt(position)
                        fragment.mDecor.mHeaderRects.clear()
                        // Deleting the last row leaves edit mode instead of updating the selected
                        // count.
                        if (fragment.mAdapter.data.isEmpty()) {
                            fragment.setEditMode(false)
                        } else {
                            fragment.updateSelectedCount()
                        }
                        fragment.mAdapter.notifyItemRemoved(position)
                    }
                    // Loading is dismissed and the menu closed whether or not the delete
                    // succeeded.
                    fragment.dismissLoading()
                    layout.close()
                }
            }
        }
    }
}
