/*
 * On completion of a terminal request that emits no items, publishes Loading and then Success
 * carrying a TerminalUpdateAction for the given entry, for the observer of the view model's state
 * to apply. The entry itself is not modified here. On failure it publishes Loading, then a
 * request-failed error, and logs the throwable.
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

class TerminalTrustCallback(
    private val viewModel: AuthenticationViewModel,
    private val terminal: TerminalEntry
) : Observer<Void> {

    override fun onComplete() {
        viewModel.stateLiveData.value = ViewState.Loading
        viewModel.stateLiveData.value =
            ViewState.Success(-1, TerminalAction.TerminalUpdateAction(terminal))
        Log.e("_tag", "onComplete: ")
    }

    override fun onNext(t: Void) {
        Log.e("_tag", "onNext:")
    }

    override fun onError(e: Throwable) {
        viewModel.stateLiveData.value = ViewState.Loading
        viewModel.stateLiveData.value =
            ViewState.Error(
                R.string.toast_request_failed,
                null
            )
        Log.e("_tag", "onError: $e")
    }

    override fun onSubscribe(d: Disposable) {
        Log.e("_tag", "onSubscribe:")
    }
}
