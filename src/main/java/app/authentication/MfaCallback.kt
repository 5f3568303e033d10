/*
 * Reports the outcome of an MFA request that emits no items, both to the view model's state
 * LiveData and to a Boolean callback. On completion it publishes Loading and reports true. On
 * error it publishes Loading, then an error state chosen from the failure code, logs that code and
 * reports false.
 */
package app.authentication

import com.module.data.error.RequestFailedException
import com.module.usermanager.R
import com.module.usermanager.register.model.AuthenticationViewModel
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import app.viewstate.ViewState

class MfaCallback(
    private val viewModel: AuthenticationViewModel,
    private val callback: (isSuccess: Boolean) -> Unit
) : Observer<Void> {

    override fun onComplete() {
        viewModel.stateLiveData.value = ViewState.Loading
        callback.invoke(true)
    }

    override fun onNext(t: Void) {
    }

    override fun onError(e: Throwable) {
        val error = e as RequestFailedException
        viewModel.stateLiveData.value = ViewState.Loading

        // Only the code "e_code" maps to the verification-code error string; any other code gives
        // an Error with id -1.
        if (error.code == "e_code") {
            viewModel.stateLiveData.value = ViewState.Error(
                R.string.person_center_toast_verification_code_error, null
            )
        } else {
            viewModel.stateLiveData.value =
                ViewState.Error(-1, null)
        }

        Log.d(viewModel.tag, "setMfa onError: ${error.code}")
        callback.invoke(false)
    }

    override fun onSubscribe(d: Disposable) {
    }
}
