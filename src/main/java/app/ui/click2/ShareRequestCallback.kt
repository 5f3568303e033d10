/*
 * Observer for share requests that ties the loading dialog to the stream. The dialog is shown on
 * subscribe and on each value, and it is dismissed on error or completion. Errors are turned into
 * short toasts chosen by their code.
 */
package app.ui.click2

import com.blankj.utilcode.util.ToastUtils
import com.module.data.error.RequestFailedException
import com.module.device.R
import com.module.device.shared.ShareDevicesActivity
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ShareRequestCallback(private val activity: ShareDevicesActivity) : Observer<String> {
    override fun onSubscribe(d: Disposable) {
        activity.loadingDialog.show()
    }

    /**
     * onNext shows the dialog again and does not dismiss it, so only onError and onComplete close
     * it.
     */
    override fun onNext(t: String) {
        activity.loadingDialog.show()
    }

    override fun onError(e: Throwable) {
        activity.loadingDialog.dismiss()
        // The error is expected to be a RequestFailedException. Its code picks the toast text, and
        // any code not listed shows the generic request-failed message.
        val requestFailedException = e as RequestFailedException
        requestFailedException.code
        when (requestFailedException.code) {
            "e_service_unreachable" ->
                ToastUtils.showShort(R.string.toast_error_service_unreachable)
            "e_parm_did" ->
                ToastUtils.showShort(R.string.share_devices_toast_error_parameter_did)
            "e_usr_canceled" ->
                ToastUtils.showShort(R.string.e_usr_canceled)
            "e_did_no_exist" ->
                ToastUtils.showShort(R.string.share_devices_toast_error_did_not_exist)
            "e_unauth" ->
                ToastUtils.showShort(R.string.share_devices_toast_error_unauth)
            "e_alread_accepted" ->
                ToastUtils.showShort(R.string.e_usr_existed)
            else -> ToastUtils.showShort(R.string.toast_request_failed)
        }
    }

    override fun onComplete() {
        activity.loadingDialog.dismiss()
    }
}
