package app.authentication

import android.util.Log
import app.rx.SafeObserver
import app.rx.SubscriptionHandle
import app.viewstate.ViewState
import com.module.usermanager.R
import com.module.usermanager.register.model.AuthenticationViewModel
import terminal.model.TerminalEntry

class TerminalRenameCallback(
    private val viewModel: AuthenticationViewModel,
    private val terminal: TerminalEntry,
    private val newName: String
) : SafeObserver<Void> {

    override fun onComplete() {
        // The local entry is renamed only once the request completes. A failed request leaves the
        // old title in place.
        terminal.title = newName
        viewModel.stateLiveData.value = ViewState.ViewStateLoading
        viewModel.stateLiveData.value =
            ViewState.ViewStateSuccess(R.string.authentication_modify_terminalName_success, null)
    }

    override fun onNext(t: Void) {
        Log.e("_tag", "onNext:")
    }

    /**
     * On failure the title stays unchanged and the generic request-failed message is shown.
     */
    override fun onError(e: Throwable) {
        viewModel.stateLiveData.value = ViewState.ViewStateLoading
        viewModel.stateLiveData.value =
            ViewState.ViewStateError(R.string.toast_request_failed, null)
        Log.e("_tag", "onError: $e")
    }

    override fun onSubscribe(d: SubscriptionHandle) {
        Log.e("_tag", "onSubscribe:")
    }
}
