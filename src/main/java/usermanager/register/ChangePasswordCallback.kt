/*
 * Handles the result of an RxJava password change request: a failure maps the server error code to
 * a toast, while completion shows a confirmation dialog whose button is wired to the activity.
 * Emitted values are ignored, so only the terminal event decides what the user sees.
 */
package usermanager.register

import app.jalveza.DispatchClickListener
import dialog.AlertDialogBuilder
import com.blankj.utilcode.util.ToastUtils
import com.module.data.error.RequestFailedException
import com.module.usermanager.R
import com.module.usermanager.register.activity.ChangePasswordActivity
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The loading dialog is shown in onSubscribe and dismissed in both onError and onComplete().
 */
class ChangePasswordCallback(private val activity: ChangePasswordActivity) : Observer<String> {
    override fun onSubscribe(d: Disposable) {
        activity.loadingDialog.show()
    }

    /**
     * The emitted string is unused, and success is signalled only by onComplete().
     */
    override fun onNext(string: String) {
    }

    override fun onError(error: Throwable) {
        activity.loadingDialog.dismiss()
        val errorCode = (error as RequestFailedException).code
        Log.d("ChangePasswordFragment", "errorCode: $errorCode")
        // Codes are matched exactly, so any code not listed, including one with different casing,
        // falls back to the generic request-failed message.
        when (errorCode) {
            "e_service_unreachable" -> ToastUtils.showShort(R.string.toast_error_service_unreachable)
            "e_parm_pwd" -> ToastUtils.showShort(R.string.toast_error_parameter_pwd)
            "e_parm_email" -> ToastUtils.showShort(R.string.toast_error_parameter_email)
            "e_parm_usage" -> ToastUtils.showShort(R.string.toast_error_parameter_usage)
            "e_pwd" -> ToastUtils.showShort(R.string.e_pwd)
            "rs_cloud_timeout" -> ToastUtils.showShort(R.string.toast_request_timeout)
            else -> ToastUtils.showShort(R.string.toast_request_failed)
        }
    }

    override fun onComplete() {
        activity.loadingDialog.dismiss()


        // The button's DispatchClickListener receives the activity, so what happens on confirm is
        // decided there, not in this callback.
        val registerDialog = AlertDialogBuilder(activity)
        registerDialog.create()
        registerDialog.setPositiveButton(R.string.dialog_ok_text, DispatchClickListener(9, activity))
        registerDialog.setTitle(R.string.register_alert_congratulation)
        registerDialog.setMessage(R.string.register_forget_password_tip)
        registerDialog.show()
    }
}
