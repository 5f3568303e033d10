/*
 * Reports the outcome of sending a quick reply. Loading shows the indicator, and any settled
 * result hides it, then shows a success or failure toast, logging the exception on failure.
 */
package app.ui.bridge

import com.blankj.utilcode.util.ToastUtils
import com.client.doorbell.R
import com.client.doorbell.answer.DoorbellAnswerFragment
import com.tencent.mars.xlog.Log
import app.request.AppUtils
import app.result2.Resource

/** When a quick-reply send completes, toast success/failure. */
class QuickReplySendHandler(val fragment: DoorbellAnswerFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val result = value as Resource<*>
        // Each Loading emission calls showLoading again; only a settled result calls
        // dismissLoading.
        if (result is Resource.Loading) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
            if (AppUtils.isSuccess(result)) {
                ToastUtils.showShort(R.string.doorbell_send_success)
            } else {
                // A result that AppUtils.isSuccess rejects must be Resource.Error, or this cast
                // throws.
                val error = result as Resource.Error
                ToastUtils.showShort(R.string.doorbell_send_fail)
                Log.e("TAG", "set quick reply err: " + error.exception)
            }
        }
    }
}
