package ctrl

import androidx.recyclerview.widget.RecyclerView
import app.devicesettings.ui.LiveMenuOrder
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.client.ipc.fragment.IpcCtrlFragment

/**
 * Saves the live menu order whenever a dragged item passes another one.
 */
class FullScreenStateCommand(private val fragment: IpcCtrlFragment) : OnItemDragListener {
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
    }

    /**
     * The adapter has already moved the dragged item from [from] to [to] (the items between shift
     * by one), so the item it passed, that stood at [to], now sits beside it. The fragment's
     * menu list, which the item clicks read by position, moves the same way.
     */
    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) {
        val items = fragment.getAdapter().data
        LiveMenuOrder.moveItem(items[to].itemId, items[if (from < to) to - 1 else to + 1].itemId)
        fragment.menuItems?.let { it.add(to, it.removeAt(from)) }
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
    }
}
