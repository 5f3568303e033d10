package app.playback.callbacks

import app.video.adapter.DownloadFileResultParam
import com.module.basicfunction.fragment.BaseDownloadFileFragment
import q0.ObserveBuilder

class DownloadObserverRegistrar(
    private val fragment: BaseDownloadFileFragment
) : (ObserveBuilder<DownloadFileResultParam>) -> Unit {
    /**
     * Each call installs a new DownloadStatusHandler as the change callback for this fragment.
     */
    override fun invoke(scope: ObserveBuilder<DownloadFileResultParam>) {
        scope.onChanged = DownloadStatusHandler(fragment)
    }
}
