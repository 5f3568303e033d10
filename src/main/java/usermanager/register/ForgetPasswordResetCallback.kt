/*
 * Handles the result of a password reset request: a failure closes the loading dialog and picks a
 * toast by substring match on the error code, while completion closes it and shows a confirmation
 * dialog.
 */
package usermanager.register

import dialog.AlertDialogBuilder
import app.fenvatec.listeners2.ViewClickHandler
import com.blankj.utilcode.util.ToastUtils
import com.module.data.error.RequestFailedException
import com.module.usermanager.R
import com.module.usermanager.register.activity.ForgetPasswordActivity
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Nothing here shows the loading dialog; onError and onComplete() only dismiss it.
 */
class ForgetPasswordResetCallback(private val activity: ForgetPasswordActivity) : Observer<String> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(string: String) {}

    override fun onError(error: Throwable) {
        activity.loadingDialog.dismiss()
        val errorCode = (error as RequestFailedException).code
        // "e_code" is contained in "e_code_expired", so the longer code is matched first
        when {
            // Matching uses contains(), so a code with extra text around it still selects the
            // branch; for example, "x_e_code_expired" gives the expired message.
            errorCode.contains("e_code_expired") -> {
                ToastUtils.showShort(activity.getString(R.string.register_verify_code_expired))
            }
            errorCode.contains("e_code") -> {
                ToastUtils.showShort(activity.getString(R.string.register_verify_code_error))
            }
            errorCode.contains("rs_cloud_timeout") -> {
                ToastUtils.showShort(R.string.toast_request_timeout)
            }
            else -> {
                // Any code that matches none of the three substrings, including an empty one, gets
                // the register_verify_code_no_send message.
                ToastUtils.showShort(activity.getString(R.string.register_verify_code_no_send))
            }
        }
    }

    override fun onComplete() {
        activity.loadingDialog.dismiss()
        val dialog = AlertDialogBuilder(activity)
        dialog.create()
        // Unlike the change-password flow, this dialog uses the got-it label and a
        // ViewClickHandler that hands off to the activity.
        dialog.setPositiveButton(R.string.dialog_got_it, ViewClickHandler(14, activity))
        dialog.setTitle(R.string.register_alert_congratulation)
        dialog.setMessage(R.string.register_forget_password_tip)
        dialog.show()
    }
}
