/*
 * Handles a tap in the channel menu dialog. It toggles the tapped filter entry as a single choice
 * and records its name on the fragment. It then refreshes the dialog rows and the fragment's
 * NextItem rows, and closes the dialog.
 */
package app.norverio

import android.app.Dialog
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.fenvatec.base.ChannelMenuAdapter
import com.module.fenvatec.general.exception.ExceptionFragment
import app.list.items.FilterItem
import app.list.items.NextItem
import com.chad.library.adapter.base.listener.OnItemClickListener

class ChannelMenuClickListener(
        val fragment: ExceptionFragment,
        val channelList: ArrayList<FilterItem>,
        val filterDialog: Dialog,
        val menuAdapter: ChannelMenuAdapter
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        channelList.forEach {
            if (channelList.indexOf(it) == i) {
                // Tapping the entry that is already selected clears it and leaves nothing
                // selected, but currentChannel still takes that entry's name.
                it.isSelected = !it.isSelected
                channelList.forEach { item ->
                    if (item != it) {
                        item.isSelected = false
                    }
                }
                //记录值
                fragment.currentChannel = it.itemName
            }
        }
        channelList.forEachIndexed { index, item ->
            menuAdapter.setData(index, item)
        }
        // Every NextItem is redrawn and reported to the view model; only the one with id 5 gets
        // the chosen name as its end label.
        fragment.mAdapter.data.forEach { item ->
            if (item is NextItem) {
                if (item.id == 5) {
                    item.subLabelForEnd = fragment.currentChannel
                }
                fragment.mAdapter.notifyItemChanged(fragment.mAdapter.data.indexOf(item))
                fragment.viewModel.onItemChanged(item)
            }
        }
        filterDialog.dismiss()
    }
}
