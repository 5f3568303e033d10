/*
 * Observes a request on the unaccepted device screen and turns its outcome into UI feedback. The
 * emitted string is ignored. Errors are read as RequestFailedException and mapped by code to a
 * toast, or, for an existing cloud id, to a dialog on the top activity. Completion removes the
 * selected devices, refreshes select-all and button state, optionally shows an already-exists
 * dialog, and leaves the screen once the list is empty.
 */
package app.device.callbacks

import app.click2.FragmentClickListener
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.module.data.error.RequestFailedException
import com.module.device.R
import com.module.device.shared.ui.UnacceptedDeviceFragment
import dialog.AlertDialogBuilder
import app.ipc.ui.DialogCancelListener
import io.reactivex.rxjava3.core.Observer
import util.ResourceUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * showExistsDialog is fixed per subscription; when true, a successful completion is followed by
 * the already-exists dialog.
 */
internal class UnacceptedDeviceRequestObserver(
    private val fragment: UnacceptedDeviceFragment,
    private val showExistsDialog: Boolean // Whether to show "device already exists" dialog
) : Observer<String> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: String) {
    }

    override fun onError(e: Throwable) {
        val code = (e as RequestFailedException).code
        // Any code not listed below falls through to the generic request-failed toast.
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

            "e_cloud_id_existed" -> {
                // Dialog on the top activity
                val activity = ActivityUtils.getTopActivity()
                val builder = AlertDialogBuilder(activity, 17)
                builder.create()
                val message = ResourceUtils.getString(
                    R.string.share_devices_dialog_service_cloud_id_existed_android,
                    "fromName"
                )
                builder.setMessage(17, message)
                builder.setPositiveButton(R.string.dialog_got_it, FragmentClickListener(3))
                builder.create()
                builder.show()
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

        // A stream ends with either onError or onComplete, so each path dismisses loading itself.
        fragment.dismissLoading()
    }

    override fun onComplete() {
        // Removal comes first so the select-all state, the button state and the emptiness check
        // below all see the shortened list.
        fragment.removeSelectedDevices()
        fragment.updateSelectAllState()
        fragment.updateButtonState()

        if (showExistsDialog) {
            val context = fragment.requireContext()
            val builder = AlertDialogBuilder(context, 17)
            builder.create()
            val message = ResourceUtils.getString(R.string.share_devices_the_device_already_exists, null)
            builder.setMessage(17, message)
            builder.setPositiveButton(R.string.dialog_ok_text, DialogCancelListener(6))
            builder.create()
            builder.show()
        }

        fragment.dismissLoading()

        // No devices left in the list
        if (fragment.adapter.data.size == 0) {
            fragment.navigateBack()
        }
    }
}
