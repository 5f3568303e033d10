/*
 * Drives the loading indicator and quick-reply list from a request's Resource states. Loading
 * shows the indicator, and any settled result hides it. Success fills the adapter for the live
 * view's channel, while failure shows a toast and logs the exception.
 */
package app.ui.bridge

import com.blankj.utilcode.util.ToastUtils
import com.client.doorbell.R
import com.client.doorbell.answer.DoorbellAnswerFragment
import com.module.core.bean.param.preview.DoorbellQuickReplayData
import com.tencent.mars.xlog.Log
import app.request.AppUtils
import app.result2.Resource

/** When quick-reply channel data arrives, populate the adapter with the current channel's items. */
class QuickReplyLoadHandler(val fragment: DoorbellAnswerFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val result = value as Resource<*>
        // Loading is tested first, so dismissLoading runs for every settled result before success
        // is checked.
        if (result is Resource.Loading) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
            if (AppUtils.isSuccess(result)) {
                val data = (result as Resource.Success).data as DoorbellQuickReplayData
                // Looked up by splitLive's channel id; when that channel has no entry, the adapter
                // keeps its current list.
                val info = data.channelInfo[fragment.liveViewModel().splitLive.channelId]
                if (info != null) fragment.simpleReplyAdapter.setList(AppUtils.toReplayItems(info.doorbellRingList))
            } else {
                // Any result that AppUtils.isSuccess rejects must be Resource.Error, or this cast
                // throws.
                val error = result as Resource.Error
                ToastUtils.showShort(R.string.toast_request_failed)
                Log.e("TAG", "get quick reply err: " + error.exception)
            }
        }
    }
}
