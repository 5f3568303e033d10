/*
 * Toggles one filter item on click and keeps the "All" item exclusive of the others. It then
 * recounts the selection into the fragment's pendingIndex, rebuilds monthFilterItems from the
 * selected values, and pushes every item back into the adapter so the list shows the new states.
 */
package app.playback.callbacks

import android.view.View
import app.devicesettings.ui.FilterItem
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.basicfunction.fragment.BaseVideoLineFragment
import kotlin.jvm.internal.Ref

/**
 * 过滤项点击监听器
 */
class FilterItemClickListener(
    private val videoLine: BaseVideoLineFragment,
    private val filterList: Ref.ObjectRef<out MutableList<FilterItem>>
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // 仅剩一个选中项时不允许取消它
        if (videoLine.pendingIndex == 1 &&
            filterList.element[position].selected
        ) {
            return
        }

        for (filterItem in filterList.element) {
            if (filterList.element.indexOf(filterItem) != position) {
                continue
            }

            filterItem.selected = !filterItem.selected
            // Selecting All clears every other item, and any other toggle, including deselecting
            // All, clears All.
            if ("All" == filterItem.itemValue && filterItem.selected) {
                for (next in filterList.element) {
                    if (next == filterItem) continue
                    next.selected = false
                }
            } else {
                for (next in filterList.element) {
                    if ("All" == next.itemValue) {
                        next.selected = false
                    }
                }
            }
        }

        // pendingIndex is recounted from zero as the number of selected items, and the guard above
        // reads it. Example: with Jan and Feb selected, deselecting Feb gives 1, so Jan can no
        // longer be deselected.
        videoLine.pendingIndex = 0
        videoLine.monthFilterItems.clear()
        for ((index, item) in filterList.element.withIndex()) {
            if (item.selected) {
                videoLine.pendingIndex++
                videoLine.monthFilterItems.add(item.itemValue)
            }

            videoLine._filterAdapter.setData(index, item)
        }
    }
}
