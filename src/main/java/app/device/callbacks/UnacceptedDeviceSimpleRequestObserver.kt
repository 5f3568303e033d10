/*
 * Handles the outcome of a request from the unaccepted device screen like
 * UnacceptedDeviceRequestObserver, but shows no dialogs. An e_cloud_id_existed code gets the
 * generic request-failed toast, and completion never shows an already-exists dialog. Emitted
 * values are ignored. Completion removes the selected devices, refreshes selection and buttons,
 * and navigates back when the list is empty.
 */
package app.device.callbacks

import com.blankj.utilcode.util.ToastUtils
import com.module.data.error.RequestFailedException
import com.module.device.R
import com.module.device.shared.ui.UnacceptedDeviceFragment
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

internal class UnacceptedDeviceSimpleRequestObserver(
    private val fragment: UnacceptedDeviceFragment
) : Observer<String> {

    override fun onSubscribe(d: Disposable) {
        // Called when subscription starts
    }

    override fun onNext(t: String) {
    }

    override fun onError(e: Throwable) {
        val code = (e as RequestFailedException).code

        // Each known error code maps to its own toast; any other code gets the generic
        // request-failed message.
        when (code) {
            "e_service_unreachable" -> {
                ToastUtils.showShort(R.string.toast_error_service_unreachable)
            }

            "e_parm_did" -> {
                ToastUtils.showShort(R.string.share_devices_toast_error_parameter_did)
            }

            "e_usr_canceled" -> {
                ToastUtils.showShort(R.string.e_usr_canceled)
            }

            "e_did_no_exist" -> {
                ToastUtils.showShort(R.string.share_devices_toast_error_did_not_exist)
            }

            "e_unauth" -> {
                ToastUtils.showShort(R.string.share_devices_toast_error_unauth)
            }

            "e_alread_accepted" -> {
                ToastUtils.showShort(R.string.e_usr_existed)
            }

            else -> {
                ToastUtils.showShort(R.string.toast_request_failed)
            }
        }

        fragment.dismissLoading()
    }

    override fun onComplete() {
        fragment.removeSelectedDevices()
        fragment.updateSelectAllState()
        fragment.updateButtonState()
        fragment.dismissLoading()

        // No devices left in the list
        if (fragment.adapter.data.size == 0) {
            // The check runs after removeSelectedDevices, so it counts only the remaining rows.
            fragment.navigateBack()
        }
    }
}
