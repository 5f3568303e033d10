/*
 * Makes a node scope hand each node it reports to DownloadItemObserver, which queues the node for
 * download.
 */
package app.playback.callbacks

import app.video.adapter.DownloadFileNode
import com.module.basicfunction.fragment.BaseDownloadFileFragment
import livedata.LiveDataScope

internal class DownloadStatusObserverSetup(
    private val fragment: BaseDownloadFileFragment
) : (LiveDataScope<DownloadFileNode>) -> Unit {
    override fun invoke(p1: LiveDataScope<DownloadFileNode>) {
        // Replaces any earlier onChanged handler of this scope.
        p1.onChanged = DownloadItemObserver(fragment)
    }
}
