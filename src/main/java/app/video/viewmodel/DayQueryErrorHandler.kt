/*
 * Error callback for a day record query; it logs only the throwable's message under the view
 * model's log tag and does not rethrow.
 */
package app.video.viewmodel

import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.tencent.mars.xlog.Log

class DayQueryErrorHandler(private val viewModel: BaseVideoLineViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Log.e(viewModel.logTag, "day query record error: ${p1.message}")
    }
}
