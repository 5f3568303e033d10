package usermanager.register

import app.fenvatec.powermanage.ClickActionHandler
import app.dialog.AlertDialogBuilder
import com.blankj.utilcode.util.ToastUtils
import com.module.data.error.RequestFailedException
import com.module.usermanager.R
import com.module.usermanager.register.activity.ChangePasswordActivity
import com.tencent.mars.xlog.Log
import app.rx.o_2
import wg.c_2

/**
 * The loading dialog is shown in onSubscribe and dismissed in both onError and a().
 */
class ChangePasswordCallback(private val activity: ChangePasswordActivity) : o_2<String> {
    override fun onSubscribe(d: c_2) {
        activity.loadingDialog.show()
    }

    override fun b(string: String) {
    }

    override fun onError(error: Throwable) {
        activity.loadingDialog.dismiss()
        // The cast assumes every error is a RequestFailedException; any other Throwable throws
        // ClassCastException here.
        val errorCode = (error as RequestFailedException).code
        Log.d("ChangePasswordFragment", "errorCode: $errorCode")
        // Codes are matched exactly, and any code not listed falls back to the generic
        // request-failed toast.
        when (errorCode) {
            "e_service_unreachable" -> ToastUtils.c(R.string.toast_error_service_unreachable)
            "e_parm_pwd" -> ToastUtils.c(R.string.toast_error_parameter_pwd)
            "e_parm_email" -> ToastUtils.c(R.string.toast_error_parameter_email)
            "e_parm_usage" -> ToastUtils.c(R.string.toast_error_parameter_usage)
            "e_pwd" -> ToastUtils.c(R.string.e_pwd)
            "rs_cloud_timeout" -> ToastUtils.c(R.string.toast_request_timeout)
            else -> ToastUtils.c(R.string.toast_request_failed)
        }
    }

    override fun a() {
        activity.loadingDialog.dismiss()


        val registerDialog = AlertDialogBuilder(activity)
        registerDialog.setup()
        registerDialog.setButton(R.string.dialog_ok_text, ClickActionHandler(3))
        registerDialog.setTitleRes(R.string.register_alert_congratulation)
        registerDialog.setMessageRes(R.string.register_forget_password_tip)
        registerDialog.show()
    }
}
