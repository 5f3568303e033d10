/*
 * Handles the response to a request to send a verification code. onSubscribe shows the loading
 * dialog. A successful body, or a non-empty error body, supplies retry_after_secs, which restarts
 * the send button's countdown. Every terminal callback dismisses the dialog.
 */
package com.module.usermanager.register.activity

import com.google.gson.reflect.TypeToken
import com.module.core.bean.SendEmailResponseBody
import com.module.data.error.RequestFailedException
import app.json.JsonUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class VerificationCodeSendObserver(private val activity: VerificationCodeLoginActivity) :
    Observer<String> {
    override fun onSubscribe(d: Disposable) {
        activity.loadingDialog.show()
    }

    override fun onNext(ret: String) {
        val type = object : TypeToken<SendEmailResponseBody>() {}.type
        val responseBody = JsonUtils.fromJson<SendEmailResponseBody>(ret, type)
        // The server's retry_after_secs sets how long the button counts down.
        activity.binding.loginGetVerificationCode.startCountdown(responseBody.retry_after_secs)
        activity.loadingDialog.dismiss()
    }

    override fun onError(e: Throwable) {
        val requestFailedException = e as? RequestFailedException
        // A non-empty error body still restarts the countdown from its retry_after_secs; a null or
        // empty body, or another Throwable, leaves the countdown as it is.
        if (requestFailedException != null && !requestFailedException.body.isNullOrEmpty()) {
            val type = object : TypeToken<SendEmailResponseBody>() {}.type
            val responseBody =
                JsonUtils.fromJson<SendEmailResponseBody>(requestFailedException.body!!, type)
            activity.binding.loginGetVerificationCode.startCountdown(responseBody.retry_after_secs)
        }
        // The dialog is dismissed on every error, whether or not the countdown restarted.
        activity.loadingDialog.dismiss()
    }

    override fun onComplete() {
        activity.loadingDialog.dismiss()
    }

}
