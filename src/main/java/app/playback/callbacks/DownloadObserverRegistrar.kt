/*
 * Connects download status updates to the fragment. Each registered scope gets a new
 * DownloadStatusHandler as its onChanged callback, which replaces any callback set earlier.
 */
package app.playback.callbacks

import app.video.adapter.DownloadFileResultParam
import com.module.basicfunction.fragment.BaseDownloadFileFragment
import livedata.LiveDataScope

class DownloadObserverRegistrar(
    private val fragment: BaseDownloadFileFragment
) : (LiveDataScope<DownloadFileResultParam>) -> Unit {
    override fun invoke(scope: LiveDataScope<DownloadFileResultParam>) {
        scope.onChanged = DownloadStatusHandler(fragment)
    }
}
