/*
 * Applies an edit-mode flag to the alert list screen. When the fragment is visible, it records the
 * flag, shows or hides the check-all bar, and locks refresh and paging while editing. It then
 * syncs the adapter's own edit flag.
 */
package app.message.callbacks

import android.view.View
import app.message.AlertMessageItem
import com.client.message.R
import com.client.message.databinding.AlertMsgFragmentBinding
import com.client.message.ui.AlertMessageFragment

// 进入或退出编辑模式时更新界面与适配器状态
internal class AlertMessageEditModeObserver(private val fragment: AlertMessageFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // A hidden fragment ignores the change entirely, so isSelectMode is not updated either.
        if (!fragment.isVisible) return
        fragment.isSelectMode = value
        val editMode = value
        (fragment.binding as AlertMsgFragmentBinding).alertCheckAllLayout.visibility =
            if (editMode) View.VISIBLE else View.GONE
        if (editMode) {
            (fragment.binding as AlertMsgFragmentBinding).tvAlertSelectAll.text =
                fragment.getString(R.string.message_selected, 0)
        }

        (fragment.binding as AlertMsgFragmentBinding).swipeRefreshLayout.setEnabled(!editMode)
        // Swipe refresh and loading more are both off in edit mode.
        fragment.mAlertMessageAdapter.loadMoreModule.isEnableLoadMore = !editMode
        val adapter = fragment.mAlertMessageAdapter
        // The adapter is redrawn only when its flag actually changes; leaving edit mode first
        // clears every item's selection.
        if (editMode != adapter.editMode) {
            adapter.editMode = editMode
            if (!editMode) {
                for (item in adapter.data) {
                    val alertItem = item as AlertMessageItem
                    alertItem.selected = false
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}
