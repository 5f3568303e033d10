/*
 * Handles list clicks by type. Type 0 works only in album edit mode and switches the whole group
 * around the clicked item at once. Any other type removes the item from the owner's list. That
 * path reports the new list and the removed position, then refreshes or invalidates the adapter.
 */
package app.listener

import android.view.View
import app.timer.ChronometerTickListener
import com.module.albums.adapter.AlbumsAdapter

class ListClickListener(private val position: Int, private val type: Int, private val owner: Any?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (owner as AlbumsAdapter).apply {
                // albums
                if (!editMode) return
                val key = getGroupKey(position)
                val isSelected = items[position].selected
                // Walks outward while isSameGroup holds. With a group at 2..4 all selected,
                // clicking 3 checks 2 and 4, giving true, so the whole group is cleared.
                val isAllSelected = isSelected && (position downTo 1)
                    .takeWhile { isSameGroup(it, it - 1) }
                    .all { items[it - 1].selected }
                        && (position..items.size - 2)
                    .takeWhile { isSameGroup(it, it + 1) }
                    .all { items[it + 1].selected }
                // 整组切换：全选时取消，否则全选
                (position until items.size)
                    .takeWhile { getGroupKey(it) == key }
                    .forEach { items[it].selected = !isAllSelected }
                (position downTo 0)
                    .takeWhile { getGroupKey(it) == key }
                    .forEach { items[it].selected = !isAllSelected }
                listener.onComplete()
                notifyDataSetChanged()
            }
            else -> {
                val flag = (owner as ChronometerTickListener).run {
                    // If items is null nothing is removed, yet onItemRemoved still fires, and flag
                    // is false.
                    items?.removeAt(position)
                    items?.also { onItemsChanged?.invoke(it) }
                    onItemRemoved?.invoke(position)
                    items?.size == 0
                }
                // An emptied list invalidates the adapter; otherwise it only reports a change.
                if (flag)
                    owner.notifyDataSetInvalidated()
                else owner.notifyDataSetChanged()
            }
        }
    }
}
