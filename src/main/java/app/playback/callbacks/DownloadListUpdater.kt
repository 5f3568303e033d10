/*
 * Replaces the download adapter's data with a new node tree. It then scrolls the list to a
 * download entry marked local, found under a time group, and refreshes the whole adapter.
 */
package app.playback.callbacks

import app.video.adapter.DownloadFileNode
import app.video.adapter.VideoTimeNode
import com.module.basicfunction.databinding.FragmentDownloadFileBinding
import com.module.basicfunction.fragment.BaseDownloadFileFragment
import com.chad.library.adapter.base.entity.node.BaseExpandNode

class DownloadListUpdater(
    private val fragment: BaseDownloadFileFragment
) : (List<BaseExpandNode>) -> Unit {
    override fun invoke(nodes: List<BaseExpandNode>) {
        val adapter = fragment._adapter
        // toMutableList gives the adapter its own copy, so later changes to the adapter's list
        // leave the caller's list untouched.
        adapter.setNewInstance(nodes.toMutableList())
        for (node in nodes) {
            if (node !is VideoTimeNode) continue
            val children = node.childNode
            if (children != null) {
                for (child in children) {
                    if (child is DownloadFileNode && child.isLocal) {
                        val position = fragment._adapter.getItemPosition(child)
                        (fragment.binding as FragmentDownloadFileBinding).fileList
                            .scrollToPosition(position)
                        fragment._adapter.notifyDataSetChanged()
                        // The break leaves only the inner loop, so each time group with a local
                        // entry scrolls again and the last one found decides the final position.
                        break
                    }
                }
            }
        }
    }
}
