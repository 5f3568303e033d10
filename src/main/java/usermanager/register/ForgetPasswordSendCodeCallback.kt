/*
 * Handles the result of sending a password-recovery verification code. A success value containing
 * retry_after_secs starts the send button's countdown, an error maps the server code to a toast,
 * and completion reveals the code tip. The loading dialog opened in onSubscribe is closed on each
 * of the three later paths.
 */
package usermanager.register

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.module.data.error.RequestFailedException
import com.module.usermanager.R
import com.module.usermanager.register.activity.ForgetPasswordActivity
import org.json.JSONObject
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ForgetPasswordSendCodeCallback(private val activity: ForgetPasswordActivity) : Observer<String> {
    override fun onSubscribe(d: Disposable) {
        activity.loadingDialog.show()
    }

    override fun onNext(string: String) {
        activity.loadingDialog.dismiss()
        // The substring test guards the JSON parse; a body such as {"retry_after_secs":60} starts
        // a 60-second countdown, and any other body leaves the button alone.
        if (string.contains("retry_after_secs")) {
            val json = JSONObject(string)
            val retryAfterSecs = json.get("retry_after_secs") as Int
            activity.binding.sendMsgBtn.startCountdown(retryAfterSecs)
        }
    }

    override fun onError(error: Throwable) {
        // Only a RequestFailedException exposes a code and body, so any other throwable gets the
        // generic message and returns early.
        if (error !is RequestFailedException) {
            ToastUtils.showShort(R.string.toast_request_failed)
            activity.loadingDialog.dismiss()
            return
        }
        val errorCode = (error as RequestFailedException).code
        when (errorCode) {
            "e_service_unreachable" -> ToastUtils.showShort(R.string.toast_error_service_unreachable)
            "e_parm_email" -> ToastUtils.showShort(R.string.toast_error_parameter_email)
            "e_parm_usage" -> ToastUtils.showShort(R.string.toast_error_parameter_usage)
            "rs_cloud_timeout" -> ToastUtils.showShort(R.string.toast_request_timeout)
            "e_limit_frequency" -> {
                // With an empty or missing body, no toast appears for this code; otherwise the
                // retry value is formatted into the message.
                if (!error.body.isNullOrEmpty()) {
                    val json = JSONObject(error.body!!)
                    val retryAfterSecs = json.get("retry_after_secs")
                    ToastUtils.showShort(activity.getString(R.string.toast_error_verification_code_during_sent, retryAfterSecs))
                }
            }
            "e_usr_not_exist" -> ToastUtils.showShort(R.string.toast_error_usr_not_exist)
            else -> ToastUtils.showShort(R.string.toast_request_failed)
        }
        activity.loadingDialog.dismiss()
    }

    override fun onComplete() {
        activity.binding.verificationCodeTip.visibility=View.VISIBLE
        activity.loadingDialog.dismiss()
    }
}
