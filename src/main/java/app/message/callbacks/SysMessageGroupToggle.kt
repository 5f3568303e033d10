/*
 * Flips the selection of every item under a tapped header id. It then redraws, clears the
 * decoration's cached header rectangles and refreshes the selected count.
 */
package app.message.callbacks

import android.view.View
import com.client.message.adapter.SysMessageAdapter
import com.client.message.ui.SysMessageFragment

// 点击分组头：切换同一分组内所有条目的选中状态
internal class SysMessageGroupToggle(
    private val fragment: SysMessageFragment
) : Function2<View, Int, Unit> {
    override fun invoke(view: View, position: Int) {
        var position = position
        val adapter = fragment.mAdapter
        val headId = adapter.getHeaderId(position)
        // A head check state of 1 deselects the group; any other state selects it.
        val isSelected = adapter.getHeadCheckState(position) == 1

        // Walks forward to the group's end, then back to its start; a group at 4..7 tapped at 5
        // sets 5, 6, 7, then 5 and 4.
        var i = position
        while (i < adapter.data.size && adapter.getHeaderId(i) == headId) {
            adapter.data[i].selected = !isSelected
            i++
        }

        while (position > -1 && adapter.getHeaderId(position) == headId) {
            adapter.data[position].selected = !isSelected
            position--
        }

        adapter.notifyDataSetChanged()
        fragment.mDecor.mHeaderRects.clear()
        fragment.updateSelectedCount()
    }
}
