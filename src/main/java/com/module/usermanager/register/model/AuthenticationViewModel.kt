/*
 * Turns the result of a request for an emailed code into ViewState updates on stateLiveData, which
 * the UI observes. TwoFactorCallback is subscribed as an RxJava observer. onNext stores the
 * server's retry delay in the view model's retryAfterSecs. onComplete then emits a success state
 * carrying that delay, so onNext must run first for the success state to carry the new value. On
 * failure, onError emits Loading and then an Error state, which carries the retry delay from the
 * error body when there is one.
 */
package com.module.usermanager.register.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.module.core.bean.SendEmailResponseBody
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import app.json.JsonUtils
import io.reactivex.rxjava3.core.Observer
import app.viewstate.TerminalAction
import app.viewstate.ViewState
import terminal.model.TerminalGroup
import io.reactivex.rxjava3.disposables.Disposable

class AuthenticationViewModel : ViewModel() {
    val tag = "AuthenticationViewModel"

    val stateLiveData by lazy { MutableLiveData<ViewState>() }

    val requests = ArrayList<TerminalGroup>()

    /**
     * Seconds until another code may be requested, as last reported by a successful response; it
     * starts at 0.0f and keeps its old value if no item arrives.
     */
    var retryAfterSecs = 0.0f

    class TwoFactorCallback(private val viewModel: AuthenticationViewModel) : Observer<String> {
        override fun onComplete() {
            // Both values are set synchronously on the same LiveData, so observers see
            // Loading directly followed by the success state.
            viewModel.stateLiveData.value = ViewState.Loading
            viewModel.stateLiveData.value = ViewState.Success(-1,
                TerminalAction.TerminalProgressAction(viewModel.retryAfterSecs)
            )
        }

        override fun onNext(ret: String) {
            val data = JsonUtils.fromJson(ret, object : TypeToken<SendEmailResponseBody>() {}.type) as SendEmailResponseBody
            viewModel.retryAfterSecs = data.retry_after_secs.toFloat()
        }

        override fun onError(e: Throwable) {
            // Any failure other than a request failure, such as a parsing or I/O exception, gets
            // an Error state with a null action.
            if (e !is RequestFailedException) {
                viewModel.stateLiveData.value = ViewState.Loading
                viewModel.stateLiveData.value = ViewState.Error(-1, null)
                return
            }
            viewModel.let {
                Log.d(it.tag, "get verification code error = " + e.code)
                it.stateLiveData.value = ViewState.Loading
                // A null body and an empty body both take this branch: for null the safe call
                // yields null, and null != false is true.
                if (e.body?.isEmpty() != false) {
                    viewModel.stateLiveData.value = ViewState.Error(-1, null)
                } else {
                    // The error body is parsed with the success response's shape, and its
                    // retry_after_secs goes into the Error action rather than into retryAfterSecs.
                    val data = JsonUtils.fromJson(e.body!!,
                        object : TypeToken<SendEmailResponseBody>() {}.type) as SendEmailResponseBody
                    viewModel.stateLiveData.value = ViewState.Error(-1,
                        TerminalAction.TerminalProgressAction(data.retry_after_secs.toFloat())
                    )
                }
            }
        }

        override fun onSubscribe(d: Disposable) {
        }
    }
}
