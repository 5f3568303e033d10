/*
 * Error callback for setting download videos; it logs only the throwable's message under the view
 * model tag and does not rethrow.
 */
package app.video.viewmodel

import com.module.basicfunction.viewmodel.BaseDownloadFileViewModel
import com.tencent.mars.xlog.Log

class SetDownloadVideosErrorHandler(private val viewModel: BaseDownloadFileViewModel) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Log.e(viewModel.tag, "setDownloadVideos error: ${p1.message}")
    }
}
