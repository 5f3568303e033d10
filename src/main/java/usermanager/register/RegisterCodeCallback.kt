/*
 * Handles the result of a request for a registration verification code. Like the password-recovery
 * sender, it shows the loading dialog on subscribe and closes it on every later path. It also
 * keeps the retry delay in the activity's remainingCountTime and maps e_usr_existed rather than
 * e_usr_not_exist.
 */
package usermanager.register

import com.blankj.utilcode.util.ToastUtils
import com.module.data.error.RequestFailedException
import com.module.usermanager.R
import com.module.usermanager.register.activity.RegisterActivity
import com.tencent.mars.xlog.Log
import org.json.JSONObject
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class RegisterCodeCallback(private val activity: RegisterActivity) : Observer<String> {
    override fun onSubscribe(d: Disposable) {
        activity.loadingDialog.show()
    }

    override fun onNext(string: String) {
        activity.loadingDialog.dismiss()
        // The delay is stored on the activity and then used for the countdown, so for
        // {"retry_after_secs":45} both remainingCountTime and the countdown become 45.
        if (string.contains("retry_after_secs")) {
            val json = JSONObject(string)
            activity.remainingCountTime = json.get("retry_after_secs") as Int
            activity.binding.registerGetVerificationCodeCb.startCountdown(activity.remainingCountTime)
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
        Log.e("RegisterActivity", "errorCode: $errorCode")
        when (errorCode) {
            "e_service_unreachable" -> ToastUtils.showShort(
                R.string.toast_error_service_unreachable
            )
            "e_parm_email" -> ToastUtils.showShort(R.string.toast_error_parameter_email)
            "e_parm_usage" -> ToastUtils.showShort(R.string.toast_error_parameter_usage)
            "rs_cloud_timeout" -> ToastUtils.showShort(R.string.toast_request_timeout)
            "e_limit_frequency" -> {
                // An empty body skips the toast entirely; otherwise retry_after_secs is read
                // untyped and formatted into the message.
                if (!error.body.isNullOrEmpty()) {
                    val json = JSONObject(error.body!!)
                    val retryAfterSecs = json.get("retry_after_secs")
                    ToastUtils.showShort(activity.getString(R.string.toast_error_verification_code_during_sent, retryAfterSecs))
                }
            }
            "e_usr_existed" -> ToastUtils.showShort(R.string.toast_error_usr_existed)
            else -> ToastUtils.showShort(R.string.toast_request_failed)
        }
        activity.loadingDialog.dismiss()
    }

    override fun onComplete() {
        activity.loadingDialog.dismiss()
    }
}
