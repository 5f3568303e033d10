/*
 * Toggles the selection of a whole date group when its header is tapped. It decides whether the
 * group is already fully selected, then flips every item that shares the tapped header id. It
 * redraws the list and writes the overall selected count into the select-all label.
 */
package app.message.callbacks

import android.view.View
import com.client.message.R
import com.client.message.databinding.AlertMsgFragmentBinding
import com.client.message.ui.AlertMessageFragment

// 点击分组头：同日期条目全部已选则取消全选，否则全部选中，并刷新已选数量
internal class AlertMessageGroupSelectListener(private val fragment: AlertMessageFragment) : Function2<View, Int, Unit> {
    override fun invoke(view: View, position: Int) {
        var position = position
        val adapter = fragment.mAlertMessageAdapter
        val selected: MutableList<Boolean> = ArrayList()
        var isAllChecked = false
        val currentHeaderId = adapter.getHeaderId(position)
        // Full selection is tested only when the tapped item is itself selected: the loop walks
        // back over earlier items with the same dateText, then forward, and stops at the first
        // unselected one.
        if (position < adapter.data.size && adapter.data[position].selected) {
            var i = position
            checkLoop@ while (true) {
                if (i > 0 && adapter.data[i].dateText == adapter.data[i - 1].dateText) {
                    if (!adapter.data[i - 1].selected) {
                        break
                    } else {
                        i--
                        continue
                    }
                } else {
                    while (position <= adapter.data.size - 2 &&
                        adapter.data[position].dateText == adapter.data[position + 1].dateText
                    ) {
                        if (!adapter.data[position + 1].selected) {
                            break@checkLoop
                        }
                        position++
                    }
                    // Reached only when neither walk found an unselected neighbour. For example,
                    // three same-date items all selected give true, so the group is cleared; one
                    // unselected gives false, and all three become selected.
                    isAllChecked = true
                }
                break
            }
        }
        for (i in 0 until adapter.data.size) {
            if (adapter.getHeaderId(i) == currentHeaderId) {
                adapter.data[i].selected = !isAllChecked
            }
        }
        adapter.notifyDataSetChanged()
        for (item in adapter.data) {
            if (item.selected) {
                selected.add(item.selected)
            }
        }
        val selectedCount = selected.size
        (fragment.binding as AlertMsgFragmentBinding).tvAlertSelectAll.text =
            fragment.getString(R.string.message_selected, selectedCount)
    }
}
