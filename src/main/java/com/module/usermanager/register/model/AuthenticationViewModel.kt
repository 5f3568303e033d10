package com.module.usermanager.register.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.module.core.bean.SendEmailResponseBody
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import app.json.JsonUtils
import app.rx.SafeObserver
import state.TerminalAction
import state.ViewState
import wg.c_2

class AuthenticationViewModel : ViewModel() {
    private val tag = "AuthenticationViewModel"

    private val stateLiveData =
        lazy { MutableLiveData<ViewState>() }
    fun getStateLiveData(): MutableLiveData<ViewState> {
        return stateLiveData.value
    }

    val requests = ArrayList<Any>()

    var retryAfterSecs = 0.0f

    class TwoFactorCallback(private val viewModel: AuthenticationViewModel) : SafeObserver<String> {
        override fun onComplete() {
            // Both values are set synchronously on the same LiveData, so observers see
            // ViewStateLoading directly followed by the success state.
            viewModel.getStateLiveData().value = ViewState.ViewStateLoading
            // retryAfterSecs is the value stored by onNext. If onNext never ran, it is whatever
            // was last stored, starting at 0.0f.
            viewModel.getStateLiveData().value = ViewState.ViewStateSuccess(-1,
                TerminalAction.RetryCountdown(viewModel.retryAfterSecs)
            )
        }

        override fun onNext(ret: String) {
            val data = JsonUtils.fromJson(ret, object : TypeToken<SendEmailResponseBody>() {}.type) as SendEmailResponseBody
            // onNext runs before onComplete, so the countdown in onComplete can read this value.
            viewModel.retryAfterSecs = data.retry_after_secs.toFloat()
        }

        override fun onError(e: Throwable) {
            e as RequestFailedException
            viewModel.let {
                Log.d(it.tag, "get verification code error = " + e.code)
                it.getStateLiveData().value = ViewState.ViewStateLoading
                // True for a null body as well as an empty one. Both give an error with no
                // countdown.
                if (e.body?.isEmpty() != false) {
                    viewModel.getStateLiveData().value = ViewState.ViewStateError(-1, null)
                } else {
                    val data = JsonUtils.fromJson(e.body!!,
                        object : TypeToken<SendEmailResponseBody>() {}.type) as SendEmailResponseBody
                    viewModel.getStateLiveData().value = ViewState.ViewStateError(-1,
                        TerminalAction.RetryCountdown(data.retry_after_secs)
                    )
                }
            }
        }

        override fun onSubscribe(d: c_2) {
        }
    }
}
