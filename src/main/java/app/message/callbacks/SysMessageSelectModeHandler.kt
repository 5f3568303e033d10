/*
 * Switches the system-message list into or out of multi-select editing when the observed flag
 * differs from the adapter's editMode.
 */
package app.message.callbacks

import android.view.View
import com.client.message.R
import com.client.message.ui.SysMessageFragment

// 选择模式数据监听处理（多选消息）
class SysMessageSelectModeHandler(
    val fragment: SysMessageFragment,
) : (Boolean) -> Unit {
    override fun invoke(editMode: Boolean) {
        // A hidden fragment ignores the value and leaves editMode as it was. A later value is
        // compared against that old state.
        if (!fragment.isVisible) {
            return
        }
        // A repeated value changes nothing, so listeners are not reattached and selections are not
        // cleared again.
        if (editMode != fragment.mAdapter.editMode) {
            if (editMode) {
                // Pull-to-refresh and load-more stay off while editing and are turned back on when
                // editing ends.
                fragment.binding.swipeRefreshLayout.isEnabled = false
                fragment.mAdapter.loadMoreModule.isEnableLoadMore = false
                val selectEditBinding = fragment.binding.layoutSelectEdit
                selectEditBinding.root.visibility = View.VISIBLE
                selectEditBinding.ivCheckAllDelete.setOnClickListener { v -> fragment.onSelectAllDelete() }
                selectEditBinding.ivCheckAllHaveRead.setOnClickListener { v ->
                    fragment.markSelectAsRead(true)
                }
                val selectedFormat = fragment.resources.getString(R.string.message_selected_message)
                // The count starts at 0 because every item's selection is cleared below.
                fragment.binding.layoutSelectEdit.tvSelectedCount.text = String.format(selectedFormat, 0)
            } else {
                fragment.binding.layoutSelectEdit.root.visibility = View.GONE
                fragment.binding.swipeRefreshLayout.isEnabled = true
                fragment.mAdapter.loadMoreModule.isEnableLoadMore = true
            }
            // Entering and leaving both clear the selected flag on every loaded item, then redraw
            // the whole list.
            fragment.mAdapter.editMode = editMode
            for (item in fragment.mAdapter.data) {
                item.selected = false
            }
            fragment.mAdapter.notifyDataSetChanged()
        }
    }
}
