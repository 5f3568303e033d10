/*
 * Drives the call page's loading dialog and its result toast from each state of a quick-reply
 * send.
 */
package app.clicks

import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.client.doorbell.R
import com.client.doorbell.call.DoorbellCallFragment

/** Toasts whether the chosen quick reply was sent to the doorbell. */
class QuickReplySetObserver(private val fragment: DoorbellCallFragment) : (Resource<Any>) -> Unit {
    /**
     * Loading shows the dialog; Success and Error both dismiss it before toasting, so the toast
     * never sits under the dialog.
     */
    override fun invoke(result: Resource<Any>) {
        when (result) {
            is Resource.Loading -> fragment.showLoading(false)
            is Resource.Success -> {
                fragment.dismissLoading()
                ToastUtils.showShort(R.string.doorbell_send_success)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                ToastUtils.showShort(R.string.doorbell_send_fail)
            }
        }
    }
}
