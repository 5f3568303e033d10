/*
 * Handles drag-to-reorder in the channel sort list. A drag start records the position and greys
 * the row. A drag end restores the themed background and, if the position changed, renumbers every
 * channel's sortIndex to its list index. It then writes each channel to the database on the io
 * scheduler. mSelectedLayoutPosition is the only state shared between the two callbacks.
 */
package channel.sort

import androidx.recyclerview.widget.RecyclerView
import app.device.db.Channel
import com.module.nvr.R
import com.module.nvr.sort.ChannelSortFragment
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.module.dbroom.DbHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import util.ThemeResources

class ChannelItemListener(private val fragment: ChannelSortFragment) : OnItemDragListener {

    /**
     * Starts at 0, so a drag ending at index 0 without a recorded start counts as unmoved.
     */
    private var mSelectedLayoutPosition = 0

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, index: Int) {
        val context = fragment.context
        // context is null when the fragment is detached, and then the grey highlight from drag
        // start stays.
        if (context != null) {
            viewHolder?.itemView?.setBackgroundColor(
                ThemeResources.resolveColor(context, R.attr.app_skin_list_item_bg)
            )
        }
        if (mSelectedLayoutPosition != index) {
            // sortIndex follows the adapter's current data order: items at positions 0, 1, 2 get
            // sortIndex 0, 1, 2.
            fragment.mAdapter.data.forEachIndexed { ix, channel ->
                (channel as Channel).sortIndex = ix
            }
            // Persist the new order in the background
            val updateList = fragment.mAdapter.data
            // All channels are written, not only the moved one. Results are discarded, and errors
            // go to Functions.ON_ERROR_MISSING.
            ObservableFromCallable { updateList.forEach { DbHelper.getDatabase().getDao().updateChannel(it as Channel) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    LambdaObserver(
                        Functions.emptyConsumer(),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                    )
                )
        }
    }

    override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {

    }

    override fun onItemDragStart(holder: RecyclerView.ViewHolder?, position: Int) {
        mSelectedLayoutPosition = position
        holder?.itemView?.setBackgroundColor(fragment.resources.getColor(R.color.grey_200))
    }
}
