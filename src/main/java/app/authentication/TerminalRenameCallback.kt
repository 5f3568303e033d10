/*
 * Applies a terminal rename locally once the rename request completes, and reports the outcome
 * through the view model's state. The new name is written to the shared TerminalEntry only in
 * onComplete, so a failed request leaves the old title. Both paths publish Loading before the
 * success or error state.
 */
package app.authentication

import android.util.Log
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import app.viewstate.ViewState
import com.module.usermanager.R
import com.module.usermanager.register.model.AuthenticationViewModel
import terminal.model.TerminalEntry

class TerminalRenameCallback(
    private val viewModel: AuthenticationViewModel,
    private val terminal: TerminalEntry,
    private val newName: String
) : Observer<Void> {

    override fun onComplete() {
        terminal.title = newName
        viewModel.stateLiveData.value = ViewState.Loading
        viewModel.stateLiveData.value =
            ViewState.Success(R.string.authentication_modify_terminalName_success, null)
    }

    override fun onNext(t: Void) {
        Log.e("_tag", "onNext:")
    }

    override fun onError(e: Throwable) {
        viewModel.stateLiveData.value = ViewState.Loading
        viewModel.stateLiveData.value =
            ViewState.Error(R.string.toast_request_failed, null)
        Log.e("_tag", "onError: $e")
    }

    override fun onSubscribe(d: Disposable) {
        Log.e("_tag", "onSubscribe:")
    }
}
