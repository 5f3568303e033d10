package app.ui.bridge

import com.blankj.utilcode.util.ToastUtils
import com.client.doorbell.R
import com.client.doorbell.answer.DoorbellAnswerFragment
import com.client.doorbell.function.AnswerCallException
import com.module.core.bean.param.preview.AnswerDoorbellCallData
import app.request.AppUtils
import app.result2.Resource

/**
 * Observer invoked when an answer-call request settles. On success it finishes the call if this
 * channel has no entry or its call is not answered; on failure it shows a toast unless
 * [AnswerCallException.isHangupError] is set.
 */
class AnswerCallResultHandler(
    val fragment: DoorbellAnswerFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val res = value as Resource<*>
        // Loading is ignored entirely; unlike the quick-reply handlers, no loading indicator is
        // shown or dismissed.
        if (res !is Resource.Loading) {
            if (AppUtils.isSuccess(res)) {
                val channelInfo = ((res as Resource.Success).data as AnswerDoorbellCallData).channelInfo
                val info = channelInfo[fragment.previewViewModel().channelId]
                // A missing entry for this channel is treated the same as an unanswered call.
                if (info == null || !info.answerCall) {
                    fragment.finishCall()
                }
            } else {
                // Errors must carry AnswerCallException; any other exception type throws
                // ClassCastException.
                val e = (res as Resource.Error).exception as AnswerCallException
                // Hang-up errors produce no toast.
                if (!e.isHangupError) {
                    ToastUtils.showShort(R.string.doorbell_hangup_failed)
                }
            }
        }
    }
}
