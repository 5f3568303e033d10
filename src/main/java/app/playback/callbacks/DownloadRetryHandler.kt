/*
 * Stops the reported node's task through the fragment's stopTask, passing true and false as its
 * flags.
 */
package app.playback.callbacks

import app.video.adapter.DownloadFileNode
import com.module.basicfunction.fragment.BaseDownloadFileFragment

internal class DownloadRetryHandler(
    private val fragment: BaseDownloadFileFragment
) : (DownloadFileNode) -> Unit {
    override fun invoke(node: DownloadFileNode) {
        fragment.stopTask(node, true, false)
    }
}
