/*
 * Refreshes the empty-state view, then replaces the adapter's list with only the DownloadFileNode
 * entries, dropping any other element type, and redraws the list.
 */
package app.playback.callbacks

import com.module.basicfunction.fragment.BaseDownloadFileListFragment
import app.video.adapter.DownloadFileNode

class UpdateListAdapterAction(val fragment: BaseDownloadFileListFragment) : Function1<List<*>, Unit> {

    override fun invoke(downloadList: List<*>) {
        fragment.updateEmptyState()
        fragment.downloadFileListAdapter.setList(downloadList.filterIsInstance<DownloadFileNode>())
        fragment.downloadFileListAdapter.notifyDataSetChanged()
    }
}
