package app.viewstate

/**
 * State of the two-factor authentication screen, observed by AuthStatusObserver: Idle shows the
 * loading dialog, Loading hides it, Success and Error carry a toast (a string resource, or -1 for
 * none) and an optional action for the list.
 */
sealed class ViewState {
    object Idle : ViewState()

    object Loading : ViewState()

    data class Success(val toastRes: Int, val action: TerminalAction?) : ViewState()

    data class Error(val toastRes: Int, val action: TerminalAction?) : ViewState()
}
