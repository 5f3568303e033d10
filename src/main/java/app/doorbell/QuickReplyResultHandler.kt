/*
 * Logs each quick-reply result, caches its payload on the controller when it has a value, and
 * forwards the resource to the quick-reply live data.
 */
package app.doorbell

import app.request.AppUtils
import app.result2.Resource
import com.module.core.bean.param.preview.DoorbellQuickReplayData
import com.tencent.mars.xlog.Log

class QuickReplyResultHandler(private val viewModel: QuickReplyController) :
    (Resource<DoorbellQuickReplayData>) -> Unit {
    override fun invoke(resource: Resource<DoorbellQuickReplayData>) {
        Log.e(
            viewModel.TAG,
            "get doorbell quick reply: $resource"
        )
        if (AppUtils.hasValue(resource)) {
            resource as Resource.Success<DoorbellQuickReplayData>
            // The cache is written before the live data, so observers that read it see the new
            // reply.
            viewModel.quickReply = resource.data
            viewModel._quickReplyLiveData.value = resource
        } else {
            viewModel._quickReplyLiveData.value = resource
        }
    }
}
