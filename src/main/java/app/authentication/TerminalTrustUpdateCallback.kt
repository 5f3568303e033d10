/*
 * On completion, publishes Loading and then Success carrying a TerminalTrustAction for the given
 * entry, leaving the entry itself unchanged. On failure, observers of the state LiveData see
 * Loading followed by a request-failed Error, and the throwable is logged. onNext only logs, and
 * onSubscribe does nothing.
 */
package app.authentication

import android.util.Log
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import app.viewstate.TerminalAction
import app.viewstate.ViewState
import com.module.usermanager.R
import com.module.usermanager.register.model.AuthenticationViewModel
import terminal.model.TerminalEntry

class TerminalTrustUpdateCallback(
    private val viewModel: AuthenticationViewModel,
    private val terminal: TerminalEntry
) : Observer<Void> {

    override fun onComplete() {
        viewModel.stateLiveData.value = ViewState.Loading
        viewModel.stateLiveData.value =
            ViewState.Success(-1, TerminalAction.TerminalTrustAction(terminal))
        Log.e("_tag", "setTerminalTrust onComplete: ")
    }

    override fun onNext(t: Void) {
        Log.e("_tag", "setTerminalTrust onNext:")
    }

    override fun onError(e: Throwable) {
        viewModel.stateLiveData.value = ViewState.Loading
        viewModel.stateLiveData.value =
            ViewState.Error(R.string.toast_request_failed, null)
        Log.e("_tag", "setTerminalTrust onError: $e")
    }

    override fun onSubscribe(d: Disposable) {
    }
}
