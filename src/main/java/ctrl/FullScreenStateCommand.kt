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
     * The adapter has already swapped the two items, so the dragged one now sits at [to].
     */
    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) {
        val items = fragment.getAdapter().data
        LiveMenuOrder.moveItem(items[to].itemId, items[from].itemId)
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
    }
}
