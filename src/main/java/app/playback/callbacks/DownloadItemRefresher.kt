/*
 * Redraws one row of the download list. Given a record, it walks the view model's current node
 * tree and finds each download entry whose record id and disk event id both match. It then asks
 * the fragment's adapter to redraw only those positions.
 */
package app.playback.callbacks

import app.playback3.VideoRecord
import app.video.adapter.DownloadFileNode
import app.video.adapter.VideoTimeNode
import com.module.basicfunction.fragment.BaseDownloadFileFragment

class DownloadItemRefresher(
    private val fragment: BaseDownloadFileFragment
) : (VideoRecord) -> Unit {
    override fun invoke(record: VideoRecord) {
        val host = fragment
        val nodes = BaseDownloadFileFragment.viewModelOf(host).fileListView.value
        if (nodes != null) {
            for (node in nodes) {
                // Only time-group nodes are searched, because their children hold the download
                // entries.
                if (node !is VideoTimeNode) continue
                val children = node.childNode
                if (children != null) {
                    for (child in children) {
                        if (child !is DownloadFileNode) continue
                        val rec = child.videoInfo
                        if (record.recordId == rec.recordId && record.diskEventId == rec.diskEventId) {
                            val adapter = host._adapter
                            adapter.notifyItemChanged(adapter.getItemPosition(child))
                            // The break leaves only the inner loop, so a match under a later time
                            // group is still redrawn.
                            break
                        }
                    }
                }
            }
        }
    }
}
