package usermanager.register

import app.dialog.AlertDialogBuilder
import app.fenvatec.listeners2.ViewClickHandler
import com.blankj.utilcode.util.ToastUtils
import com.module.data.error.RequestFailedException
import com.module.usermanager.R
import com.module.usermanager.register.activity.ForgetPasswordActivity
import app.rx.o_2
import wg.c_2

/**
 * Nothing here shows the loading dialog; onError and a() only dismiss it.
 */
class ForgetPasswordResetCallback(private val activity: ForgetPasswordActivity) : o_2<String> {
    override fun onSubscribe(d: c_2) {}

    override fun b(string: String) {}

    override fun onError(error: Throwable) {
        activity.loadingDialog.dismiss()
        // Assumes a RequestFailedException; any other Throwable fails the cast.
        val errorCode = (error as RequestFailedException).code
        // "e_code" is contained in "e_code_expired", so the longer code is matched first
        when {
            errorCode.contains("e_code_expired") -> {
                ToastUtils.d(activity.getString(R.string.register_verify_code_expired))
            }
            errorCode.contains("e_code") -> {
                ToastUtils.d(activity.getString(R.string.register_verify_code_error))
            }
            // Codes are matched by substring, so any code that contains these words selects that
            // toast.
            errorCode.contains("rs_cloud_timeout") -> {
                ToastUtils.c(R.string.toast_request_timeout)
            }
            else -> {
                // Every other code, such as e_service_unreachable, shows the code-not-sent
                // message.
                ToastUtils.d(activity.getString(R.string.register_verify_code_no_send))
            }
        }
    }

    override fun a() {
        activity.loadingDialog.dismiss()
        val dialog = AlertDialogBuilder(activity)
        dialog.setup()
        dialog.setConfirmButton(R.string.dialog_got_it, ViewClickHandler(14, activity))
        dialog.setTitleRes(R.string.register_alert_congratulation)
        dialog.setMessageRes(R.string.register_forget_password_tip)
        dialog.show()
    }
}
